/*
 * Reads a ZodiacGameBean from the arguments, shows one of two layouts in a centred dialog 280 dp
 * wide, and then closes itself after SHOW_MILLIS. guessResult "1" selects the right-guess layout,
 * with the answerer's name and the question's card taken from SelectZodiacCardDialog.CARDS. Any
 * other value selects the round-start layout, with the promoter's avatar and name. A missing bean
 * closes the dialog before anything is shown.
 */
package com.pelviza.live.blinddate.page.dialog.game

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.pelviza.live.blinddate.base.dialog.CommonDialogFragment
import com.pelviza.live.blinddate.databinding.DialogZodiaGuessStateBinding
import com.pelviza.live.blinddate.entity.im.ZodiacGameBean
import com.pelviza.live.blinddate.page.live.viewModel.ViewModelLiveBase
import unnamed.DensityUtils
import unnamed.FlagUtils
import unnamed.RxTimer
import unnamed.gone
import unnamed.show

/**
 * A moment of the zodiac guess game, shown for a few seconds: a round started (who set the
 * question), or a guess was right (who guessed it, and the card).
 */
class ZodiacGuessStateDialog : CommonDialogFragment<DialogZodiaGuessStateBinding, ViewModelLiveBase>() {

    companion object {
        private const val KEY_GAME = "key_zodiac_game"
        /**
         * Three seconds on screen before the dialog closes itself.
         */
        private const val SHOW_MILLIS = 3000L

        fun newInstance(zodiacGameBean: ZodiacGameBean): ZodiacGuessStateDialog = ZodiacGuessStateDialog().apply {
            arguments = Bundle().apply { putParcelable(KEY_GAME, zodiacGameBean) }
        }
    }

    override fun createViewModel(): ViewModelLiveBase = ViewModelProvider(this).get(ViewModelLiveBase::class.java)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogZodiaGuessStateBinding =
        DialogZodiaGuessStateBinding.inflate(inflater)

    override fun isFullScreen(): Boolean = false

    override fun initData() {
        setWindowLayout(Gravity.CENTER, DensityUtils.dp2px(280f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        val game = arguments?.getParcelable<ZodiacGameBean>(KEY_GAME)
        if (game == null) {
            dismiss()
            return
        }
        if (game.guessResult == "1") {
            mBinding.containerGameStart.gone()
            mBinding.containerGameGuessResult.show()
            val name = FlagUtils.getDisplayName(game.mysteryMan, game.answerNickName)
            mBinding.tvResultNickname.text = "${name}猜对了！"
            // questionKeyId is the 1-based key id, so "5" picks CARDS[4]. A missing or non-numeric
            // id becomes index -1, and getOrNull then returns null.
            val card = SelectZodiacCardDialog.CARDS.getOrNull((game.questionKeyId.toIntOrNull() ?: 0) - 1)
            // With no card, resource 0 clears the picture.
            if (card != null) mBinding.ivPic.setImageResource(card.first) else mBinding.ivPic.setImageResource(0)
        } else {
            mBinding.containerGameGuessResult.gone()
            mBinding.containerGameStart.show()
            // A mystery promoter shows the mystery avatar instead of avatarUrl.
            if (FlagUtils.isMysteryMan(game.mysteryMan)) {
                mBinding.headView.setHeadUrl(FlagUtils.getMysteryAvatar(game.mysteryMan))
            } else {
                mBinding.headView.setHeadUrl(game.avatarUrl)
            }
            mBinding.tvNickName.text = "${FlagUtils.getDisplayName(game.mysteryMan, game.nickName)}出题了，快来猜吧"
        }
        // isAdded skips a timer that fires after the dialog has already gone.
        // dismissAllowingStateLoss lets it close even after the host has saved its state.
        addDisposable(RxTimer.delay(SHOW_MILLIS).subscribe { if (isAdded) dismissAllowingStateLoss() })
    }
}
