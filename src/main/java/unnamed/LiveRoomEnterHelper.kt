package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelviza.live.blinddate.base.result.BaseResult
import com.pelviza.live.blinddate.entity.LiveRoomInfoBean
import com.pelviza.live.blinddate.page.live.LiveAngelForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveDatingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSevenForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveSingForAudienceActivity
import com.pelviza.live.blinddate.page.live.LiveThreeForAudienceActivity
import com.pelviza.live.blinddate.page.wallet.RechargeActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Opens a live room from anywhere in the app: loads the room and starts the screen of its type.
 * An exclusive room (a private date, shown in the three-seat room) and a training room (in the
 * seven-seat room) open only for the users already in them (owner or guests); anyone else applies
 * to join an exclusive room — free for women, otherwise with at least 20 roses, as a seat there
 * costs 20 roses a minute — and can't enter a training room.
 */
class LiveRoomEnterHelper(private val context: Context) {
    private val liveApi = ServiceLocator.getInstance().create(LiveApi::class.java)
    private val userApi = ServiceLocator.getInstance().create(BlindDateApi::class.java)
    private val seatApi = ServiceLocator.getInstance().create(SeatApi::class.java)

    private val scope: CoroutineScope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()

    /** Loads room [roomId] and opens it; [source] tells the room where the user came from. */
    fun enterLiveRoom(roomId: String, roomType: String, source: String) {
        call({ liveApi.getRoomDetail(mapOf("roomId" to roomId)) }) { room ->
            room.customSource = source
            if (room.roomType.isEmpty()) room.roomType = roomType
            openRoom(room)
        }
    }

    /** Opens [room] in the screen of its type (exclusive and training rooms after their checks). */
    fun openRoom(room: LiveRoomInfoBean) {
        when (room.roomType) {
            "HALL" -> LiveThreeForAudienceActivity.start(context, room)
            "SEVENANGEL", "SEVENFRIEND" -> LiveSevenForAudienceActivity.start(context, room)
            "GLODSEVENANGEL", "GLODNINEANGEL" -> LiveAngelForAudienceActivity.start(context, room)
            "SING", "NINESING" -> LiveSingForAudienceActivity.start(context, room)
            "TWOPEOPLEROOM" -> LiveDatingForAudienceActivity.start(context, room)
            "EXCLUSIVE" -> if (!canEnterExclusive(room)) applyExclusive(room)
            "TRAIN" -> if (!canEnterTrain(room)) ToastUtils2.show("该房间为培训房间,不支持直接进入!")
            else -> ToastUtils2.show("该房间不存在!")
        }
    }

    /** Opens the exclusive room when the user is already in it; false (nothing opened) otherwise. */
    fun canEnterExclusive(room: LiveRoomInfoBean): Boolean {
        if (!isInRoom(room)) return false
        LiveThreeForAudienceActivity.start(context, room)
        return true
    }

    /** Opens the training room when the user is already in it; false (nothing opened) otherwise. */
    fun canEnterTrain(room: LiveRoomInfoBean): Boolean {
        if (!isInRoom(room)) return false
        LiveSevenForAudienceActivity.start(context, room)
        return true
    }

    private fun isInRoom(room: LiveRoomInfoBean): Boolean {
        val me = UserInfoManager.loadUserId()
        return me.isNotEmpty() && room.anchorList.any { it.userId == me }
    }

    /** Applies for a seat in the exclusive room: free for women, else after the rose balance check. */
    private fun applyExclusive(room: LiveRoomInfoBean) {
        if (UserInfoManager.loadSex() == "2") {
            apply(room, "2")
            return
        }
        call({ userApi.getMyBalance(emptyMap()) }) { balance ->
            if ((balance.balance.toIntOrNull() ?: 0) < 20) {
                ToastUtils2.show("余额不足")
                DialogHelper.showConfirmDialog(
                    context,
                    "专属相亲上麦后将消耗 20玫瑰/分钟，您的余额不足，是否前去充值？",
                    "玫瑰不足提醒",
                    "取消", "去充值", false, false, null,
                    { ActivityNavigator.start(context, RechargeActivity::class.java) }
                )
            } else {
                apply(room, "1")
            }
        }
    }

    private fun apply(room: LiveRoomInfoBean, payStatus: String) {
        val params = mapOf<String, Any>("userId" to UserInfoManager.loadUserId(), "position" to payStatus, "roomName" to room.roomName)
        call({ seatApi.guestApplyJoinRoom(params) }) { ToastUtils2.show("上麦申请已发送") }
    }

    private fun <T> call(request: suspend () -> BaseResult<T>, success: (T) -> Unit) {
        scope.launch {
            try {
                val result = request()
                val data = result.data
                if (result.isSuccess() && data != null) success(data) else ToastUtils2.show(result.msg)
            } catch (e: Exception) {
                Logger.error("LiveRoomEnterHelper", e)
                ToastUtils2.show(e.message ?: e.toString())
            }
        }
    }
}
