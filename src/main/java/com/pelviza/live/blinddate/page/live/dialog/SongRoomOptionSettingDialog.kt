/*
 * Shows a menu of three song-room settings, each opening its own settings dialog for the room
 * named in the arguments. initData reads the room name and type, closes on an empty name, and only
 * then wires the three entries. The position entry also passes the room type on, because that
 * dialog uses it to decide how many mics to list.
 */
package com.pelviza.live.blinddate.page.live.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelviza.live.blinddate.databinding.KtvDialogSingOptionSettingBinding
import com.pelviza.live.blinddate.page.live.ktv.dialog.ChangeGiftForPlaySong
import com.pelviza.live.lib.common.widget.dialog.BaseDialogFragment
import unnamed.ViewUtils

class SongRoomOptionSettingDialog : BaseDialogFragment<KtvDialogSingOptionSettingBinding>() {
    /**
     * Both values are read from the arguments in initData. liveRoomType is only forwarded to the
     * position dialog.
     */
    private var roomName = ""
    private var liveRoomType = ""

    override fun initViews() {
        fullDialog()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): KtvDialogSingOptionSettingBinding {
        return KtvDialogSingOptionSettingBinding.inflate(inflater)
    }

    /**
     * Every entry follows the same pattern. With an activity, the new dialog is shown on the
     * activity's fragment manager and this menu closes. Without one, the new dialog is shown on
     * this fragment's child manager and the menu stays open, since the new dialog belongs to it.
     */
    private fun bindOptionItems() {
        if (binding != null) {
            ViewUtils.click(binding.containerGiftSetting) {
                val dialog = ChangeGiftForPlaySong.newInstance(roomName)
                if (activity != null) {
                    dialog.show(requireActivity().supportFragmentManager)
                    dismiss()
                } else {
                    dialog.show(childFragmentManager)
                }
            }

            ViewUtils.click(binding.containerOverTakeSetting) {
                val dialog = SongOverTakePriceSettingDialog.FACTORY.newInstance(roomName)
                if (activity != null) {
                    dialog.show(requireActivity().supportFragmentManager)
                    dismiss()
                } else {
                    dialog.show(childFragmentManager)
                }
            }

            ViewUtils.click(binding.containerPositionSetting) {
                val dialog = SongPositionSettingDialog.newInstance(roomName, liveRoomType)
                if (activity != null) {
                    dialog.show(requireActivity().supportFragmentManager)
                    dismiss()
                } else {
                    dialog.show(childFragmentManager)
                }
            }
        }
    }

    override fun initData() {
        setupDialogWindow()
        val bundle = arguments
        if (bundle == null) {
            dismiss()
        } else {
            // The defaults make both strings non-null; a missing room name becomes empty and is
            // caught below.
            roomName = bundle.getString(KEY_LIVE_ROOM_NAME,"")
            liveRoomType = bundle.getString(KEY_LIVE_ROOM_TYPE,"")
            // Returning here leaves the entries unwired, so the closing menu opens nothing.
            if (roomName.isEmpty()) {
                dismiss()
                return
            }
        }

        bindOptionItems()
    }

    override fun onRestoreData(savedInstanceState: Bundle?) {

    }


    companion object {
        /**
         * This key differs from the one SongPositionSettingDialog uses, since each dialog reads
         * only its own arguments.
         */
        private const val KEY_LIVE_ROOM_NAME = "key_live_room_name"
        private const val KEY_LIVE_ROOM_TYPE = "key_live_room_type"
        fun newInstance(roomName: String, liveRoomType: String): SongRoomOptionSettingDialog {
            return SongRoomOptionSettingDialog().apply {
                val bundle = Bundle()
                bundle.putString(KEY_LIVE_ROOM_NAME, roomName)
                bundle.putString(KEY_LIVE_ROOM_TYPE, liveRoomType)
                arguments = bundle
            }
        }
    }
}
