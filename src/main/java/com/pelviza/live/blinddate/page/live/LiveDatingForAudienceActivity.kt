package com.pelviza.live.blinddate.page.live

import android.content.Context
import android.content.Intent
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean

/** The dating room as the app opens it, for its audience and for its owner going live. */
class LiveDatingForAudienceActivity : BaseLiveDatingActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, roomInfo: LiveRoomInfoBean) {
            val intent = Intent(context, LiveDatingForAudienceActivity::class.java)
            intent.putExtra(BaseLiveActivity.KEY_ROOM_INFO, roomInfo)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
