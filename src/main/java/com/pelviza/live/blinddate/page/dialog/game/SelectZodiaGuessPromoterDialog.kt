/*
 * Lists the users on the host BaseLiveActivity's seats in a bottom sheet, lets the owner mark one,
 * and asks LiveRoomApi to start the zodiac game with that user as promoter. The adapter reads the
 * selection through a lambda, so the selected field is the only record of the choice; each change
 * is followed by notifyDataSetChanged. initData checks the room and the host and closes the dialog
 * at once if either is missing. The request runs in lifecycleScope. On success it posts the bus
 * key and closes; otherwise it shows the server's message or the exception's message.
 */
package com.pelviza.live.blinddate.page.dialog.game

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSelectZodiaGuessPromoterBinding
import com.pelviza.live.blinddate.entity.live.ShortUserInfo
import com.pelviza.live.blinddate.page.live.BaseLiveActivity
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.blinddate.widget.view.HeadView
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import unnamed.FlagUtils
import unnamed.LiveRoomApi
import unnamed.Logger
import unnamed.MessageBus
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.click
import unnamed.gone
import unnamed.show

/**
 * The owner starts a zodiac guess: picks the user on a seat who sets the question (the promoter).
 * The server starts the game; the promoter then picks the card ([SelectZodiacCardDialog]) and the
 * others guess it. A started game closes the game settings (bus key
 * "key_bus_finish_game_setting_start_dialog").
 */
class SelectZodiaGuessPromoterDialog : CommonDialogFragment<DialogSelectZodiaGuessPromoterBinding, ViewModelLiveBase>() {

    companion object {
        private const val KEY_ROOM = "key_live_room"

        /** [room] is the room's id or name. */
        fun newInstance(room: String): SelectZodiaGuessPromoterDialog = SelectZodiaGuessPromoterDialog().apply {
            arguments = Bundle().apply { putString(KEY_ROOM, room) }
        }
    }

    private var room = ""
    private val seatUsers = ArrayList<ShortUserInfo>()
    /**
     * -1 means no user is chosen; startGame then finds nothing and asks the owner to choose.
     */
    private var selected = -1
    /**
     * Assigned in initView, which has to run before initData uses it.
     */
    private lateinit var adapter: PromoterAdapter

    override fun createViewModel(): ViewModelLiveBase = ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectZodiaGuessPromoterBinding =
        DialogSelectZodiaGuessPromoterBinding.inflate(inflater)

    override fun isFullScreen(): Boolean = false

    override fun initView() {
        // The lambda returns the current value of the field each time, so the adapter always sees
        // the latest selection.
        adapter = PromoterAdapter(mContext, seatUsers) { selected }
        adapter.setOnItemClickListener { position ->
            selected = position
            adapter.notifyDataSetChanged()
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        mBinding.ivConfirm.click { startGame() }
    }

    override fun initData() {
        // Bottom sheet, full width, 420 dp tall.
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(420f).toInt())
        room = arguments?.getString(KEY_ROOM) ?: ""
        // Only a BaseLiveActivity can supply the seats; any other host closes the dialog.
        val host = activity as? BaseLiveActivity
        if (room.isEmpty() || host == null) {
            dismiss()
            return
        }
        seatUsers.clear()
        // Empty seats, which have no userId, are dropped, and a user on several seats appears
        // once, at the first seat; for example, seats A, empty, A, B give A, B.
        seatUsers.addAll(host.getSeatUsers().filter { it.userId.isNotEmpty() }.distinctBy { it.userId })
        adapter.notifyDataSetChanged()
        // The dialog stays open with an empty list; confirming then shows the no-selection
        // message.
        if (seatUsers.isEmpty()) ToastUtils2.show("麦上暂无用户")
    }

    private fun startGame() {
        // The index refers to the list filled in initData; getOrNull covers -1 and any index past
        // the end.
        val promoter = seatUsers.getOrNull(selected)
        if (promoter == null) {
            ToastUtils2.show("请选择出题人")
            return
        }
        lifecycleScope.launch {
            try {
                val params = mapOf<String, Any>("roomId" to room, "userId" to promoter.userId)
                val result = ServiceLocator.getInstance().create(LiveRoomApi::class.java).startZodiacGame(params)
                if (result.isSuccess()) {
                    // Posted before dismiss. On a failure nothing is posted and the dialog stays
                    // open so another user can be picked.
                    MessageBus.get("key_bus_finish_game_setting_start_dialog").post("key_bus_finish_game_setting_start_dialog")
                    dismiss()
                } else {
                    ToastUtils2.show(result.msg)
                }
            } catch (e: Exception) {
                // Any thrown error is logged and shown, and the dialog stays open.
                Logger.error(TAG, e)
                ToastUtils2.show(e.message ?: "开始游戏失败")
            }
        }
    }

    /** A seat user: avatar, name and seat; the selected one is marked. */
    private class PromoterAdapter(context: Context, list: List<ShortUserInfo>, private val selected: () -> Int) :
        RecyclerViewCommonAdapter<ShortUserInfo>(context, list, R.layout.item_select_pk_member) {

        override fun convert(holder: RecyclerViewCommonViewHolder, data: ShortUserInfo, position: Int) {
            val head = holder.getView<HeadView>(R.id.headView)
            // A mystery user is shown with the mystery avatar and name instead of their own.
            if (FlagUtils.isMysteryMan(data.mysteryMan)) {
                head.setHeadUrl(FlagUtils.getMysteryAvatar(data.mysteryMan))
                holder.setText2(R.id.tvNickName, FlagUtils.getMysteryManName(data.mysteryMan))
            } else {
                head.setHeadUrl(data.avatarUrl)
                holder.setText2(R.id.tvNickName, data.nickName)
            }
            // Position "0" is the host seat; any other value is shown as a seat number, so "3"
            // gives seat 3.
            holder.setText2(R.id.tvSeatPosition, if (data.position == "0") "主持麦" else "${data.position}号麦")
            val mark = holder.getView<View>(R.id.tvMark)
            if (position == selected()) {
                holder.setText2(R.id.tvMark, "出题人")
                mark.show()
            } else {
                mark.gone()
            }
            // The mark and the selected state are set on every bind, so a recycled row never keeps
            // an old mark.
            holder.itemView.isSelected = position == selected()
        }
    }
}
