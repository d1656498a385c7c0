/*
 * Shows a centred dialog with an audio error message and a confirm button that dismisses it.
 * newInstance stores the message in the arguments. initData sizes the window, reads the message
 * back and wires the button, falling back to a default text when the key is absent.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelviza.live.blinddate.databinding.DialogLocalAudioErrorBinding
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment
import unnamed.DensityUtils
import unnamed.click

class LocalAudioErrorDialog : BaseDialogFragment<DialogLocalAudioErrorBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLocalAudioErrorBinding {
        return DialogLocalAudioErrorBinding.inflate(inflater)
    }

    override fun initData() {
        setWindowLayout(Gravity.CENTER, DensityUtils.getScreenWidth(), getDialogHeight())

        val arg = arguments
        // Without a binding or arguments there is nothing to fill in, so the dialog closes at
        // once.
        if (mBinding == null || arg == null) {
            dismiss()
            return
        }

        mBinding!!.tvContent.text = arg.getString(
            "key_local_audio_error_msg",
            "麦克风采集异常，请尝试重新进入房间来解决"
        )

        mBinding!!.btnConfirm.click {
            dismiss()
        }

    }

    override fun onPrepare(savedInstanceState: Bundle?) {

    }

    companion object Factory {
        fun newInstance(message: String): LocalAudioErrorDialog {
            return LocalAudioErrorDialog().apply {
                arguments = Bundle().apply {
                    putString("key_local_audio_error_msg", message)
                }
            }
        }
    }
}
