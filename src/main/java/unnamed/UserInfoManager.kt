/*
 * Holds the signed-in user's profile and extra display data in one process-wide object backed by
 * PreferenceStore keys. Reads check an in-memory value first and fall back to a stored key. The
 * profile bean is loaded lazily and then kept in userInfo. Writes change memory at once and hand
 * storage to small task objects that run in call order on storageWriter's single thread. Profile
 * setters edit the cached bean in place and then store the whole bean, and they do nothing when no
 * bean is cached or stored. Extended display data arrives in bulk through applyExtendData.
 */
package unnamed

import com.pelviza.live.blinddate.entity.UserExtendDataBean
import com.pelviza.live.blinddate.entity.UserInfoBean
import java.util.concurrent.Executors

object UserInfoManager {
    /**
     * Cached profile bean, shared by every getter and setter. Setters mutate this same instance,
     * so a change is visible to readers before its background write runs.
     */
    private var userInfo: UserInfoBean? = null
    /**
     * These string fields are in-memory mirrors of stored keys. An empty value means "not set in
     * this process", and the matching load method then falls back to the store.
     */
    private var comingEffectsUrl: String = ""
    private var comingEffectsPagUrl: String = ""
    private var avatarStrokeUrl: String = ""
    private var avatarStrokeIconUrl: String = ""
    private var userLabelUrl: String = ""
    private var mysteryMan: String = ""
    private var goodUserId: String = ""
    private var goodUserIdImageUrl: String = ""
    private var chatBubbleUrl: String = ""
    private var levelUrl: String = ""
    private var hasRecharge: String = ""
    private var loverNickName: String = ""
    private var loverAvatarUrl: String = ""
    private var beGuardedNickName: String = ""
    private var userLabel: String = ""
    /**
     * Kept only in memory; no store key is written for it, so it is empty again after a restart
     * until set.
     */
    private var customerServiceId: String = ""

    /**
     * 获取用户信息
     */
    fun getUserInfo(): UserInfoBean? {
        // Returns the cached bean once one is held. If the store has no bean, userInfo stays null
        // and every later call reads the store again.
        if (userInfo != null) return userInfo
        userInfo = PreferenceStore.get<UserInfoBean?>("key_user_info", null)
        return userInfo
    }

    /**
     * 获取用户Id
     */
    @JvmStatic
    fun loadUserId(): String {
        val userInfoBean = getUserInfo()
        // The bean's userId wins. For example, a bean with userId "" or no bean at all leads to
        // the separately stored key_user_id, which UserInfoSaveTask writes alongside the bean.
        var userId = userInfoBean?.userId ?: ""
        if (userId.isEmpty()) {
            userId = PreferenceStore.get("key_user_id", "")
        }
        return userId
    }

    @JvmStatic
    fun getUserId(): String = loadUserId()

    /**
     * 获取用户token
     */
    fun loadUserToken(): String {
        val userInfoBean = getUserInfo()
        // Same bean-then-key fallback as loadUserId. Clearing key_user_token alone does not change
        // this result while the cached bean still holds a non-empty token.
        var userToken = userInfoBean?.userToken ?: ""
        if (userToken.isEmpty()) {
            userToken = PreferenceStore.get("key_user_token", "")
        }
        return userToken
    }

    fun getUserToken(): String = loadUserToken()

    /**
     * 获取真实性别
     */
    fun loadSex(): String {
        val userInfoBean = getUserInfo()
        // "0" is returned when no bean exists, which is a value setSex never stores.
        return userInfoBean?.sex ?: "0"
    }

    fun getSex(): String = loadSex()

    /**
     * 获取用户年龄
     */
    fun loadAge(): String {
        val userInfoBean = getUserInfo()
        // Defaults to "25" without a bean, while getAge below returns "" in that case. Callers
        // choose by whether they need a display value or need to detect absence.
        return userInfoBean?.age ?: "25"
    }

    /**
     * 获取用户年龄，无用户信息时返回空
     */
    fun getAge(): String {
        val userInfoBean = getUserInfo()
        return userInfoBean?.age ?: ""
    }

    /**
     * 获取用户的等级
     */
    fun loadLevel(): String {
        val userInfoBean = getUserInfo()
        // Defaults to "1" when no bean is available.
        return userInfoBean?.level ?: "1"
    }

    fun setLevelUrl(level: String) {
        // Only kept in memory; no task stores it, and applyExtendData overwrites it too.
        this.levelUrl = level
    }

    fun setMedalUrl(medalUrl: String) {

    }

    @JvmStatic
    fun getLevelUrl() = levelUrl

    fun loadImToken(): String {
        val userInfoBean = getUserInfo()
        // Same bean-first, then key_im_token fallback as the user id and token loaders.
        var imToken = userInfoBean?.imToken ?: ""
        if (imToken.isEmpty()) {
            imToken = PreferenceStore.get("key_im_token", "")
        }
        return imToken
    }

    fun loadUserLabel(): String {
        // The in-memory label is filled only by setUserInfo; before that call this reads the
        // cached or stored bean.
        if (userLabel.isNotEmpty()) return userLabel
        val userInfoBean = getUserInfo()
        return userInfoBean?.userLabel ?: ""
    }

    fun getUserLabel(): String = loadUserLabel()

    /**
     * 获取用户昵称
     */
    fun loadNickName(): String {
        val userInfoBean = getUserInfo()
        return userInfoBean?.nickName ?: ""
    }

    fun loadAvatarUrl(): String {
        val userInfoBean = getUserInfo()
        return userInfoBean?.avatarUrl ?: ""
    }

    /**
     * One writer thread: the stored keys take the writes in the order they were asked, so a
     * logout's clearing is never overtaken by an earlier save.
     */
    private val storageWriter = Executors.newSingleThreadExecutor()

    fun runInBackground(doWork: () -> Unit) {
        // Every task passed here is queued on the one storageWriter thread, so PreferenceStore
        // writes from these calls happen one after another in submission order. The caller does
        // not wait for the write.
        storageWriter.execute {
            doWork()
        }
    }

    /**
     * A singleton task that only blanks the stored token key. It leaves the cached bean untouched.
     */
    object ClearTokenTask : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_token", "")
        }
    }

    fun clearUserToken() {
        runInBackground(ClearTokenTask)
    }

    /**
     * Stores the whole bean and also copies id, token, phone and IM token into their own keys.
     * Those keys are what the load methods fall back to when the bean's field is empty.
     */
    class UserInfoSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
            PreferenceStore.put("key_user_id", userInfo.userId)
            PreferenceStore.put("key_user_token", userInfo.userToken)
            PreferenceStore.put("key_user_phone", userInfo.phone)
            PreferenceStore.put("key_im_token", userInfo.imToken)
            // An empty deviceNo is skipped, so a previously stored key_uuid_const is not
            // overwritten with "".
            if (userInfo.deviceNo.isNotEmpty()) {
                PreferenceStore.put("key_uuid_const", userInfo.deviceNo)
            }
        }
    }

    fun setUserInfo(userBean: UserInfoBean) {
        // The cache and the lover, guarded and label mirrors are replaced before the write is
        // queued, so reads on the calling thread see the new profile immediately.
        this.userInfo = userBean
        loverNickName = userBean.loverNickName
        loverAvatarUrl = userBean.loverAvatarUrl
        beGuardedNickName = userBean.beGuardedNickName
        userLabel = userBean.userLabel
        runInBackground(UserInfoSaveTask(userBean))
    }

    fun setPhone(phoneNumber: String) {
        val userInfoBean = getUserInfo()
        // Without a cached or stored bean the phone is dropped entirely, both in memory and in the
        // store.
        if (userInfoBean != null) {
            userInfoBean.phone = phoneNumber
            // Only the phone key is written here. The updated bean itself is stored later, by the
            // next task that stores key_user_info.
            runInBackground(PhoneSaveTask(phoneNumber))
        }
    }

    class PhoneSaveTask(private val phone: String) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_phone", phone)
        }
    }

    fun setAge(age: String) {
        // The check skips empty input and unchanged values. With no bean, loadAge reports "25", so
        // setAge("25") stops here, and any other age stops at the null check.
        if (age.isNotEmpty() && age != loadAge()) {
            val userInfoBean = getUserInfo()
            if (userInfoBean != null) {
                userInfoBean.age = age
                runInBackground(AgeSaveTask(userInfoBean))
            }
        }
    }

    class AgeSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    fun setAvatarUrl(avatarUrl: String) {
        if (avatarUrl.isNotEmpty() && avatarUrl != loadAvatarUrl()) {
            val userInfoBean = getUserInfo()
            if (userInfoBean != null) {
                userInfoBean.avatarUrl = avatarUrl
                runInBackground(AvatarSaveTask(userInfoBean))
            }
        }
    }

    class AvatarSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    fun setLevel(level: String) {
        // Unlike the other profile setters, this does not compare against the current level, so
        // each non-empty call queues a write.
        if (level.isNotEmpty()) {
            val userInfoBean = getUserInfo()
            if (userInfoBean != null) {
                userInfoBean.level = level
                runInBackground(LevelSaveTask(userInfoBean))
            }
        }
    }

    class LevelSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    fun setNickName(nickName: String) {
        if (nickName.isNotEmpty() && nickName != loadNickName()) {
            val userInfoBean = getUserInfo()
            if (userInfoBean != null) {
                userInfoBean.nickName = nickName
                runInBackground(NickNameSaveTask(userInfoBean))
            }
        }
    }

    class NickNameSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    fun setSex(sex: String) {
        // Only "1" and "2" are accepted. For example, setSex("0") is rejected even when the
        // current value differs, and setSex("1") with no bean passes the check but is dropped at
        // the null check.
        if (sex.isNotEmpty() && sex != loadSex()) {
            if (sex == "1" || sex == "2") {
                val userInfoBean = getUserInfo()
                if (userInfoBean != null) {
                    userInfoBean.sex = sex
                    runInBackground(SexSaveTask(userInfoBean))
                }
            }
        }
    }

    class SexSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    fun setComingEffectsUrl(comingEffectsUrl: String) {
        // An empty string is accepted and stored. A following loadComingEffectsUrl then falls back
        // to the stored key, which the queued task sets to "".
        this.comingEffectsUrl = comingEffectsUrl
        runInBackground(ComingEffectsTask(comingEffectsUrl))
    }

    class ComingEffectsTask(private val comingEffectsUrl: String) : () -> Unit {
        override fun invoke() {
            // Both branches store the given value, because the else branch only runs when it is
            // already "".
            if (comingEffectsUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_coming_effects_url", comingEffectsUrl)
            } else {
                PreferenceStore.put("key_user_coming_effects_url", "")
            }
        }
    }

    fun setAvatarStrokeUrl(avatarStrokeUrl: String) {
        this.avatarStrokeUrl = avatarStrokeUrl
        runInBackground(AvatarStrokeTask(avatarStrokeUrl))
    }

    class AvatarStrokeTask(private val avatarStrokeUrl: String) : () -> Unit {
        override fun invoke() {
            if (avatarStrokeUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_avatar_stroke_url", avatarStrokeUrl)
            } else {
                PreferenceStore.put("key_user_avatar_stroke_url", "")
            }
        }
    }

    fun setAvatarStrokeIconUrl(avatarStrokeIconUrl: String) {
        this.avatarStrokeIconUrl = avatarStrokeIconUrl
        runInBackground(AvatarStrokeIconTask(avatarStrokeIconUrl))
    }

    class AvatarStrokeIconTask(private val avatarStrokeIconUrl: String) : () -> Unit {
        override fun invoke() {
            if (avatarStrokeIconUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_avatar_stroke_icon_url", avatarStrokeIconUrl)
            } else {
                PreferenceStore.put("key_user_avatar_stroke_icon_url", "")
            }
        }
    }

    /**
     * Memory is updated at once. The store write is done by cacheComingEffectsPagUrl inside a
     * ThreadPool task instead of storageWriter.
     */
    fun setComingEffectsPagUrl(comingEffectsUrl: String) {
        this.comingEffectsPagUrl = comingEffectsUrl
        ThreadPool.getInstance().execute {
            cacheComingEffectsPagUrl(comingEffectsUrl)
        }
    }

    fun setUserLabelUrl(userLabelUrl: String) {
        this.userLabelUrl = userLabelUrl
        runInBackground(UserLabelUrlTask(userLabelUrl))
    }

    class UserLabelUrlTask(private val userLabelUrl: String) : () -> Unit {
        override fun invoke() {
            if (userLabelUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_label_url", userLabelUrl)
            } else {
                PreferenceStore.put("key_user_label_url", "")
            }
        }
    }

    private fun cacheComingEffectsPagUrl(comingEffectsUrl: String) {
        if (comingEffectsUrl.isNotEmpty()) {
            PreferenceStore.put("key_user_coming_effects_pag_url", comingEffectsUrl)
        } else {
            PreferenceStore.put("key_user_coming_effects_pag_url", "")
        }
    }

    fun loadComingEffectsUrl(): String {
        // Memory first, then the stored key. After a restart the fields are empty, so values come
        // from the store until a setter or applyExtendData fills them.
        if (comingEffectsUrl.isNotEmpty()) return comingEffectsUrl
        return PreferenceStore.get("key_user_coming_effects_url", "")
    }

    fun loadComingEffectsPagUrl(): String {
        if (comingEffectsPagUrl.isNotEmpty()) return comingEffectsPagUrl
        return PreferenceStore.get("key_user_coming_effects_pag_url", "")
    }

    fun loadAvatarStrokeUrl(): String {
        if (avatarStrokeUrl.isNotEmpty()) return avatarStrokeUrl
        return PreferenceStore.get("key_user_avatar_stroke_url", "")
    }

    fun loadAvatarStrokeIconUrl(): String {
        if (avatarStrokeIconUrl.isNotEmpty()) return avatarStrokeIconUrl
        return PreferenceStore.get("key_user_avatar_stroke_icon_url", "")
    }

    fun loadUserLabelUrl(): String {
        if (userLabelUrl.isNotEmpty()) return userLabelUrl
        return PreferenceStore.get("key_user_label_url", "")
    }

    /**
     * As an object, this task reads the manager's fields when it runs, not when it is queued. A
     * setter called before it executes therefore gets its newer value written by this task as
     * well.
     */
    object SaveAllCacheTask : () -> Unit {
        override fun invoke() {
            // Nine keys are written in total. levelUrl and mysteryMan are not included: mysteryMan
            // is stored through MysteryManTask, and levelUrl stays in memory only.
            if (comingEffectsUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_coming_effects_url", comingEffectsUrl)
            } else {
                PreferenceStore.put("key_user_coming_effects_url", "")
            }
            if (comingEffectsPagUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_coming_effects_pag_url", comingEffectsPagUrl)
            } else {
                PreferenceStore.put("key_user_coming_effects_pag_url", "")
            }
            if (avatarStrokeUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_avatar_stroke_url", avatarStrokeUrl)
            } else {
                PreferenceStore.put("key_user_avatar_stroke_url", "")
            }
            if (avatarStrokeIconUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_avatar_stroke_icon_url", avatarStrokeIconUrl)
            } else {
                PreferenceStore.put("key_user_avatar_stroke_icon_url", "")
            }
            if (userLabelUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_label_url", userLabelUrl)
            } else {
                PreferenceStore.put("key_user_label_url", "")
            }
            if (goodUserId.isNotEmpty()) {
                PreferenceStore.put("key_user_good_uid", goodUserId)
            } else {
                PreferenceStore.put("key_user_good_uid", "")
            }
            if (goodUserIdImageUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_good_uid_image_url", goodUserIdImageUrl)
            } else {
                PreferenceStore.put("key_user_good_uid_image_url", "")
            }
            if (chatBubbleUrl.isNotEmpty()) {
                PreferenceStore.put("key_chat_bubble", chatBubbleUrl)
            } else {
                PreferenceStore.put("key_chat_bubble", "")
            }
            if (hasRecharge.isNotEmpty()) {
                PreferenceStore.put("key_recharge_status", hasRecharge)
            } else {
                PreferenceStore.put("key_recharge_status", "")
            }
        }
    }

    fun applyExtendData(userExtendDataBean: UserExtendDataBean) {
        // All fields are assigned before any task is queued, so SaveAllCacheTask sees the complete
        // set of new values.
        comingEffectsUrl = userExtendDataBean.comingEffectsUrl
        avatarStrokeUrl = userExtendDataBean.avatarStrokeUrl
        avatarStrokeIconUrl = userExtendDataBean.avatarStrokeIconUrl
        comingEffectsPagUrl = userExtendDataBean.comingEffectsPagUrl
        userLabelUrl = userExtendDataBean.userLabelUrl
        levelUrl = userExtendDataBean.levelUrl

        userExtendDataBean.medalUrl
        goodUserId = userExtendDataBean.goodUserId
        goodUserIdImageUrl = userExtendDataBean.goodUserIdImageUrl
        chatBubbleUrl = userExtendDataBean.chatBubbleUrl
        mysteryMan = userExtendDataBean.mysteryMan
        hasRecharge = userExtendDataBean.hasRecharge
        // This queues MysteryManTask ahead of SaveAllCacheTask on the same writer thread.
        setMysteryMan(userExtendDataBean.mysteryMan)
        runInBackground(SaveAllCacheTask)
    }

    fun setMysteryMan(mysteryMan: String) {
        this.mysteryMan = mysteryMan
        runInBackground(MysteryManTask)
    }

    fun loadMysteryManStatus(): String {
        // Reads the store directly, with no in-memory shortcut, using the one-argument get form.
        return PreferenceStore.get("KEY_MYSTERYMAN_STATUS")
    }

    /**
     * Reads the current mysteryMan field at run time, like SaveAllCacheTask.
     */
    object MysteryManTask : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("KEY_MYSTERYMAN_STATUS", mysteryMan)
        }
    }

    fun setGoodUserId(goodUserId: String) {
        this.goodUserId = goodUserId
        runInBackground(GoodUserIdTask)
    }

    object GoodUserIdTask : () -> Unit {
        override fun invoke() {
            if (goodUserId.isNotEmpty()) {
                PreferenceStore.put("key_user_good_uid", goodUserId)
            } else {
                PreferenceStore.put("key_user_good_uid", "")
            }
        }
    }

    fun loadGoodUserId(): String {
        // Memory first, then the store, matching the pattern of the URL loaders.
        if (goodUserId.isNotEmpty()) return goodUserId
        return PreferenceStore.get("key_user_good_uid", "")
    }

    fun setGoodUserIdImageUrl(goodUserId: String) {
        this.goodUserIdImageUrl = goodUserId
        runInBackground(GoodUserIdImageTask)
    }

    object GoodUserIdImageTask : () -> Unit {
        override fun invoke() {
            if (goodUserIdImageUrl.isNotEmpty()) {
                PreferenceStore.put("key_user_good_uid_image_url", goodUserIdImageUrl)
            } else {
                PreferenceStore.put("key_user_good_uid_image_url", "")
            }
        }
    }

    fun loadGoodUserIdImageUrl(): String {
        if (goodUserIdImageUrl.isNotEmpty()) return goodUserIdImageUrl
        return PreferenceStore.get("key_user_good_uid_image_url", "")
    }

    fun setChatBubbleUrl(bubbleUrl: String) {
        chatBubbleUrl = bubbleUrl
        // ChatBubbleTask captures bubbleUrl at call time, so two quick calls store their values in
        // order.
        runInBackground(ChatBubbleTask(bubbleUrl))
    }

    class ChatBubbleTask(private val bubbleUrl: String) : () -> Unit {
        override fun invoke() {
            if (bubbleUrl.isNotEmpty()) {
                PreferenceStore.put("key_chat_bubble", bubbleUrl)
            } else {
                PreferenceStore.put("key_chat_bubble", "")
            }
        }
    }

    fun loadChatBubbleUrl(): String {
        if (chatBubbleUrl.isNotEmpty()) return chatBubbleUrl
        return PreferenceStore.get("key_chat_bubble", "")
    }

    fun loadLocationLatitude(): Double {
        // 0.0 is returned when no latitude has been stored; the same applies to longitude.
        return PreferenceStore.get("key_user_location_latitude", 0.0)
    }

    fun loadLocationLongitude(): Double {
        return PreferenceStore.get("key_user_location_longitude", 0.0)
    }

    @JvmStatic
    fun loadRechargeStatus(): String {
        // Filled only by applyExtendData in this object; otherwise the stored key_recharge_status
        // is read.
        if (hasRecharge.isNotEmpty()) return hasRecharge
        return PreferenceStore.get("key_recharge_status", "")
    }

    fun setLoverNickName(loverName: String) {
        try {
            // The mirror is set before the bean lookup, so getLoverNickName returns the new name
            // even when no bean exists and nothing is stored.
            this.loverNickName = loverName
            val userInfoBean = getUserInfo()
            if (userInfoBean != null) {
                userInfoBean.loverNickName = loverName
                runInBackground(LoverInfoSaveTask(userInfoBean))
            }
        } catch (e: Exception) {
            // Any exception in the update is logged and swallowed, so callers are never
            // interrupted by it.
            Logger.error("UserInfoManager", e)
        }
    }

    class LoverInfoSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    @JvmStatic
    fun getLoverNickName(): String {
        // A non-empty mirror wins; otherwise the name is read from the cached or stored bean.
        if (loverNickName.isNotEmpty()) return loverNickName
        val userInfoBean = getUserInfo()
        return userInfoBean?.loverNickName ?: ""
    }

    fun setLoverAvatarUrl(avatarUrl: String) {
        // Memory only; nothing is queued for storage, so the value is lost on restart.
        this.loverAvatarUrl = avatarUrl
    }

    @JvmStatic
    fun getLoverAvatarUrl() = loverAvatarUrl

    fun setBeGuardedNickName(buGuardName: String) {
        try {
            // Follows the same mirror-then-bean order as setLoverNickName, but exceptions are
            // logged at debug level.
            beGuardedNickName = buGuardName
            val userInfoBean = getUserInfo()
            if (userInfoBean != null) {
                userInfoBean.beGuardedNickName = buGuardName
                runInBackground(BeGuardedInfoSaveTask(userInfoBean))
            }
        } catch (e: Exception) {
            Logger.debug("UserInfoManager", e)
        }
    }

    class BeGuardedInfoSaveTask(private val userInfo: UserInfoBean) : () -> Unit {
        override fun invoke() {
            PreferenceStore.put("key_user_info", userInfo)
        }
    }

    @JvmStatic
    fun getBeGuardedNickName(): String {
        if (beGuardedNickName.isNotEmpty()) return beGuardedNickName
        val userInfoBean = getUserInfo()
        return userInfoBean?.beGuardedNickName ?: ""
    }

    /**
     * 未设置客服Id时返回默认客服账号
     */
    fun getCustomerServiceId(): String {
        // An empty id falls back to the fixed account "helpdesk001"; for example, a fresh process
        // returns it until setCustomerServiceId is called with a non-empty value.
        if (customerServiceId.isNotEmpty()) return customerServiceId
        return "helpdesk001"
    }

    fun loadCustomerServiceId(): String = getCustomerServiceId()

    fun setCustomerServiceId(customerServiceId: String) {
        this.customerServiceId = customerServiceId
    }
}
