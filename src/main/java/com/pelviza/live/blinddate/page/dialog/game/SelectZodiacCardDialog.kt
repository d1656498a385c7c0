/*
 * Shows twelve cards in a four-column grid, keeps the tapped position in selected, and on confirm
 * sends the room and a 1-based key id to LiveRoomApi. The promoter and the guessers use the same
 * request. The returned ZodiacGameBean decides which message or follow-up dialog appears, and the
 * dialog closes after any successful answer. The adapter's items are the key ids 1..12, which also
 * index CARDS. ZodiacGuessStateDialog uses CARDS to draw the guessed card.
 */
package com.pelviza.live.blinddate.page.dialog.game

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogSelectZodiaCardBinding
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import com.pelviza.live.lib.common.widget.recycler.adapter.RecyclerViewCommonAdapter
import kotlinx.coroutines.launch
import unnamed.DensityUtils
import unnamed.LiveRoomApi
import unnamed.Logger
import unnamed.ServiceLocator
import unnamed.ToastUtils2
import unnamed.UserInfoManager
import unnamed.click

/**
 * The twelve zodiac cards of the room's guess game. The promoter picks the card the others must
 * guess; everyone else picks a guess. The server tells which one it was and answers the game's
 * state; a right guess ends the round and shows who guessed it ([ZodiacGuessStateDialog]).
 */
class SelectZodiacCardDialog : CommonDialogFragment<DialogSelectZodiaCardBinding, ViewModelLiveBase>() {

    companion object {
        private const val KEY_ROOM_ID = "key_live_room_id"

        /** The card pictures by key id 1..12 (selected, normal). */
        val CARDS = listOf(
            R.drawable.zodiac_select_1 to R.drawable.zodiac_normal_1, R.drawable.zodiac_select_2 to R.drawable.zodiac_normal_2,
            R.drawable.zodiac_select_3 to R.drawable.zodiac_normal_3, R.drawable.zodiac_select_4 to R.drawable.zodiac_normal_4,
            R.drawable.zodiac_select_5 to R.drawable.zodiac_normal_5, R.drawable.zodiac_select_6 to R.drawable.zodiac_normal_6,
            R.drawable.zodiac_select_7 to R.drawable.zodiac_normal_7, R.drawable.zodiac_select_8 to R.drawable.zodiac_normal_8,
            R.drawable.zodiac_select_9 to R.drawable.zodiac_normal_9, R.drawable.zodiac_select_10 to R.drawable.zodiac_normal_10,
            R.drawable.zodiac_select_11 to R.drawable.zodiac_normal_11, R.drawable.zodiac_select_12 to R.drawable.zodiac_normal_12
        )

        /**
         * roomId must be non-empty, or initData closes the dialog.
         */
        fun newInstance(roomId: String): SelectZodiacCardDialog = SelectZodiacCardDialog().apply {
            arguments = Bundle().apply { putString(KEY_ROOM_ID, roomId) }
        }
    }

    private var roomId = ""
    /**
     * A grid position from 0 to 11, or -1 until a card is tapped.
     */
    private var selected = -1
    private lateinit var adapter: CardAdapter

    override fun createViewModel(): ViewModelLiveBase = ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSelectZodiaCardBinding =
        DialogSelectZodiaCardBinding.inflate(inflater)

    override fun isFullScreen(): Boolean = false

    override fun initView() {
        // The items are the key ids 1..12 in order, so position p holds key id p + 1.
        adapter = CardAdapter(mContext, (1..CARDS.size).toList()) { selected }
        adapter.setOnItemClickListener { position ->
            selected = position
            adapter.notifyDataSetChanged()
        }
        mBinding.recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        mBinding.recyclerView.adapter = adapter
    }

    override fun initListener() {
        mBinding.tvConfirm.click { submit() }
    }

    override fun initData() {
        // Bottom sheet, full width, 400 dp tall.
        setWindowLayout(Gravity.BOTTOM, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(400f).toInt())
        roomId = arguments?.getString(KEY_ROOM_ID) ?: ""
        if (roomId.isEmpty()) {
            dismiss()
            return
        }
        mBinding.tvSettingDesc.text = "选择一张生肖牌"
    }

    private fun submit() {
        if (selected < 0) {
            ToastUtils2.show("请选择生肖")
            return
        }
        // Positions are 0-based and key ids are 1-based: the fifth card, at position 4, is sent as
        // "5".
        val keyId = (selected + 1).toString()
        lifecycleScope.launch {
            try {
                val params = mapOf<String, Any>("roomId" to roomId, "keyId" to keyId)
                val result = ServiceLocator.getInstance().create(LiveRoomApi::class.java).selectZodiacCard(params)
                val game = result.data
                // A failure, or a success without game data, shows the server's message and keeps
                // the dialog open.
                if (!result.isSuccess() || game == null) {
                    ToastUtils2.show(result.msg)
                    return@launch
                }
                onAnswered(game)
            } catch (e: Exception) {
                Logger.error(TAG, e)
                ToastUtils2.show(e.message ?: "提交失败")
            }
        }
    }

    private fun onAnswered(game: ZodiacGameBean) {
        // The order of the checks matters. A right guess is tested first, then whether the current
        // user set the question, which confirms the promoter's own pick. Anything else is a wrong
        // guess.
        when {
            // Shown through the parent's fragment manager, so it is not a child of this dialog and
            // stays up after this dialog is dismissed.
            game.guessResult == "1" -> ZodiacGuessStateDialog.newInstance(game).show(parentFragmentManager)
            game.questionUserId == UserInfoManager.loadUserId() -> ToastUtils2.show("出题成功，等待大家来猜")
            else -> ToastUtils2.show("猜错了，再试一次吧")
        }
        // Closes after every answered request, including a wrong guess.
        dismiss()
    }

    /** The cards; the chosen one shows its selected picture. */
    private class CardAdapter(context: Context, keys: List<Int>, private val selected: () -> Int) :
        RecyclerViewCommonAdapter<Int>(context, keys, R.layout.item_select_zodia_card) {

        override fun convert(holder: RecyclerViewCommonViewHolder, data: Int, position: Int) {
            // data is the key id 1..12, so data - 1 indexes CARDS. In each pair, first is the
            // selected picture and second the normal one.
            val card = CARDS[data - 1]
            (holder.itemView as ImageView).setImageResource(if (position == selected()) card.first else card.second)
        }
    }
}
