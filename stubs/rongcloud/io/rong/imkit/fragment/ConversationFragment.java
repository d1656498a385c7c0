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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Shows the messages of the conversation named by the hosting activity's intent data
 * (rong://{package}/conversation/{type}?targetId=..), and sends text typed in its RongExtension
 * (view id rc_extension), or a voice clip recorded while its voice button is held. Each line is
 * named by its sender's name from the app's user-info provider. Opening it marks the conversation
 * read.
 */
public class ConversationFragment extends Fragment {
    /**
     * onCreateView reads the target from the intent before it builds the list and the input bar.
     * onStart registers refresher as a RongIMClient change observer and onStop removes it, so the
     * list redraws on changes only while the fragment is started. onResume clears the unread state
     * and loads the full history, which refresh reverses before it shows one "name: body" line per
     * message.
     */
    private static final String HOLD_TO_TALK = "按住 说话";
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
        voice.setText(HOLD_TO_TALK);
        voice.setOnTouchListener((v, event) -> {
            onVoiceInputToggleTouch(v, event);
            return true;
        });
        extension.addView(voice, 0);
        Button send = new Button(inflater.getContext());
        send.setText("发送");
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

    /**
     * Press and hold to record, release to send a voice message of the whole seconds held (one at
     * least). This stand-in has no microphone: the clip is silence of that length.
     */
    public void onVoiceInputToggleTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((TextView) v).setText("松开 发送");
            return;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL) return;
        ((TextView) v).setText(HOLD_TO_TALK);
        // Whole seconds, rounded down: a 2.7 s hold gives 2700 / 1000 = 2 seconds, and a 0.9 s
        // hold gives 0, which shows the too-short toast below and sends nothing.
        int seconds = (int) ((event.getEventTime() - event.getDownTime()) / 1000);
        if (event.getActionMasked() == MotionEvent.ACTION_CANCEL || targetId == null) return;
        if (seconds < 1) {
            Toast.makeText(v.getContext(), "说话时间太短", Toast.LENGTH_SHORT).show();
            return;
        }
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, VoiceMessage.obtain(silence(seconds), seconds)), null, null, null);
    }

    /** A WAV clip of [seconds] of silence (8 kHz, 16 bit, mono). */
    private static byte[] silence(int seconds) {
        int data = seconds * 8000 * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + data).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return wav.array();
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
                                    : message.getContent() instanceof VoiceMessage
                                    ? "[语音] " + ((VoiceMessage) message.getContent()).getDuration() + "秒"
                                    : !TextUtils.isEmpty(message.getPushContent()) ? message.getPushContent()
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
