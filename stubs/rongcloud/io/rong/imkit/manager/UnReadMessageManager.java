// Stand-in for RongCloud IMKit 4.x io.rong.imkit.manager.UnReadMessageManager.
package io.rong.imkit.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/** Tells each observer the unread total of its conversation types, at once and after every change. */
public class UnReadMessageManager {
    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new ConcurrentHashMap<>();

    private UnReadMessageManager() {
        RongIMClient.addChangeObserver(this::refreshAll);
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        if (observer == null) return;
        Conversation.ConversationType[] wanted = types == null ? new Conversation.ConversationType[0] : types;
        observers.put(observer, wanted);
        refresh(observer, wanted);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        if (observer != null) observers.remove(observer);
    }

    private void refreshAll() {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> entry : observers.entrySet()) {
            refresh(entry.getKey(), entry.getValue());
        }
    }

    private void refresh(IUnReadMessageObserver observer, Conversation.ConversationType[] types) {
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                if (observers.containsKey(observer)) observer.onCountChanged(count);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        }, types);
    }
}
