package com.pelviza.live.blinddate.page.login

import androidx.lifecycle.MutableLiveData
import com.pelviza.live.blinddate.base.viewmodel.BaseViewModel
import com.pelviza.live.blinddate.entity.GenerateNicknameBean
import com.pelviza.live.blinddate.entity.UserInfoBean
import unnamed.BlindDateApi
import unnamed.MessageBus
import unnamed.ServiceLocator
import unnamed.ToastUtils2

/**
 * The login and registration calls of the login screens. A one-click login answers on the bus key
 * "userInfoBean" (its failure on "KEY_ONE_KEY_LOGIN_FAIL"); the other calls answer in the LiveData
 * below. The screens store the user they get; the calls that need a session send the stored token.
 */
class ViewModelLogin : BaseViewModel() {
    private val api: BlindDateApi = ServiceLocator.getInstance()[BlindDateApi::class.java]

    /** The user an SMS-code login answered. */
    val userInfo = MutableLiveData<UserInfoBean>()

    /** The phone just bound to the stored WeChat user. */
    val phoneCached = MutableLiveData<String>()

    /** true once the server has sent the SMS code. */
    val smsSent = MutableLiveData<Boolean>()

    /** true once a cancelled account is restored; it can log in again. */
    val loginSuccess = MutableLiveData<Boolean>()

    private val toastMessage = MutableLiveData<String>()
    private val weChatLoginResult = MutableLiveData<UserInfoBean>()
    private val finishEvent = MutableLiveData<Boolean>()
    private val bindInviteCodeResult = MutableLiveData<Boolean>()
    private val generateNicknameResult = MutableLiveData<GenerateNicknameBean>()

    fun toastMessage() = toastMessage

    /** The user of a WeChat login; without phone and userId it only carries the account's unionid. */
    fun weChatLoginResult() = weChatLoginResult

    /** true when a login has handed the user on to the app, so the login page can close. */
    fun finishEvent() = finishEvent

    fun getBindInviteCodeLiveData() = bindInviteCodeResult

    fun getGenerateNicknameLiveData() = generateNicknameResult

    /** One-click login with the SDK's token; [unionId] joins a WeChat account that had no phone. */
    fun loginByToken(token: String, unionId: String) {
        request({ api.oneKeyLogin(mapOf("token" to token, "unionId" to unionId)) }, {
            MessageBus.get("userInfoBean", UserInfoBean::class.java).post(it)
            if (it.status == "1") finishEvent.value = true
        }, error = {
            MessageBus.get("KEY_ONE_KEY_LOGIN_FAIL").post(it.message ?: "一键登录失败")
        })
    }

    fun sendSmsCode(phone: String) {
        request({ api.sendSmsCode(mapOf("phone" to phone)) }, { smsSent.value = true })
    }

    /** SMS-code login; a new phone is registered. */
    fun login(phone: String, code: String, unionId: String) {
        request({ api.phoneLogin(mapOf("phone" to phone, "code" to code, "unionId" to unionId)) }, {
            userInfo.value = it
        })
    }

    fun loginByWeChat(code: String) {
        request({ api.wechatLogin(mapOf("code" to code)) }, {
            weChatLoginResult.value = it
            if (it.status == "1" && it.userId.isNotEmpty()) finishEvent.value = true
        })
    }

    /** Binds the phone, checked by its SMS code, to the stored WeChat user. */
    fun bindWxPhone(phone: String, code: String) {
        request({ api.bindWxPhone(mapOf("phone" to phone, "code" to code)) }, {
            phoneCached.value = phone
        })
    }

    /** Restores the stored account whose cancellation is pending. */
    fun restoreAccount() {
        request({ api.restoreRegister(mapOf()) }, {
            loginSuccess.value = true
            toastMessage.value = "操作成功,账号可以正常登录了"
        })
    }

    fun bindInviteCode(inviteCode: String, inviteActivityId: String) {
        request({ api.bindInviteCode(mapOf("inviteCode" to inviteCode, "inviteActivityId" to inviteActivityId)) }, {
            bindInviteCodeResult.value = true
        }, error = {
            ToastUtils2.show(it.message)
            bindInviteCodeResult.value = false
        })
    }

    /** Asks the server for a nickname no user has yet. */
    fun generateNickname() {
        request({ api.generateNickname(mapOf()) }, { generateNicknameResult.value = it }, false)
    }
}
