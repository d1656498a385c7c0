// Stand-in for RongCloud IMKit 4.x io.rong.imkit.fragment.ConversationListFragment (plain list of the kept conversations).
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Lists the connected user's conversations of the types named in the uri's query parameters
 * (private and group when none), newest first. Clicks go to the behaviour listener set through
 * RongIM; an unconsumed click opens the conversation.
 */
public class ConversationListFragment extends Fragment {
    private Uri uri;
    private final List<Conversation> conversations = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private final Runnable refresher = this::refresh;

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            if (listener == null || !listener.onConversationClick(view.getContext(), view, conversation)) {
                RongIM.getInstance().startConversation(view.getContext(), conversation.getConversationType(),
                        conversation.getConversationTargetId(), conversation.getUIConversationTitle(), null);
            }
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
            return listener != null && listener.onConversationLongClick(view.getContext(), view, adapter.getItem(position));
        });
        return listView;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIMClient.addChangeObserver(refresher);
        refresh();
    }

    @Override
    public void onStop() {
        RongIMClient.removeChangeObserver(refresher);
        super.onStop();
    }

    private Conversation.ConversationType[] shownTypes() {
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (uri != null) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                if (uri.getQueryParameter(type.getName()) != null) types.add(type);
            }
        }
        if (types.isEmpty()) {
            types.add(Conversation.ConversationType.PRIVATE);
            types.add(Conversation.ConversationType.GROUP);
        }
        return types.toArray(new Conversation.ConversationType[0]);
    }

    private void refresh() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                conversations.clear();
                conversations.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, shownTypes());
    }

    /** The latest message's line: a text's words, else the push text its sender gave for it, else its type. */
    private static String summary(Conversation conversation) {
        MessageContent content = conversation.getLatestMessage();
        if (content == null) return "";
        if (content instanceof TextMessage) return ((TextMessage) content).getContent();
        String pushContent = conversation.getLatestPushContent();
        return TextUtils.isEmpty(pushContent) ? "[" + content.getClass().getSimpleName() + "]" : pushContent;
    }

    private final class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public UIConversation getItem(int position) {
            Conversation conversation = conversations.get(position);
            return new UIConversation(conversation.getConversationType(), conversation.getTargetId(),
                    RongIM.getConversationTitle(conversation.getConversationType(), conversation.getTargetId()));
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView portrait = new ImageView(context);
            TextView text = new TextView(context);
            row.addView(portrait, new LinearLayout.LayoutParams(size, size));
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            Conversation conversation = conversations.get(position);
            UIConversation item = getItem(position);
            int unread = conversation.getUnreadMessageCount();
            text.setText(item.getUIConversationTitle() + (unread > 0 ? " (" + unread + ")" : "")
                    + "\n" + summary(conversation));
            portrait.setOnClickListener(v -> {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener != null) listener.onConversationPortraitClick(context, item.getConversationType(), item.getConversationTargetId());
            });
            portrait.setOnLongClickListener(v -> {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationPortraitLongClick(context, item.getConversationType(), item.getConversationTargetId());
            });
            return row;
        }
    }
}
