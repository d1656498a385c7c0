package unnamed

import com.pelviza.live.blinddate.entity.live.ShortUserInfo

/** Gets the user info that IMManager fetched for an IM user id. */
fun interface UserInfoCallback {
    fun onUserInfo(info: ShortUserInfo)
}
