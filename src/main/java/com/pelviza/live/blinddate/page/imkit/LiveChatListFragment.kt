/*
 * Shows the live room's conversation list in a bottom-anchored dialog that fills the width, stands
 * 490 dp tall and does not dim what is behind it. The dialog hosts a child fragment made by
 * LiveChatListFragmentWrapper, which is given this dialog and a conversation-list URI. The dialog
 * closes when its close icon is tapped or when the message bus posts the finish-living-page value.
 */
package com.pelviza.live.blinddate.page.imkit

import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.pelviza.live.R
import com.pelviza.live.blinddate.page.imkit.message.LiveChatListFragmentWrapper
import io.rong.imlib.model.Conversation
import java.io.Serializable
import unnamed.DensityUtils
import unnamed.MessageBus
import unnamed.ViewUtils

class LiveChatListFragment : DialogFragment(), Serializable {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The observer follows this fragment's lifecycle, and only a value equal to the key itself
        // dismisses the dialog.
        MessageBus.get("key_finish_living_page").observe(this) {
            if (it == "key_finish_living_page") {
                dismiss()
            }
        }
        // The window is forced non-null, so this setup relies on the dialog already existing when
        // the view is created.
        val window = dialog?.window!!
        window.setDimAmount(0f)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        window.attributes = lp
        val view =
            inflater.inflate(R.layout.fragment_live_chat_list, window.findViewById(android.R.id.content), false)
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(490).toInt())
        window.setBackgroundDrawable(resources.getDrawable(R.drawable.shape_solid_white_top_round_15))

        // The wrapper receives this dialog instance itself.
        val fragment = LiveChatListFragmentWrapper.newInstance(this@LiveChatListFragment)

        // The URI combines the app's package name with the conversationlist path and sets both the
        // private and group conversation-type parameters to "false".
        val uri = Uri.parse("rong://" + requireActivity().applicationInfo.packageName).buildUpon()
            .appendPath("conversationlist")
            .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
            .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
            .build()

        fragment.setUri(uri)

        // Using the child fragment manager ties the nested list to this dialog, so it goes away
        // when the dialog is dismissed.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()

        val ivClose = view.findViewById<View>(R.id.ivClose)
        ViewUtils.click(ivClose!!) { dismiss() }

        return view
    }
}
