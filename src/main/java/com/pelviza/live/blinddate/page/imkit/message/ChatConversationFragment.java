/*
 * Extends the chat library's conversation fragment to gate outgoing text and voice input. Typed
 * text goes through onSendToggleClick, which checks a user relation for chats without a room id,
 * and then through sendWithWarning, which shows a warning dialog unless the user chose to skip it;
 * only after both does the text reach the superclass send. Voice input reaches the superclass only
 * after PermissionX reports the audio recording permission granted. Two MessageBus channels feed
 * text in: one sends it at once, the other puts a quick phrase into the input box held in the
 * extension field, which onCreateView must set first.
 */
package com.pelviza.live.blinddate.page.imkit.message;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.entity.UserRelationBean;
import com.pelviza.live.blinddate.page.imkit.ChatActivity;
import com.pelviza.live.lib.common.widget.dialog.AlertDialog;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import io.rong.imkit.RongExtension;
import io.rong.imkit.fragment.ConversationFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.MessageBus;
import unnamed.Logger;
import unnamed.PreferenceStore;
import unnamed.TextExtensions;
import unnamed.ToastUtils2;

public class ChatConversationFragment extends ConversationFragment {

    /**
     * Input bar looked up in the superclass layout by onCreateView. It is null until then, or if
     * that layout has no view with this id, which is why the quick phrase observer checks it.
     */
    public RongExtension extension;

    // Static helpers that let the inner callbacks reach the fragment and the superclass behaviour.
    public static void sendPhoneMessage(ChatConversationFragment fragment, View v, String text) {
        // All three send helpers end in super.onSendToggleClick, not in this class's override, so
        // calling them skips the relation checks and the warning dialog. Calling onSendToggleClick
        // instead would run the checks again.
        fragment.callSuperSendToggleClick(v, text);
    }

    /**
     * Lets the anonymous observers read the field; it can return null as described for the field.
     */
    public static RongExtension getExtension(ChatConversationFragment fragment) {
        return fragment.extension;
    }

    public static void superVoiceInputToggleTouch(ChatConversationFragment fragment, View v, MotionEvent event) {
        // Reached only from the permission result callback once recording is granted; it hands the
        // original view and touch event to the superclass.
        fragment.callSuperVoiceInputToggleTouch(v, event);
    }

    public static void sendTextDirectly(ChatConversationFragment fragment, View v, String text) {
        fragment.callSuperSendToggleClick(v, text);
    }

    public static void sendTextAfterConfirm(ChatConversationFragment fragment, View v, String text) {
        fragment.callSuperSendToggleClick(v, text);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass builds the layout, so the extension lookup must come after this call.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        extension = (RongExtension) rootView.findViewById(R.id.rc_extension);
        return rootView;
    }

    @Override
    public void onSendToggleClick(View v, String text) {
        FragmentActivity activity = getActivity();
        // Outside ChatActivity nothing happens: the text is neither sent nor reported, because the
        // room id, format argument and user relation all come from that activity.
        if (activity != null && activity instanceof ChatActivity) {
            ChatActivity chatActivity = (ChatActivity) activity;
            String roomId = chatActivity.getRoomId();
            // The text is reformatted before any check, so the emptiness test in sendWithWarning
            // sees the formatted result, not the raw input.
            text = TextExtensions.formatText(chatActivity.getTextFormatArgument(), text);
            // A non-empty room id skips every relation check and goes straight to sendWithWarning;
            // only chats without one are checked against the relation.
            if (TextUtils.isEmpty(roomId)) {
                // Takes the relation from ChatActivity, or the cached copy when that is null. When
                // both are null the message goes on without checks.
                UserRelationBean userRelation = resolveUserRelation(ChatActivity.getUserRelation());
                if (userRelation != null) {
                    String hasBlack = userRelation.getHasBlack();
                    // Flags are compared with the string "1"; any other value, null included,
                    // counts as off. A blocked relation stops here with a toast and nothing is
                    // sent.
                    if ("1".equals(hasBlack)) {
                        ToastUtils2.show("拉黑状态未解除,不能进行此操作");
                        return;
                    }

                    String friendChatSwitch = userRelation.getFriendChatSwitch();
                    // The sender must be a friend only when the friend-chat switch is "1".
                    // Example: hasBlack "0", friendChatSwitch "1", isFriend "0" shows a toast and
                    // sends nothing, while the same relation with friendChatSwitch "0" goes on to
                    // sendWithWarning.
                    if ("1".equals(friendChatSwitch)) {
                        String isFriend = userRelation.isFriend();
                        if ("1".equals(isFriend)) {
                            sendWithWarning(activity, v, text);
                        } else {
                            ToastUtils2.show("你还不是对方好友,不能进行此操作");
                        }
                    } else {
                        sendWithWarning(activity, v, text);
                    }
                } else {
                    sendWithWarning(activity, v, text);
                }
            } else {
                sendWithWarning(activity, v, text);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Registered once, when the view is made, with the activity as owner rather than the
            // fragment. Bus text goes straight to the superclass send and skips the block and
            // friend checks and the warning dialog.
            MessageBus.get("key_bus_send_phone", String.class).observe(activity, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    sendPhoneMessage(ChatConversationFragment.this, null, s);
                }
            });
        }
        // The phrase replaces the input text instead of being sent, and the cursor moves to its
        // end; for example "hello" puts it at index 5. Null or empty phrases are ignored, and so
        // is any phrase while the extension is missing.
        MessageBus.get("key_bus_select_quick_phrase", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Logger.debug("ChatConversationFragment", "==> s" + s);
                if (!TextUtils.isEmpty(s)) {
                    if (getExtension(ChatConversationFragment.this) != null) {
                        EditText editText = getExtension(ChatConversationFragment.this).getInputEditText();
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
            }
        });
    }

    @Override
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        FragmentActivity activity = getActivity();
        // The permission request runs on every touch of the voice toggle. When the host is not
        // ChatActivity the touch is dropped.
        if (activity != null && activity instanceof ChatActivity) {
            PermissionBuilder builder = PermissionX.init(activity).permissions(Manifest.permission.RECORD_AUDIO);
            // Makes PermissionX call the explain callback before the system prompt as well as
            // after a denial; beforeRequest tells the two cases apart and picks the message.
            builder.explainReasonBeforeRequest();
            builder.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                @Override
                public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> permissions, boolean beforeRequest) {
                    if (beforeRequest) {
                        scope.showRequestReasonDialog(permissions, getString(R.string.permission_explain_reason_13), "确定", "取消");
                    } else {
                        scope.showRequestReasonDialog(permissions, "请在设置中开启以下权限", "确定", "取消");
                    }
                }
            });
            // Called when the permission can no longer be asked for from the app; it points the
            // user to the system settings.
            builder.onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> permissions) {
                    scope.showForwardToSettingsDialog(permissions, "你需要去设置中开启权限", "确定", "取消");
                }
            });
            builder.request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                    // The saved view and touch event reach the superclass only if every requested
                    // permission is granted; otherwise the touch is dropped with a toast.
                    if (allGranted) {
                        superVoiceInputToggleTouch(ChatConversationFragment.this, v, event);
                    } else {
                        ToastUtils2.show("缺少必要权限!");
                    }
                }
            });
        }
    }

    @Nullable
    public final UserRelationBean resolveUserRelation(UserRelationBean userRelation) {
        if (userRelation != null) {
            return userRelation;
        }
        return PreferenceStore.get("KEY_USER_RELATION", null, UserRelationBean.class);
    }

    public final void sendWithWarning(Context context, View v, String text) {
        // Empty text, including text that the formatting step emptied, ends here with no dialog
        // and no message.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Stored preference, false by default, so the dialog keeps showing until the user switches
        // on the ignore row.
        Boolean ignore = PreferenceStore.get("KEY_IGNORE_WARNING_MSG_TEXT", Boolean.FALSE);
        if (ignore) {
            sendTextDirectly(this, v, text);
        } else {
            AlertDialog.Builder mAlertBuilder = new AlertDialog.Builder(context);
            mAlertBuilder.setContentView(R.layout.dialog_dynamic_green_tip);
            String warningTips = context.getString(R.string.green_text_warning_tip);
            // Confirm sends the captured text through the superclass and then closes the dialog.
            // No other control in this dialog sends.
            mAlertBuilder.setOnClickListener(R.id.tvConfirm, new Function2<View, AlertDialog, Unit>() {
                @Override
                public Unit invoke(View view, AlertDialog dialog) {
                    sendTextAfterConfirm(ChatConversationFragment.this, view, text);
                    dialog.dismiss();
                    return null;
                }
            });
            mAlertBuilder.setText(R.id.tvContent, warningTips);
            AlertDialog dialog = mAlertBuilder.create();
            ImageView arrow = (ImageView) dialog.getView(R.id.ivArrow);
            // The arrow comes from the created dialog, so this listener is attached after create()
            // rather than on the builder.
            dialog.setOnClickListener(R.id.llIgnore, new Function2<View, AlertDialog, Unit>() {
                @Override
                public Unit invoke(View view, AlertDialog alertDialog) {
                    // Each tap flips the arrow's selected state and stores it at once. The choice
                    // therefore holds even if the dialog is closed without confirming, and the
                    // next send skips the dialog.
                    boolean checked = !arrow.isSelected();
                    arrow.setSelected(checked);
                    PreferenceStore.put("KEY_IGNORE_WARNING_MSG_TEXT", checked);
                    return null;
                }
            });
            dialog.show();
        }
    }

    /**
     * Private bridges to the superclass methods, so the static helpers and anonymous callbacks can
     * reach super behaviour, which an inner class cannot call directly.
     */
    private void callSuperSendToggleClick(View v, String text) {
        super.onSendToggleClick(v, text);
    }

    private void callSuperVoiceInputToggleTouch(View v, MotionEvent event) {
        super.onVoiceInputToggleTouch(v, event);
    }

}
