/*
 * Shows a settings screen of privacy switches whose states travel as "0"/"1" strings. launch packs
 * the starting values into the intent bundle, initView copies them into the fields and sets each
 * switch from them, and the guard switch reads inverted (checked means not hidden). A user tap
 * sends the new string to ViewModelUser. Its LiveData observers then write the returned values
 * back into the fields and switches. The broadcast and level switches are gated by isLevelLocked,
 * which requires a numeric user level of at least 40.
 */
package com.pelviza.live.blinddate.page.setting

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.CommonActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivitySettingSwitchBinding
import com.pelviza.live.blinddate.entity.CommonSwitchBean
import com.pelviza.live.blinddate.page.mine.viewmodel.ViewModelUser
import unnamed.ActivityNavigator
import unnamed.PreferenceStore
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.show

class SettingSwitchActivity: CommonActivity<ActivitySettingSwitchBinding, ViewModelUser>(ActivitySettingSwitchBinding::inflate) {

    /**
     * Each field caches the last known state of one switch as "0" or "1", so the toggle handlers
     * and observers share one view of it.
     */
    private var mGuardHidden = "0"
    private var mLiveCallStatus = "0"
    private var chatStatus = "1"
    private var mLevelHidden = "0"
    private var mOnlineBroadcast = "0"

    override fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            mGuardHidden = bundle.getString(KEY_GUARD_STATUS, mGuardHidden)
            mLiveCallStatus = bundle.getString(KEY_LIVE_CALL_STATUS, mLiveCallStatus)
            chatStatus = bundle.getString(KEY_CHAT_STATUS, KEY_CHAT_STATUS)
            mOnlineBroadcast = bundle.getString(KEY_CHAT_ONLINE_BOARDCAST_STATUS, mOnlineBroadcast)
            mLevelHidden = bundle.getString(KEY_LEVEL_SHOW_STATUS, mLevelHidden)
        }
        // A guard value of "0" means the guard decoration is shown, so the switch is checked;
        // every other switch here is checked on "1".
        mBinding.switchGuard.isChecked = mGuardHidden == "0"
        mBinding.switchCall.isChecked = mLiveCallStatus == "1"
        mBinding.switchChat.isChecked = chatStatus == "1"
        mBinding.switchBroadcasts.isChecked = mOnlineBroadcast == "1"
        mBinding.switchLevel.isChecked = mLevelHidden == "1"
        // The recommendation alert flag lives only in local preferences and defaults to enabled
        // when never stored.
        mBinding.switchRec.isChecked = PreferenceStore.get("KEY_REC_LIVE_ROOM_ALERT_DIALOG_ENABLE", true)
        // When locked, the level row is hidden and the broadcast switch is forced on.
        if(isLevelLocked()) {
            mBinding.clLevelSwitch.gone()
            mBinding.switchBroadcasts.isChecked = true
        }else{
            mBinding.clLevelSwitch.show()
        }
    }

    override fun createViewModel() = ViewModelProvider(this)[ViewModelUser::class.java]

    override fun initListener() {
        // The isPressed check lets only real user taps send requests; the isChecked assignments in
        // initView and the update methods also fire these listeners, but without a press.
        mBinding.switchGuard.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(compoundButton.isPressed) {
                mGuardHidden = if (isChecked) "0" else "1"
                mViewModel.hiddenUserGuard(mGuardHidden)
            }
        }
        mBinding.switchCall.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(compoundButton.isPressed) {
                mLiveCallStatus = if (isChecked) "1" else "0"
                mViewModel.switchLiveCallDisturb(mLiveCallStatus)
            }
        }
        mBinding.switchChat.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(compoundButton.isPressed) {
                chatStatus = if (isChecked) "1" else "0"
                mViewModel.switchPrivateChatStatus(chatStatus)
            }
        }
        mBinding.switchRec.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(compoundButton.isPressed) {
                PreferenceStore.put("KEY_REC_LIVE_ROOM_ALERT_DIALOG_ENABLE", isChecked)
            }
        }
        mBinding.switchBroadcasts.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(isLevelLocked()) {
                ToastUtils2.show("40级以上解锁")
                mBinding.switchBroadcasts.isChecked = true
            }else if(compoundButton.isPressed) {
                mOnlineBroadcast = if (isChecked) "1" else "0"
                mViewModel.switchOnlineBroadcastStatus(mOnlineBroadcast)
            }
        }
        mBinding.switchLevel.setOnCheckedChangeListener { compoundButton, isChecked ->
            if(compoundButton.isPressed) {
                // While locked, a tap still flips the switch on screen, but no request is sent and
                // mLevelHidden keeps its value.
                if (!isLevelLocked()) {
                    mLevelHidden = if (isChecked) "1" else "0"
                    mViewModel.switchLevelHiddenStatus(mLevelHidden)
                }
            }
        }
    }

    override fun initObserver() {
        // mGuardHidden is updated here rather than in updateGuardSwitch, unlike the other
        // switches.
        mViewModel.guardHiddenSwitch.observe(this){
            mGuardHidden = it.guardStrokeDecorateIsHidden
            updateGuardSwitch(it)
        }
        mViewModel.liveCallDisturbSwitch.observe(this){
            updateLiveCallSwitch(it)
        }
        mViewModel.privateChatSwitch.observe(this){
            updateChatSwitch(it)
        }
        mViewModel.levelHiddenSwitch.observe(this){
            updateLevelSwitch(it)
        }
        mViewModel.onlineBroadcastSwitch.observe(this){
            updateBroadcastSwitch(it)
        }
        // This result arrives only after updateGuardSwitch requests short user info, and it
        // restores the avatar stroke URL.
        mViewModel.shortUserInfoData.observe(this) {
            UserInfoManager.setAvatarStrokeUrl(it.avatarStrokeUrl)
        }
    }

    private fun updateGuardSwitch(item:CommonSwitchBean){
        // Hiding clears the stored avatar stroke URL at once. Showing it instead fetches short
        // user info so the URL can be filled in again.
        if (item.guardStrokeDecorateIsHidden == "1") {
            mBinding.switchGuard.isChecked = false
            UserInfoManager.setAvatarStrokeUrl("")
        } else {
            mBinding.switchGuard.isChecked = true
            mViewModel.shortUserInfo(UserInfoManager.loadUserId())
        }
    }

    private fun updateLiveCallSwitch(item:CommonSwitchBean){
        mLiveCallStatus = item.oneToOneRoomStatus
        mBinding.switchCall.isChecked = (item.oneToOneRoomStatus == "1")
    }

    private fun updateChatSwitch(item:CommonSwitchBean){
        chatStatus = item.privateChatStatus
        mBinding.switchChat.isChecked = (chatStatus == "1")
    }

    private fun updateLevelSwitch(item:CommonSwitchBean){
        mLevelHidden = item.levelHiddenStatus
        mBinding.switchLevel.isChecked = (mLevelHidden == "1")
    }

    private fun updateBroadcastSwitch(item:CommonSwitchBean){
        mOnlineBroadcast = item.onlineScreenStatus
        mBinding.switchBroadcasts.isChecked = (mOnlineBroadcast == "1")
    }

    // True when the user's level is missing, not numeric or below 40
    private fun isLevelLocked():Boolean{
        val level = UserInfoManager.loadLevel()
        return if(level.isNotEmpty() && TextUtils.isDigitsOnly(level)){
            // isDigitsOnly has already rejected signs and other characters. For example, "39"
            // parses to 39 and stays locked, while "40" unlocks.
            Integer.parseInt(level) < 40
        }else{
            true
        }
    }

    override fun initToolBar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_privacy_switch))
        return builder
    }

    /**
     * The keys are private, so launch is the only way to fill the bundle that initView reads.
     */
    companion object Launcher {
        private const val KEY_GUARD_STATUS = "KEY_GUARD_STATUS"
        private const val KEY_LIVE_CALL_STATUS = "KEY_LIVE_CALL_STATUS"
        private const val KEY_CHAT_STATUS = "KEY_CHAT_STATUS"
        private const val KEY_LEVEL_SHOW_STATUS = "KEY_LEVEL_SHOW_STATUS"
        private const val KEY_CHAT_ONLINE_BOARDCAST_STATUS = "KEY_CHAT_ONLINE_BOARDCAST_STATUS"

        /**
         * Each argument should be a "0"/"1" string in the same sense as the matching field. A
         * missing key leaves that field's default in place, except for chat status.
         */
        fun launch(activity: Activity, guardHidden: String, liveCallStatus: String, allowChat: String, mOnlineBoardCast:String, mLevelHiddenStatus: String) {
            val bundle = Bundle()
            bundle.putString(KEY_GUARD_STATUS, guardHidden)
            bundle.putString(KEY_LIVE_CALL_STATUS, liveCallStatus)
            bundle.putString(KEY_CHAT_STATUS, allowChat)
            bundle.putString(KEY_CHAT_ONLINE_BOARDCAST_STATUS, mOnlineBoardCast)
            bundle.putString(KEY_LEVEL_SHOW_STATUS, mLevelHiddenStatus)
            ActivityNavigator.start(activity, SettingSwitchActivity::class.java, bundle)
        }
    }
}
