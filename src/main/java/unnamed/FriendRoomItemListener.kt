package unnamed

import android.app.Activity
import com.pelviza.live.blinddate.entity.RoomListDataBean
import com.pelviza.live.blinddate.page.mine.UserHomeActivity

/** The friends' room list's avatar taps: they open the room owner's home page. */
class FriendRoomItemListener(private val activity: Activity) {
    fun onAvatarClick(item: RoomListDataBean) {
        if (item.userId.isNotEmpty()) UserHomeActivity.start(item.userId, activity)
    }
}
