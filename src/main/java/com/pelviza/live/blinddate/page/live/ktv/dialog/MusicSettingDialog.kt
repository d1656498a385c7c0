/*
 * Bottom-sheet dialog for tuning KTV playback: original-vocal switch, mic volume, accompaniment
 * volume and an audio-effect preset. A caller opens it with showWithSettings, which puts the
 * current values into the arguments and keeps the callback. initData reads those values, fills the
 * controls and only then attaches listeners, so each later user change is mirrored into the fields
 * and reported through Callback2. The accompaniment slider, and switching original vocals off,
 * work only for song types "1", "4" and "6". Without a music entity the dialog closes.
 */
package com.pelviza.live.blinddate.page.live.ktv.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import com.pelviza.live.R
import com.pelviza.live.blinddate.databinding.KtvDialogSongConfigBinding
import com.pelviza.live.blinddate.entity.ktv.LiveMemberMusicEntity
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment
import unnamed.DensityUtils
import unnamed.ToastUtils2
import unnamed.ViewUtils

/**
 * description：伴奏 调音 对话框
 **/
class MusicSettingDialog : BaseDialogFragment<KtvDialogSongConfigBinding>() {
    /**
     * Starting values; initData overwrites them from the arguments, using its own fallbacks where
     * a key is absent.
     */
    private var isOriginal = false
    private var micVolume = 110
    private var audioEffect = 33620224
    private var musicVolume = 50
    private var musicEntity: LiveMemberMusicEntity? = null
    /**
     * Held only in memory, not in the arguments; set by showWithSettings.
     */
    private var callback: Callback2? = null

    /**
     * Receives each change as it is made; volumes fall within the slider ranges set in bindValues
     * (mic 0..130, music 0..100).
     */
    interface Callback2 {
        fun onOriginalChanged(isOriginal: Boolean)
        fun onMicVolumeChanged(volume: Int)
        fun onMusicVolumeChanged(volume: Int)
        fun onAudioEffectChanged(effect: Int)
    }

    private val seekBarListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            // fromUser is ignored, so programmatic progress changes also report; this is why the
            // listener is attached after bindValues.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (seekBar == null || mBinding == null) {
                    return
                }
                with(mBinding!!) {
                    // Without an entity the new value is neither stored nor reported.
                    if (musicEntity == null) {
                        ToastUtils2.show(getString(R.string.text_song_not_support_adjust))
                        return
                    }
                    // One listener serves both bars, told apart by identity.
                    if (seekBar == seekBarMic) {
                        callback?.onMicVolumeChanged(progress)
                        tvMicVolume.text = progress.toString()
                        micVolume = progress
                    } else if (seekBar == seekBarMusic) {
                        callback?.onMusicVolumeChanged(progress)
                        tvMusicVolume.text = progress.toString()
                        musicVolume = progress
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        }

    /**
     * A null entity or null songType counts as unsupported; for example "4" gives true and "2"
     * gives false.
     */
    private val isSongTypeSupported: Boolean
        get() {
            val songType: String = musicEntity?.songType ?: return false
            // 仅歌曲类型 1、4、6 支持
            when (songType) {
                "1", "4", "6" -> return true
            }
            return false
        }

    /**
     * Each max is set before its progress; with the SeekBar default max of 100, a mic volume of
     * 110 would be clamped to 100.
     */
    private fun bindValues() {
        mBinding?.run {
            switchOriginal.isChecked = isOriginal
            seekBarMic.max = 130
            seekBarMic.progress = micVolume
            seekBarMusic.max = 100
            seekBarMusic.progress = musicVolume
            tvMicVolume.text = micVolume.toString()
            tvMusicVolume.text = musicVolume.toString()
            setMusicVolumeEnabled(isSongTypeSupported)
        }
    }

    /**
     * 设置控件可用状态
     *
     * @param enable true可用
     */
    private fun setMusicVolumeEnabled(enable: Boolean) {
        // All four flags are set together so the bar reacts to neither touch nor focus when
        // disabled.
        if (mBinding == null) {
            return
        }
        mBinding!!.seekBarMusic.isClickable = enable
        mBinding!!.seekBarMusic.isEnabled = enable
        mBinding!!.seekBarMusic.isSelected = enable
        mBinding!!.seekBarMusic.isFocusable = enable
    }

    private fun initRadioGroup() {
        mBinding!!.apply {
            // The checks here run before the listener is attached, so restoring the saved effect
            // is not reported; a value not listed leaves no button checked.
            radioGroup.clearCheck()
            // 音效值与单选按钮一一对应
            when (audioEffect) {
                16974592 -> radioGroup.check(R.id.defaultVoice)
                33620224 -> radioGroup.check(R.id.ktv)
                33620480 -> radioGroup.check(R.id.vocalConcert)
                33620736 -> radioGroup.check(R.id.studio)
                33620992 -> radioGroup.check(R.id.phonograph)
                33621248 -> radioGroup.check(R.id.virtualStereo)
                33621504 -> radioGroup.check(R.id.spacial)
                33621760 -> radioGroup.check(R.id.ethereal)
                33622016 -> radioGroup.check(R.id.d3voice)
                33751296 -> radioGroup.check(R.id.rnb)
                33751552 -> radioGroup.check(R.id.popular)
            }
            radioGroup.setOnCheckedChangeListener { _: RadioGroup?, checkedId: Int ->
                when (checkedId) {
                    R.id.defaultVoice -> {
                        callback?.onAudioEffectChanged(16974592)
                        audioEffect = 16974592
                    }
                    R.id.ktv -> {
                        callback?.onAudioEffectChanged(33620224)
                        audioEffect = 33620224
                    }
                    R.id.vocalConcert -> {
                        callback?.onAudioEffectChanged(33620480)
                        audioEffect = 33620480
                    }
                    R.id.studio -> {
                        callback?.onAudioEffectChanged(33620736)
                        audioEffect = 33620736
                    }
                    R.id.phonograph -> {
                        callback?.onAudioEffectChanged(33620992)
                        audioEffect = 33620992
                    }
                    R.id.virtualStereo -> {
                        callback?.onAudioEffectChanged(33621248)
                        audioEffect = 33621248
                    }
                    R.id.spacial -> {
                        callback?.onAudioEffectChanged(33621504)
                        audioEffect = 33621504
                    }
                    R.id.ethereal -> {
                        callback?.onAudioEffectChanged(33621760)
                        audioEffect = 33621760
                    }
                    R.id.d3voice -> {
                        callback?.onAudioEffectChanged(33622016)
                        audioEffect = 33622016
                    }
                    R.id.rnb -> {
                        callback?.onAudioEffectChanged(33751296)
                        audioEffect = 33751296
                    }
                    R.id.popular -> {
                        callback?.onAudioEffectChanged(33751552)
                        audioEffect = 33751552
                    }
                    else -> {
                        callback?.onAudioEffectChanged(33620224)
                        audioEffect = 33620224
                    }
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        KtvDialogSongConfigBinding.inflate(inflater)

    /**
     * Arguments must be set before show so initData can read them when the dialog starts.
     */
    fun showWithSettings(
        manager: FragmentManager,
        isOriginal: Boolean,
        micVolume: Int,
        musicVolume: Int,
        audioEffect: Int,
        liveMemberMusicEntity: LiveMemberMusicEntity?,
        callback: Callback2
    ) {
        val bundle = Bundle()
        bundle.putBoolean("key_is_original", isOriginal)
        bundle.putInt("key_mic_vol", micVolume)
        bundle.putInt("key_music_vol", musicVolume)
        bundle.putInt("key_current_audio_effect", audioEffect)
        bundle.putParcelable("key_live_member_music", liveMemberMusicEntity)
        arguments = bundle
        this.callback = callback
        super.show(manager)
    }

    override fun initData() {
        // initWindowParams
        resizePopupWindow(Gravity.BOTTOM, -1, DensityUtils.dp2px(400f).toInt())
        ViewUtils.click(mBinding!!.ivFinish) {
            this@MusicSettingDialog.dismiss()
        }
        arguments?.let {
            isOriginal = it.getBoolean("key_is_original", false)
            micVolume = it.getInt("key_mic_vol", 100)
            musicVolume = it.getInt("key_music_vol", 100)
            audioEffect = it.getInt("key_current_audio_effect", 33620224)
            val mMusicEntity: LiveMemberMusicEntity =
                it.getParcelable("key_live_member_music") ?: run {
                    ToastUtils2.show(getString(R.string.text_song_empty_can_not_adjust))
                    dismiss()
                    return
                }
            musicEntity = mMusicEntity
            bindValues()
            // set ListenerS
            mBinding!!.run {
                // Attached after bindValues so setting the initial progress does not reach the
                // callback.
                seekBarMic.setOnSeekBarChangeListener(seekBarListener)
                seekBarMusic.setOnSeekBarChangeListener(seekBarListener)
                // Switching off is allowed only for supported types. Otherwise the switch snaps
                // back on: setting isChecked to true fires this listener again with true, which
                // takes the else branch and reports onOriginalChanged(true).
                switchOriginal.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    if (!isChecked) {
                        if (isSongTypeSupported) {
                            this@MusicSettingDialog.isOriginal = isChecked
                            callback?.onOriginalChanged(isChecked)
                        } else {
                            this@MusicSettingDialog.isOriginal = true
                            // isPressed limits the toast to user touches, not programmatic
                            // changes.
                            if (buttonView.isPressed) {
                                ToastUtils2.show(getString(R.string.text_not_support_play_background_music))
                            }
                            switchOriginal.isChecked = true
                        }
                    } else {
                        this@MusicSettingDialog.isOriginal = isChecked
                        callback?.onOriginalChanged(isChecked)
                    }
                }
            }
            initRadioGroup()
        } ?: run {
            ToastUtils2.show("未知异常")
            dismiss()
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
    }
}
