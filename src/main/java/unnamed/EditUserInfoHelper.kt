/*
 * Collects profile edits through chained setters, where an empty string means "leave unchanged".
 * updateUserInfo turns those edits into an EditUserInfoRequest that holds only the fields that
 * were set, and sends it through BlindDateApi. On success it emits the stored user bean patched
 * from the private userInfo mirror. Both updateUserInfo and mergeWithCurrent require
 * UserInfoManager to hold a user, and the !! throws otherwise. Errors are logged and still passed
 * on to the subscriber.
 */
package unnamed

import com.pelviza.live.blinddate.entity.EditUserInfoRequest
import com.pelviza.live.blinddate.entity.UserInfoBean
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * 编辑用户信息
 */
class EditUserInfoHelper {
    /**
     * Obtained from ServiceLocator once, in init.
     */
    private val api: BlindDateApi
    /**
     * Every edit field starts empty and is never reset, so a value set before one update is sent
     * again on the next update from the same helper.
     */
    private var birthday = ""
    private var signature = ""
    private var age = ""
    private var wedding = ""
    private var job = ""
    private var blood = ""
    private var nickName = ""
    private var sex = ""
    private var city = ""
    private var charmBodyPart = ""
    private var education = ""
    private var friendCity = ""
    /**
     * setAlbum fills this list in place rather than replacing it.
     */
    private var album = arrayListOf<String>()
    private var avatarUrl = ""
    private var liveWithParent = ""
    private var friendAge = ""
    private var liveBeforeMarry = ""
    private var monthIncome = ""
    private var house = ""
    private var friendEducation = ""
    private var height = ""
    private var hometown = ""
    private var friendMonthIncome = ""
    private var friendHeight = ""
    /**
     * This mirror receives the values that mergeWithCurrent copies onto the stored user.
     * Signature, height and sex are only written when they are non-empty, so earlier values stay
     * in it across calls.
     */
    private val userInfo = UserInfoBean()

    init {
        api = ServiceLocator.getInstance().create<BlindDateApi>(BlindDateApi::class.java)
    }

    /**
     * Each create() call returns a new helper with all fields empty.
     */
    companion object Factory {
        fun create(): EditUserInfoHelper {
            return EditUserInfoHelper()
        }

        private fun logError(e: Throwable) {
            Logger.error("EditUserInfoHelper", e)
        }
    }

    /**
     * Reads the stored user once up front to compare edits against and to fill the mirror's
     * userId.
     */
    fun updateUserInfo(): Observable<UserInfoBean> {
        val bean = UserInfoManager.getUserInfo()!!
        val request = EditUserInfoRequest()
        userInfo.userId = bean.userId

        // Nickname, city, age and avatar are sent only when they are non-empty and differ from the
        // stored value. Otherwise the mirror takes the stored value, so the merge writes back the
        // same thing. For example, with a stored nickname "A", setNickName("A") sends no nickname
        // and userInfo.nickName becomes "A".
        if (nickName.isNotEmpty() &&
            nickName != bean.nickName
        ) {
            request.nickName = nickName
            userInfo.nickName = nickName
        } else {
            userInfo.nickName = bean.nickName
        }

        if (city.isNotEmpty() &&
            city != bean.city
        ) {
            request.city = city
            userInfo.city = city
        } else {
            userInfo.city = bean.city
        }

        // Signature, height and sex are sent whenever they are non-empty, even when unchanged, and
        // are copied into the mirror.
        if (signature.isNotEmpty())
            request.signature = signature.also { userInfo.signature = it }

        // Birthday and the other fields sent without touching the mirror reach the server only;
        // mergeWithCurrent never copies them onto the stored bean.
        if (birthday.isNotEmpty())
            request.birthday = birthday

        if (age.isNotEmpty() &&
            age != bean.age
        ) {
            request.age = age
            userInfo.age = age
        } else {
            userInfo.age = bean.age
        }

        if (education.isNotEmpty())
            request.education = education

        if (house.isNotEmpty())
            request.house = house

        Logger.debug("EditUserInfoHelper", "mHeight=$height")
        if (height.isNotEmpty())
            request.height = height.also { userInfo.height = it }

        if (sex.isNotEmpty())
            request.sex = sex.also { userInfo.sex = it }

        if (wedding.isNotEmpty())
            request.wedding = wedding

        if (liveWithParent.isNotEmpty())
            request.liveWithParent = liveWithParent

        if (liveBeforeMarry.isNotEmpty())
            request.liveBeforeMarry = liveBeforeMarry

        if (monthIncome.isNotEmpty())
            request.monthIncome = monthIncome

        if (job.isNotEmpty())
            request.job = job

        if (charmBodyPart.isNotEmpty())
            request.charmBodyPart = charmBodyPart

        if (blood.isNotEmpty())
            request.blood = blood

        // An empty album sends nothing. A list holding exactly one empty string sends an empty
        // list, which lets callers clear the album: setAlbum(arrayListOf("")) gives request.album
        // = emptyList().
        if (album.isNotEmpty())
            if (album.size == 1
                && album[0] == ""
            )
                request.album = emptyList()
            else
                request.album = album

        if (avatarUrl.isNotEmpty()
            && avatarUrl != bean.avatarUrl
        )
            request.avatarUrl = avatarUrl.also { userInfo.avatarUrl = it }
        else
            userInfo.avatarUrl = bean.avatarUrl

        if (hometown.isNotEmpty())
            request.hometown = hometown

        if (friendCity.isNotEmpty())
            request.friendCity = friendCity

        if (friendAge.isNotEmpty())
            request.friendAge = friendAge

        if (friendHeight.isNotEmpty())
            request.friendHeight = friendHeight

        if (friendEducation.isNotEmpty())
            request.friendEducation = friendEducation

        if (friendMonthIncome.isNotEmpty())
            request.friendMonthIncome = friendMonthIncome

        // The response body is discarded; map replaces it with the merged bean. doOnError logs the
        // failure but does not swallow it.
        return api.updateUserProfile(request)
            .compose(RxSchedulers.transformer())
            .map(Function<Any, UserInfoBean> { mergeWithCurrent() })
            .doOnError(Consumer<Throwable> { logError(it) })
    }

    /**
     * Copies the mirror's avatar, nickname, sex, age and city, each only when it is non-null and
     * non-empty, onto the bean returned by UserInfoManager.getUserInfo(), and returns that bean.
     * The signature and height in the mirror are not copied.
     */
    fun mergeWithCurrent(): UserInfoBean {
        val bean = UserInfoManager.getUserInfo()!!
        if (!userInfo.avatarUrl.isNullOrEmpty())
            bean.avatarUrl = userInfo.avatarUrl

        if (!userInfo.nickName.isNullOrEmpty())
            bean.nickName = userInfo.nickName

        if (!userInfo.sex.isNullOrEmpty())
            bean.sex = userInfo.sex

        if (!userInfo.age.isNullOrEmpty())
            bean.age = userInfo.age
        if (!userInfo.city.isNullOrEmpty())
            bean.city = userInfo.city

        return bean
    }

    fun setAge(age: String): EditUserInfoHelper {
        this.age = age
        return this
    }

    /**
     * The contents are copied, so later changes to the caller's list do not reach the helper.
     */
    fun setAlbum(albums: ArrayList<String>): EditUserInfoHelper {
        this.album.clear()
        this.album.addAll(albums)
        return this
    }

    fun setAvatarUrl(avatar: String): EditUserInfoHelper {
        this.avatarUrl = avatar
        return this
    }

    fun setBirthday(birthday: String): EditUserInfoHelper {
        this.birthday = birthday
        return this
    }

    fun setFriendAge(blindAge: String): EditUserInfoHelper {
        this.friendAge = blindAge
        return this
    }

    fun setFriendCity(blindCity: String): EditUserInfoHelper {
        this.friendCity = blindCity
        return this
    }

    fun setFriendEducation(blindEdu: String): EditUserInfoHelper {
        this.friendEducation = blindEdu
        return this
    }

    fun setFriendHeight(blindHeight: String): EditUserInfoHelper {
        this.friendHeight = blindHeight
        return this
    }

    fun setFriendMonthIncome(blindMonthIncome: String): EditUserInfoHelper {
        this.friendMonthIncome = blindMonthIncome
        return this
    }

    fun setCharmBodyPart(charmBodyPart: String): EditUserInfoHelper {
        this.charmBodyPart = charmBodyPart
        return this
    }

    fun setCity(city: String): EditUserInfoHelper {
        this.city = city
        return this
    }

    fun setEducation(edu: String): EditUserInfoHelper {
        this.education = edu
        return this
    }

    fun setHeight(height: String): EditUserInfoHelper {
        this.height = height
        return this
    }

    fun setHometown(homeTown: String): EditUserInfoHelper {
        this.hometown = homeTown
        return this
    }

    fun setHouse(house: String): EditUserInfoHelper {
        this.house = house
        return this
    }

    fun setJob(job: String): EditUserInfoHelper {
        this.job = job
        return this
    }

    fun setMonthIncome(monthIncome: String): EditUserInfoHelper {
        this.monthIncome = monthIncome
        return this
    }

    fun setNickName(nickName: String): EditUserInfoHelper {
        this.nickName = nickName
        return this
    }

    fun setSex(sex: String): EditUserInfoHelper {
        this.sex = sex
        return this
    }

    fun setSignature(signature: String): EditUserInfoHelper {
        this.signature = signature
        return this
    }

    fun setWedding(wedding: String): EditUserInfoHelper {
        this.wedding = wedding
        return this
    }
}
