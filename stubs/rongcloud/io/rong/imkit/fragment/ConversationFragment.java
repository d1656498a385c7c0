// Stand-in for RongCloud IMKit 4.x io.rong.imkit.fragment.ConversationFragment (plain message list with an input bar).
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Shows the messages of the conversation named by the hosting activity's intent data
 * (rong://{package}/conversation/{type}?targetId=..), and sends text typed in its RongExtension
 * (view id rc_extension). Each line is named by its sender's name from the app's user-info provider.
 * Opening it marks the conversation read.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType;
    private String targetId;
    private RongExtension extension;
    private ArrayAdapter<String> adapter;
    private final Runnable refresher = this::refresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        readTarget();
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        extension = new RongExtension(inflater.getContext());
        int id = getResources().getIdentifier("rc_extension", "id", inflater.getContext().getPackageName());
        extension.setId(id != 0 ? id : View.generateViewId());
        Button voice = new Button(inflater.getContext());
        voice.setText("Voice");
        voice.setOnTouchListener((v, event) -> {
            onVoiceInputToggleTouch(v, event);
            return true;
        });
        extension.addView(voice, 0);
        Button send = new Button(inflater.getContext());
        send.setText("Send");
        send.setOnClickListener(v -> {
            onSendToggleClick(v, extension.getInputEditText().getText().toString());
            extension.getInputEditText().getText().clear();
        });
        extension.addView(send);
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.addChangeObserver(refresher);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (targetId != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
        }
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.removeChangeObserver(refresher);
        super.onStop();
    }

    /** Sends non-empty text as a TextMessage to this conversation. */
    public void onSendToggleClick(View v, String text) {
        if (TextUtils.isEmpty(text) || targetId == null) return;
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, TextMessage.obtain(text)), null, null, null);
    }

    /** Voice input needs a recorder, which this stand-in has not; the touch is taken and ignored. */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
    }

    private void readTarget() {
        FragmentActivity activity = getActivity();
        Uri data = activity == null ? null : activity.getIntent().getData();
        if (data == null) return;
        targetId = data.getQueryParameter("targetId");
        String typeName = data.getLastPathSegment();
        conversationType = Conversation.ConversationType.PRIVATE;
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(typeName)) conversationType = type;
        }
    }

    private void refresh() {
        if (targetId == null || adapter == null) return;
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, Integer.MAX_VALUE,
                new RongIMClient.ResultCallback<List<Message>>() {
                    @Override
                    public void onSuccess(List<Message> messages) {
                        List<String> lines = new ArrayList<>();
                        for (Message message : messages) {
                            String body = message.getContent() instanceof TextMessage
                                    ? ((TextMessage) message.getContent()).getContent()
                                    : "[" + message.getContent().getClass().getSimpleName() + "]";
                            lines.add(RongIM.getUserName(message.getSenderUserId()) + ": " + body);
                        }
                        Collections.reverse(lines);
                        adapter.clear();
                        adapter.addAll(lines);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                    }
                });
    }
}
