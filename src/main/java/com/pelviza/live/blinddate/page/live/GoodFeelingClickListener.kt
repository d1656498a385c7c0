/*
 * Dialog click handler that sends a good-feeling gift from the logged-in user to the anchor and
 * records an analytics event. It builds a LiveGiftSeriesBean from the stored gift fields, the
 * sender's profile and the anchor. That bean goes to the live view model with the room name and
 * the activity's extra params, which DeviceManager serializes to JSON. event_goodFeelingClick is
 * then logged through Umeng with the time, sex and room name, and the dialog is dismissed.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.live.LiveGiftSeriesBean
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import unnamed.DateUtils
import unnamed.DeviceManager
import unnamed.UserInfoManager

class GoodFeelingClickListener : (View, AlertDialog) -> Unit {

    private val giftCount: Int
    private val giftId: Int
    private val giftName: String
    private val anchor: LiveAnchorItem
    private val activity: BaseLiveThreeActivity
    private val position: String
    private val extra: String

    constructor(giftCount: Int
                , giftId: Int
                , giftName: String
                , anchor: LiveAnchorItem
                , activity: BaseLiveThreeActivity
                , position: String
                , extra: String
    ) {
        this.giftCount = giftCount
        this.giftId = giftId
        this.giftName = giftName
        this.anchor = anchor
        this.activity = activity
        this.position = position
        this.extra = extra
    }

    override fun invoke(view: View, dialog: AlertDialog) {
        // Requires a logged-in user; null user info throws here and nothing is sent.
        val bean = UserInfoManager.getUserInfo()!!
        // Gift from the logged-in user to the anchor. Type is fixed to NORMAL and extra travels as
        // mysteryMan.
        val seriesBean = LiveGiftSeriesBean(
            giftNum = giftCount,
            giftPic = position,
            giftId = giftId,
            giftName = giftName,
            giftType = "NORMAL",
            senderSex = bean.sex,
            senderUid = bean.userId,
            senderAvatarUrl = bean.avatarUrl,
            senderNickName = bean.nickName,
            toUserId = anchor.userId,
            toAvatarUrl = anchor.avatarUrl,
            toNickName = anchor.nickName,
            roomName = activity.getRoomName(),
            mysteryMan = extra
        )
        // Sending comes before analytics, so the gift request is issued even if event logging then
        // throws.
        activity.getLiveViewModel().sendGoodFeeling(
            seriesBean,
            activity.getRoomName(),
            DeviceManager.getInstance().toJson(activity.getExtraParams())
        )
        val map = HashMap<String, Any>()
        val hour = DateUtils.getFjStaticTime()
        map["fjTime"] = hour
        map["sex"] = UserInfoManager.getSex()
        map["roomName"] = activity.getRoomName()
        MobclickAgent.onEventObject(activity, "event_goodFeelingClick", map)
        // Dismissal comes last, after both the send and the analytics event.
        dialog.dismiss()
    }

}
