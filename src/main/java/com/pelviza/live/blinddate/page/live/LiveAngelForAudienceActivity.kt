package com.pelviza.live.blinddate.page.live

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.entity.live.ShortUserInfoDispatcher
import com.pelviza.live.blinddate.page.dialog.spring.SpringTwoRoomPkEntranceDialog
import com.pelviza.live.blinddate.page.live.dialog.RoomHotRecRankDialog
import unnamed.RtcEngineHolder
import unnamed.UserInfoManager
import unnamed.ViewUtils
import unnamed.click

/**
 * The seven/nine-seat angel room as the app opens it, for its audience and for its owner going live;
 * the seat and rank-header taps go to the room's actions.
 */
class LiveAngelForAudienceActivity : BaseLiveAngelActivity() {

    /** The owner's PK button of the bottom bar opens the two-room PK while the room may take part in one. */
    override fun initHeaderAndOwner() {
        super.initHeaderAndOwner()
        if (isApplyEnabled && getRoomInfo()?.canShowTwoRoomPk == "1") ViewUtils.show(mBinding.bottomContainer.ivPk) else ViewUtils.gone(mBinding.bottomContainer.ivPk)
    }

    override fun initListener() {
        super.initListener()
        mBinding.bottomContainer.ivPk.click {
            val info = getRoomInfo() ?: return@click
            SpringTwoRoomPkEntranceDialog.newInstance(getRoomName(), "", info.twoRoomPkStartTime, info.twoRoomPkEndTime, info.twoRoomPkTime, getRoomType())
                .show(supportFragmentManager)
        }
    }

    // seats
    override fun onInfoContainerClick(userInfo: ShortUserInfo) = onSeatClick(userInfo)

    override fun onEarnInfoClick(userInfo: ShortUserInfo) = onSeatClick(userInfo)

    /** The owner tapped an empty seat: users to invite to it. */
    override fun onSeatInviteClick(position: String) = RomMemberManagerActivity.start(this, getRoomName(), getRoomType(), position, "-1")

    override fun onEmptySeatClick(position: String) {
        getLiveViewModel().applySeat(getRoomId(), position)
    }

    /** The user's own stop button leaves the seat; the owner's, on a guest's seat, frees that guest's seat. */
    override fun onStopLiveClick(userInfo: ShortUserInfo) {
        if (userInfo.userId == UserInfoManager.loadUserId()) getLiveViewModel().leaveSeat(getRoomId(), userInfo.position)
        else getLiveViewModel().operateSeat(2, userInfo.userId, getRoomId())
    }

    override fun onCameraToggle(isOpen: Boolean) = setLocalVideoEnabled(isOpen)

    /** The user's own mic is switched here; the owner mutes another seat on the server. */
    override fun onMicrophoneClick(userInfo: ShortUserInfo) {
        if (userInfo.userId == UserInfoManager.loadUserId()) {
            if (RtcEngineHolder.muteLocalAudio(!userInfo.muteMicrophone)) userInfo.muteMicrophone = !userInfo.muteMicrophone
        } else if (getOwnerUid() == UserInfoManager.loadUserId()) {
            getLiveViewModel().kickOutUser(getRoomType(), getRoomId(), userInfo.userId, "3", userInfo.position)
        }
    }

    // rank header
    override fun onGoldRankClick() = openRankList()

    override fun onOnlineMoreClick() = onOnlineMemberClick()

    /** The owner's crown button (enabled once someone can be crowned): the crowns to put on. */
    override fun onUpgradeClick() = getLiveViewModel().requestCrown(getRoomId())

    override fun onHotRecRankClick() {
        RoomHotRecRankDialog.newInstance(getRoomName()).show(supportFragmentManager, RoomHotRecRankDialog::class.java.simpleName)
    }

    override fun onGiftRankUserClick(userId: String) {
        getLiveViewModel().requestUserCard(ShortUserInfoDispatcher.DISPATCH_SHOW_USER_INFO_DIALOG, userId, getRoomName())
    }

    companion object {
        @JvmStatic
        fun start(context: Context, roomInfo: LiveRoomInfoBean) {
            val intent = Intent(context, LiveAngelForAudienceActivity::class.java)
            intent.putExtra(BaseLiveActivity.KEY_ROOM_INFO, roomInfo)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
