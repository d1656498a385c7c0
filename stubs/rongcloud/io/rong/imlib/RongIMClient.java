// Stand-in for RongCloud IMLib 4.x io.rong.imlib.RongIMClient: an in-process IM with conversations kept in memory.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * No server is reached. Connecting with any non-empty token makes that token the current user id.
 * A sent message is stored in the sender's conversation, delivered to the receive listener as the
 * target would get it, and stored in the target's conversation (private chats; chat rooms are not
 * listed). Callbacks arrive on the main looper.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static OnReceiveMessageWrapperListener receiveListener;
    private static ConnectionStatusListener statusListener;
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<Runnable> changeObservers = new CopyOnWriteArrayList<>();

    static {
        messageTypes.put(TextMessage.class.getName(), TextMessage.class);
    }

    private String currentUserId;
    private final Set<String> joinedChatRooms = new HashSet<>();
    /** owner user id -> conversation key -> record; insertion order kept, newest moved last. */
    private final Map<String, LinkedHashMap<String, Record>> store = new HashMap<>();
    private int nextMessageId = 1;

    private static final class Record {
        final Conversation.ConversationType type;
        final String targetId;
        final List<Message> messages = new ArrayList<>();
        int unread;
        boolean listed = true;

        Record(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ---- static setup -------------------------------------------------------------------------

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Registers a custom message type; it must have a public (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (messageTypes) {
            messageTypes.put(type.getName(), type);
        }
    }

    /** Stand-in hook: run (on the main looper) after any change to conversations or unread counts. */
    public static void addChangeObserver(Runnable observer) {
        changeObservers.add(observer);
    }

    public static void removeChangeObserver(Runnable observer) {
        changeObservers.remove(observer);
    }

    /** Stand-in hook: tells the change observers that shown data (e.g. a cached name) changed. */
    public static void notifyChanged() {
        changed();
    }

    // ---- connection ---------------------------------------------------------------------------

    public void connect(String token, int timeLimit, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> { if (callback != null) callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT); });
            return;
        }
        synchronized (this) {
            if (token.equals(currentUserId)) {
                post(() -> { if (callback != null) callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST); });
                return;
            }
            currentUserId = token;
            joinedChatRooms.clear();
        }
        post(() -> {
            notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
            if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) callback.onSuccess(token);
        });
        changed();
    }

    public void disconnect() {
        signOff(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        signOff(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void signOff(ConnectionStatusListener.ConnectionStatus status) {
        synchronized (this) {
            if (currentUserId == null) return;
            currentUserId = null;
            joinedChatRooms.clear();
        }
        post(() -> notifyStatus(status));
        changed();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    // ---- messages -----------------------------------------------------------------------------

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        ErrorCode error = null;
        Message received = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.APP_NOT_CONNECT;
            } else if (message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                    || message.getContent() == null) {
                error = ErrorCode.PARAMETER_ERROR;
            } else if (message.getConversationType() == Conversation.ConversationType.CHATROOM
                    && !joinedChatRooms.contains(message.getTargetId())) {
                error = ErrorCode.NOT_IN_CHATROOM;
            } else {
                String me = currentUserId;
                message.setSenderUserId(me);
                message.setSentTime(System.currentTimeMillis());
                message.setMessageId(nextMessageId++);
                boolean chatRoom = message.getConversationType() == Conversation.ConversationType.CHATROOM;
                if (!chatRoom) keep(me, message.getConversationType(), message.getTargetId(), message, false);
                received = Message.obtain(message.getConversationType() == Conversation.ConversationType.PRIVATE
                        ? me : message.getTargetId(), message.getConversationType(), decode(message.getContent()));
                received.setSenderUserId(me);
                received.setSentTime(message.getSentTime());
                received.setMessageId(nextMessageId++);
                if (message.getConversationType() == Conversation.ConversationType.PRIVATE
                        && !message.getTargetId().equals(me)) {
                    keep(message.getTargetId(), Conversation.ConversationType.PRIVATE, me, received, true);
                }
            }
        }
        final ErrorCode failure = error;
        final Message delivered = received;
        post(() -> {
            if (callback == null) return;
            if (failure != null) {
                callback.onError(message, failure);
            } else {
                callback.onAttached(message);
                callback.onSuccess(message);
            }
        });
        if (delivered != null) {
            post(() -> {
                OnReceiveMessageWrapperListener listener = receiveListener;
                if (listener != null) listener.onReceived(delivered, 0, false, false);
            });
            changed();
        }
    }

    private void keep(String owner, Conversation.ConversationType type, String targetId, Message message, boolean incoming) {
        int flag = flagOf(message.getContent());
        if ((flag & MessageTag.ISPERSISTED) == 0) return;
        LinkedHashMap<String, Record> conversations = store.get(owner);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            store.put(owner, conversations);
        }
        String key = type.getValue() + "|" + targetId;
        Record record = conversations.remove(key);
        if (record == null) record = new Record(type, targetId);
        conversations.put(key, record);
        record.listed = true;
        record.messages.add(message);
        if (incoming && flag == MessageTag.ISCOUNTED) record.unread++;
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    /** Rebuilds the content the way a receiver would, from encode() and the type's (byte[]) constructor. */
    private static MessageContent decode(MessageContent content) {
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(content.getClass().getName());
        }
        if (type == null) return content;
        try {
            Constructor<? extends MessageContent> constructor = type.getConstructor(byte[].class);
            return constructor.newInstance((Object) content.encode());
        } catch (ReflectiveOperationException e) {
            return content;
        }
    }

    private Record record(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null || type == null) return null;
        LinkedHashMap<String, Record> conversations = store.get(currentUserId);
        return conversations == null ? null : conversations.get(type.getValue() + "|" + targetId);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        List<Message> result = new ArrayList<>();
        synchronized (this) {
            Record record = record(type, targetId);
            if (record != null) {
                for (int i = record.messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    Message message = record.messages.get(i);
                    if (oldestMessageId <= 0 || message.getMessageId() < oldestMessageId) result.add(message);
                }
            }
        }
        post(() -> callback.onSuccess(result));
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation> result = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, Record> conversations = currentUserId == null ? null : store.get(currentUserId);
            if (conversations != null) {
                List<Conversation.ConversationType> wanted = types == null || types.length == 0
                        ? Arrays.asList(Conversation.ConversationType.values()) : Arrays.asList(types);
                for (Record record : conversations.values()) {
                    if (!record.listed || !wanted.contains(record.type)) continue;
                    Message last = record.messages.isEmpty() ? null : record.messages.get(record.messages.size() - 1);
                    result.add(new Conversation(record.type, record.targetId, last == null ? 0 : last.getSentTime(),
                            record.unread, last == null ? null : last.getContent()));
                }
            }
        }
        Collections.reverse(result);
        post(() -> {
            if (callback != null) callback.onSuccess(result);
        });
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        synchronized (this) {
            LinkedHashMap<String, Record> conversations = currentUserId == null ? null : store.get(currentUserId);
            if (conversations != null) {
                List<Conversation.ConversationType> wanted = Arrays.asList(types);
                for (Record record : conversations.values()) {
                    if (record.listed && wanted.contains(record.type)) count += record.unread;
                }
            }
        }
        final int total = count;
        post(() -> callback.onSuccess(total));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        syncRead(type, targetId, Long.MAX_VALUE);
        post(() -> {
            if (callback != null) callback.onSuccess(true);
        });
    }

    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                           OperationCallback callback) {
        syncRead(type, targetId, timestamp);
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
    }

    private void syncRead(Conversation.ConversationType type, String targetId, long timestamp) {
        synchronized (this) {
            Record record = record(type, targetId);
            if (record == null || record.unread == 0) return;
            int unread = 0;
            for (Message message : record.messages) {
                if (message.getSentTime() > timestamp && !message.getSenderUserId().equals(currentUserId)
                        && flagOf(message.getContent()) == MessageTag.ISCOUNTED) unread++;
            }
            record.unread = Math.min(record.unread, unread);
        }
        changed();
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       IRongCallback.ISendMessageCallback callback) {
        ErrorCode error = getCurrentUserId() == null ? ErrorCode.APP_NOT_CONNECT : null;
        Message receipt = Message.obtain(targetId, type, null);
        post(() -> {
            if (callback == null) return;
            if (error != null) {
                callback.onError(receipt, error);
            } else {
                callback.onAttached(receipt);
                callback.onSuccess(receipt);
            }
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean removed;
        synchronized (this) {
            Record record = record(type, targetId);
            removed = record != null && record.listed;
            if (record != null) {
                record.listed = false;
                record.unread = 0;
            }
        }
        post(() -> {
            if (callback != null) callback.onSuccess(removed);
        });
        changed();
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        synchronized (this) {
            Record record = record(type, targetId);
            if (record != null) {
                for (int i = record.messages.size() - 1; i >= 0; i--) {
                    if (recordTime <= 0 || record.messages.get(i).getSentTime() <= recordTime) record.messages.remove(i);
                }
                if (record.messages.isEmpty()) record.unread = 0;
            }
        }
        post(() -> {
            if (callback != null) callback.onSuccess();
        });
        changed();
    }

    // ---- chat rooms ---------------------------------------------------------------------------

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) {
                error = ErrorCode.APP_NOT_CONNECT;
            } else if (TextUtils.isEmpty(chatRoomId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                joinedChatRooms.add(chatRoomId);
            }
        }
        final ErrorCode failure = error;
        post(() -> {
            if (callback == null) return;
            if (failure != null) callback.onError(failure);
            else callback.onSuccess();
        });
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        ErrorCode error = null;
        synchronized (this) {
            if (currentUserId == null) error = ErrorCode.APP_NOT_CONNECT;
            else joinedChatRooms.remove(chatRoomId);
        }
        final ErrorCode failure = error;
        post(() -> {
            if (callback == null) return;
            if (failure != null) callback.onError(failure);
            else callback.onSuccess();
        });
    }

    // ---- plumbing -----------------------------------------------------------------------------

    private static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    private static void changed() {
        post(() -> {
            for (Runnable observer : changeObservers) observer.run();
        });
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener = statusListener;
        if (listener != null) listener.onChanged(status);
    }

    // ---- callback and code types --------------------------------------------------------------

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        /** left: messages still to come in this batch; offline: the message was kept while offline. */
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            UNCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            CONN_USER_BLOCKED(6, "User blocked by admin"),
            SIGN_OUT(12, "user sign out");

            private final int value;
            private final String message;

            ConnectionStatus(int value, String message) {
                this.value = value;
                this.message = message;
            }

            public int getValue() {
                return value;
            }

            public String getMessage() {
                return message;
            }
        }
    }

    public enum ErrorCode {
        NOT_IN_CHATROOM(23406, "Not in the chat room."),
        RC_NET_CHANNEL_INVALID(30001, "Socket does not exist"),
        RC_MSG_RESP_TIMEOUT(30003, "Socket response timeout"),
        APP_NOT_CONNECT(33001, "Not connected."),
        BIZ_ERROR_DATABASE_ERROR(33002, "Database error"),
        PARAMETER_ERROR(33003, "Invalid parameter.");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004),
        RC_CONN_USER_BLOCKED(31009),
        RC_CONNECTION_EXIST(34001),
        RC_CONNECT_TIMEOUT(34006);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS(0),
        DATABASE_OPEN_ERROR(33002);

        private final int value;

        DatabaseOpenStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
