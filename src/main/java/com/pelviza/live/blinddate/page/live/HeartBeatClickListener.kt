/*
 * Dialog click handler that sends the room's heartbeat gift to the anchor in item and logs an
 * analytics event. A ShortUserInfo built from the anchor, with extra as spell, goes to the view
 * model with the "NOTFREE" flag, the room name and the serialized extra params.
 * event_heartBeatClick is then logged and the dialog dismissed.
 */
package com.pelviza.live.blinddate.page.live

import android.view.View
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import com.umeng.analytics.MobclickAgent
import unnamed.DateUtils
import unnamed.DeviceManager
import unnamed.UserInfoManager

class HeartBeatClickListener : (View, AlertDialog) -> Unit {

    private val item: LiveAnchorItem
    private val extra: String
    private val activity: BaseLiveThreeActivity

    constructor(item: LiveAnchorItem, extra: String, activity: BaseLiveThreeActivity) {
        this.item = item
        this.extra = extra
        this.activity = activity
    }

    override fun invoke(view: View, dialog: AlertDialog) {
        val info = ShortUserInfo(
            userId = item.userId,
            nickName = item.nickName,
            avatarUrl = item.avatarUrl,
            age = item.age,
            city = item.city,
            sex = item.sex,
            spell = extra
        )
        // getRoomInfo() must be non-null here; without room info the !! throws before any gift is
        // sent.
        activity.getLiveViewModel().sendHeartbeatGift(
            "NOTFREE",
            activity.getRoomInfo()!!.heartbeatGift,
            info,
            activity.getRoomName(),
            DeviceManager.getInstance().toJson(activity.getExtraParams())
        )
        val map = HashMap<String, Any>()
        val hour = DateUtils.getFjStaticTime()
        map["fjTime"] = hour
        map["sex"] = UserInfoManager.getSex()
        map["roomName"] = activity.getRoomName()
        MobclickAgent.onEventObject(activity, "event_heartBeatClick", map)
        dialog.dismiss()
    }

}
