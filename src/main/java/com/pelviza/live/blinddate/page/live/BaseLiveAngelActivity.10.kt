package com.pelviza.live.blinddate.page.live

import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import com.pelviza.live.blinddate.CustomApplication
import com.pelviza.live.blinddate.entity.GuessGameData
import com.pelviza.live.blinddate.entity.LiveAnchorItem
import com.pelviza.live.blinddate.entity.live.PKMemberItem
import com.pelviza.live.blinddate.widget.bubbledrag.MessageBubbleView
import com.pelviza.live.lib.common.widget.dialog.AlertDialog
import io.rong.imkit.manager.IUnReadMessageObserver
import unnamed.GuessGameManager
import unnamed.LiveRoomListener
import unnamed.RoomListener
import unnamed.RoomLogUtil
import unnamed.SeatClickListener
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.gone
import unnamed.show

// Live angel room screen. It sets up the room header, the apply and PK
// controls and the bottom bar for the owner or a guest, and loads the
// guess game lists.
abstract class BaseLiveAngelActivity : BaseLiveActivity(), SeatClickListener, LiveRoomListener {
    // True when the current user is the anchor of this room.
    var isApplyEnabled = false
    var presenter: RoomListener? = null
    var stateTextView: TextView? = null
    var bubbleContainer: FrameLayout? = null
    var unreadMessageObserver: IUnReadMessageObserver? = null
    var alertDialog: AlertDialog? = null
    var stateCode: String = "0"
    val paramMap = HashMap<String, String>()
    var pkMemberList: ArrayList<PKMemberItem>? = null
    val firstGuessGames = ArrayList<GuessGameData>()
    val guessGameList = ArrayList<GuessGameData>()
    val thirdGuessGames = ArrayList<GuessGameData>()

    @CallSuper
    override fun initHeaderAndOwner() {
        // With no current anchor the screen closes and nothing below runs.
        val item = getCurrentAnchor() ?: run {
            ToastUtils2.show(getString(com.pelviza.live.R.string.text_room_not_exist))
            finish()
            return
        }

        if (roomType.isEmpty()) {
            ToastUtils2.show(getString(com.pelviza.live.R.string.text_room_type_error))
            finish()
            return
        }

        // Owner logging runs before the type check, so it also fires for a room type that is
        // rejected below.
        if (getOwnerUserId() == UserInfoManager.loadUserId()) {
            RoomLogUtil.log("${roomType}_${getRoomId()}", "_initHeaderAndOwner")
        }
        // Only the two angel room types pass; any other non-empty type shows the same error as an
        // empty type and closes the screen.
        if(roomType != "GLODSEVENANGEL" &&roomType != "GLODNINEANGEL"){
            ToastUtils2.show(getString(com.pelviza.live.R.string.text_room_type_error))
            finish()
            return
        }

        binding.bottomContainer.ivCloseLive.show()

        // This compares against the anchor item's user id, not getOwnerUserId().
        isApplyEnabled = item.userId == UserInfoManager.loadUserId()

        binding.liveHeaderView.bindRoom(roomType,getOwnerUserId())

        // Only the owner gets the apply list and PK controls. The PKing container starts hidden
        // for both roles.
        if (isApplyEnabled) {
            binding.llGuestApplyEnter.gone()
            binding.llOwnerApplyList.show()
            binding.containerPkTime.show()
            binding.containerStartPk.show()
            binding.containerPKing.gone()

            // The square button needs both the owner role and squareFlag "1".
            if (squareFlag == "1") {
                binding.bottomContainer.ivSquare.show()
            } else {
                binding.bottomContainer.ivSquare.gone()
            }
        } else {

            binding.llGuestApplyEnter.show()
            binding.llOwnerApplyList.gone()
            binding.containerPkTime.gone()
            binding.containerStartPk.gone()
            binding.containerPKing.gone()
            binding.bottomContainer.ivSquare.gone()
        }

        // Sex "2" gets a fixed tip. Everyone else gets a tip built from the free apply time.
        if(UserInfoManager.getSex() == "2") {
            binding.tvFreeApplyTip.text = "免费相亲"
        } else {
            updateFreeApplyTip(getFreeApplyTime())
        }

        bubbleContainer = binding.bottomContainer.flUnreadBubble
        stateTextView = binding.bottomContainer.tvUnreadCount
        // bubbleContainer was assigned from the binding just above, so it is not null here.
        MessageBubbleView.attach(bubbleContainer!!) { v ->
            onCloseClick(v)
        }
        binding.tvRoomTitle.text = getRoomTitle()
        CustomApplication.getMainHandler().postDelayed({
            adjustPkViewMargin(this)
        }, 200)

        lifecycle.addObserver(binding.roomLifecycleView)
        pagHelper.setupViews(binding.pagContainer,this)

        // Clearing first makes a second call replace the guess game lists instead of appending to
        // them.
        firstGuessGames.clear()
        guessGameList.clear()
        thirdGuessGames.clear()
        firstGuessGames.addAll(GuessGameManager.shared.firstGames())
        guessGameList.addAll(GuessGameManager.shared.secondGames())
        thirdGuessGames.addAll(GuessGameManager.shared.thirdGames())
    }


    override fun showDateEnded() {
        roomBackgroundLayout?.setBackgroundResource(com.pelviza.live.R.drawable.gold_room_bg)
        binding.liveRoomStateView.show()
        binding.liveRoomStateView.text = "相亲结束，点击退出"
    }


    fun notifyRoomStatus(status: String) {
        getRoomPresenter().updateRoomStatus(getRoomId(), status)
    }

    fun refreshRoomInfo() {
        // With an empty room id no refresh is requested.
        if (getRoomId().isNotEmpty()) {
            getRoomPresenter().refreshRoom(getRoomId())
        }
    }

    override fun onUserEnter() {
    }

    override fun onLeaveRoomDone() {

    }

    open fun bindAnchorInfo(itemInfo: LiveAnchorItem) {

    }

    override fun onRoomClosed() {

    }


    companion object {
        var sharedValue: String = ""
    }
}
