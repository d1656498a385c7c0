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
    private val giftId: String
    private val giftName: String
    private val anchor: LiveAnchorItem
    private val activity: BaseLiveThreeActivity
    private val position: Int
    private val extra: String

    constructor(giftCount: Int
                , giftId: String
                , giftName: String
                , anchor: LiveAnchorItem
                , activity: BaseLiveThreeActivity
                , position: Int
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
        // Throws if no user info is loaded. In that case nothing is sent, nothing is logged and
        // the dialog stays open.
        val bean = UserInfoManager.getUserInfo()!!
        // Gift from the logged-in user to the anchor. Type is fixed to NORMAL and extra travels as
        // spell.
        val seriesBean = LiveGiftSeriesBean(
            count = giftCount,
            position = position,
            giftId = giftId,
            giftName = giftName,
            type = "NORMAL",
            fromSex = bean.sex,
            fromUserId = bean.userId,
            fromAvatarUrl = bean.avatarUrl,
            fromNickName = bean.nickName,
            toUserId = anchor.userId,
            toAvatarUrl = anchor.avatarUrl,
            toNickName = anchor.nickName,
            roomName = activity.roomName,
            spell = extra
        )
        // Room config is sent as JSON along with the gift.
        activity.viewModel.sendGoodFeeling(
            seriesBean,
            activity.roomName,
            DeviceManager.getInstance().toJson(activity.roomConfig)
        )
        val map = HashMap<String, Any>()
        // Analytics records the time, the sender's sex and the room. The dialog is dismissed only
        // after the send and the log.
        val hour = DateUtils.getFjStaticTime()
        map["fjTime"] = hour
        map["sex"] = UserInfoManager.getSex()
        map["roomName"] = activity.roomName
        MobclickAgent.onEventObject(activity, "event_goodFeelingClick", map)
        dialog.dismiss()
    }

}
