// Stand-in for RongCloud IMLib 4.x io.rong.imlib.RongIMClient: an IM client of the server stand-in's IM paths.
package io.rong.imlib;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * Talks to the IM paths ("im/...") of the app's server at its base-URL setting (system property
 * app.base_url, else the string resource base_url): connecting checks the token there, a message to a
 * user, a group or a chat room goes there, and a poll loop takes what reaches this client (a second
 * connection of the same user, or a ban, ends it with its status). The conversations of each user signed
 * in here are kept on this device (chat rooms are not listed). Calls run in order on one worker thread;
 * callbacks arrive on the main looper.
 */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-worker");
        t.setDaemon(true);
        return t;
    });
    private static final int POLL_TIMEOUT_MS = 10_000;

    private static OnReceiveMessageWrapperListener receiveListener;
    private static ConnectionStatusListener statusListener;
    /** Message types by their tag's name (the name they travel under). */
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<Runnable> changeObservers = new CopyOnWriteArrayList<>();

    static {
        registerMessageType(TextMessage.class);
    }

    /** The token of the connection asked for last; the user and the server's session once it took it. */
    private String token;
    private String currentUserId;
    private String session;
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

    /** An error answer of the server, with its code. */
    private static final class Refused extends Exception {
        final int code;

        Refused(int code, String message) {
            super(message);
            this.code = code;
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

    /** Registers a message type; it must have a public (byte[]) constructor. */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        synchronized (messageTypes) {
            messageTypes.put(objectName(type), type);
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
            if (token.equals(this.token)) {
                post(() -> { if (callback != null) callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST); });
                return;
            }
            this.token = token;
        }
        post(() -> notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING));
        WORKER.execute(() -> {
            dropSession();
            String userId;
            String opened;
            try {
                JSONObject answer = call("im/connect", POLL_TIMEOUT_MS, new Field("token", token));
                userId = answer.getString("userId");
                opened = answer.getString("session");
            } catch (Refused | IOException | JSONException e) {
                ConnectionErrorCode code = ConnectionErrorCode.RC_CONNECT_TIMEOUT;
                ConnectionStatusListener.ConnectionStatus status = null;
                if (e instanceof Refused && ((Refused) e).code == ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT.getValue()) {
                    code = ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT;
                    status = ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT;
                } else if (e instanceof Refused && ((Refused) e).code == ConnectionErrorCode.RC_CONN_USER_BLOCKED.getValue()) {
                    code = ConnectionErrorCode.RC_CONN_USER_BLOCKED;
                    status = ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED;
                }
                synchronized (this) {
                    if (token.equals(this.token)) this.token = null;
                }
                final ConnectionErrorCode failure = code;
                final ConnectionStatusListener.ConnectionStatus reported = status;
                post(() -> {
                    if (callback != null) callback.onError(failure);
                    if (reported != null) notifyStatus(reported);
                });
                return;
            }
            synchronized (this) {
                if (!token.equals(this.token)) {
                    quietly("im/disconnect", new Field("session", opened));
                    return;
                }
                currentUserId = userId;
                session = opened;
            }
            poll(opened);
            post(() -> {
                if (callback != null) callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                if (callback != null) callback.onSuccess(userId);
            });
            changed();
        });
    }

    /** Forgets the open session and closes it at the server (on the worker). */
    private void dropSession() {
        String old;
        synchronized (this) {
            old = session;
            session = null;
            currentUserId = null;
        }
        if (old != null) quietly("im/disconnect", new Field("session", old));
    }

    public void disconnect() {
        signOff(ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
    }

    public void logout() {
        signOff(ConnectionStatusListener.ConnectionStatus.SIGN_OUT);
    }

    private void signOff(ConnectionStatusListener.ConnectionStatus status) {
        synchronized (this) {
            if (token == null) return;
            token = null;
        }
        WORKER.execute(this::dropSession);
        post(() -> notifyStatus(status));
        changed();
    }

    public synchronized String getCurrentUserId() {
        return currentUserId;
    }

    /** Takes what reaches [polled] until the session ends; a kick or a ban is reported. */
    private void poll(String polled) {
        Thread thread = new Thread(() -> {
            while (isSession(polled)) {
                JSONObject answer;
                try {
                    answer = call("im/poll", POLL_TIMEOUT_MS, new Field("session", polled));
                } catch (Refused | IOException | JSONException e) {
                    pause();
                    continue;
                }
                JSONArray messages = answer.optJSONArray("messages");
                for (int i = 0; messages != null && i < messages.length(); i++) receive(polled, messages.optJSONObject(i));
                switch (answer.optString("status")) {
                    case "KICKED":
                        ended(polled, ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                        return;
                    case "BLOCKED":
                        ended(polled, ConnectionStatusListener.ConnectionStatus.CONN_USER_BLOCKED);
                        return;
                    case "ENDED":
                        return;
                    default:
                        break;
                }
            }
        }, "im-poll");
        thread.setDaemon(true);
        thread.start();
    }

    private synchronized boolean isSession(String polled) {
        return polled.equals(session);
    }

    private void ended(String polled, ConnectionStatusListener.ConnectionStatus status) {
        synchronized (this) {
            if (!polled.equals(session)) return;
            session = null;
            currentUserId = null;
            token = null;
        }
        post(() -> notifyStatus(status));
        changed();
    }

    private void receive(String polled, JSONObject json) {
        if (json == null) return;
        Class<? extends MessageContent> type;
        synchronized (messageTypes) {
            type = messageTypes.get(json.optString("objectName"));
        }
        if (type == null) return;
        MessageContent content;
        try {
            content = type.getConstructor(byte[].class).newInstance((Object) json.optString("content").getBytes(StandardCharsets.UTF_8));
        } catch (ReflectiveOperationException e) {
            return;
        }
        Message message = Message.obtain(json.optString("targetId"), Conversation.ConversationType.setValue(json.optInt("type")), content);
        message.setSenderUserId(json.optString("senderUserId"));
        message.setSentTime(json.optLong("sentTime"));
        message.setPushContent(json.optString("pushContent"));
        boolean offline = json.optBoolean("offline");
        synchronized (this) {
            if (!polled.equals(session)) return;
            message.setMessageId(nextMessageId++);
            if (message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                keep(currentUserId, message.getConversationType(), message.getTargetId(), message, true);
            }
        }
        post(() -> {
            OnReceiveMessageWrapperListener listener = receiveListener;
            if (listener != null) listener.onReceived(message, 0, false, offline);
        });
        changed();
    }

    // ---- messages -----------------------------------------------------------------------------

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        WORKER.execute(() -> {
            ErrorCode error = null;
            String sending;
            synchronized (this) {
                sending = session;
                if (sending == null) {
                    error = ErrorCode.APP_NOT_CONNECT;
                } else if (message.getConversationType() == null || TextUtils.isEmpty(message.getTargetId())
                        || message.getContent() == null) {
                    error = ErrorCode.PARAMETER_ERROR;
                } else {
                    message.setSenderUserId(currentUserId);
                    message.setMessageId(nextMessageId++);
                    message.setPushContent(pushContent);
                }
            }
            if (error == null) {
                registerMessageType(message.getContent().getClass());
                try {
                    JSONObject answer = call("im/send", POLL_TIMEOUT_MS, new Field("session", sending),
                            new Field("type", message.getConversationType().getValue()),
                            new Field("targetId", message.getTargetId()),
                            new Field("objectName", objectName(message.getContent().getClass())),
                            new Field("content", new String(message.getContent().encode(), StandardCharsets.UTF_8)),
                            new Field("pushContent", pushContent));
                    message.setSentTime(answer.optLong("sentTime", System.currentTimeMillis()));
                } catch (Refused e) {
                    error = errorOf(e.code);
                } catch (IOException | JSONException e) {
                    error = ErrorCode.RC_NET_CHANNEL_INVALID;
                }
            }
            if (error == null) {
                synchronized (this) {
                    if (sending.equals(session) && message.getConversationType() != Conversation.ConversationType.CHATROOM) {
                        keep(currentUserId, message.getConversationType(), message.getTargetId(), message, false);
                    }
                }
                changed();
            }
            final ErrorCode failure = error;
            post(() -> {
                if (callback == null) return;
                if (failure != null) {
                    callback.onError(message, failure);
                } else {
                    callback.onAttached(message);
                    callback.onSuccess(message);
                }
            });
        });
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

    /** The name a message type travels under: its tag's value, else its class name. */
    private static String objectName(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        return tag == null ? type.getName() : tag.value();
    }

    private Record record(Conversation.ConversationType type, String targetId) {
        if (currentUserId == null || type == null) return null;
        LinkedHashMap<String, Record> conversations = store.get(currentUserId);
        return conversations == null ? null : conversations.get(type.getValue() + "|" + targetId);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        WORKER.execute(() -> {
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
        });
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        WORKER.execute(() -> {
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
                                record.unread, last == null ? null : last.getContent(), last == null ? null : last.getPushContent()));
                    }
                }
            }
            Collections.reverse(result);
            post(() -> {
                if (callback != null) callback.onSuccess(result);
            });
        });
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        WORKER.execute(() -> {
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
        });
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        WORKER.execute(() -> {
            syncRead(type, targetId, Long.MAX_VALUE);
            post(() -> {
                if (callback != null) callback.onSuccess(true);
            });
        });
    }

    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                           OperationCallback callback) {
        WORKER.execute(() -> {
            syncRead(type, targetId, timestamp);
            post(() -> {
                if (callback != null) callback.onSuccess();
            });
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
        WORKER.execute(() -> {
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
        });
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        WORKER.execute(() -> {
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
        });
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime,
                                     boolean cleanRemote, OperationCallback callback) {
        WORKER.execute(() -> {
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
        });
    }

    // ---- chat rooms ---------------------------------------------------------------------------

    public void joinChatRoom(String chatRoomId, int defMessageCount, OperationCallback callback) {
        chatRoom("im/joinChatRoom", chatRoomId, callback);
    }

    public void quitChatRoom(String chatRoomId, OperationCallback callback) {
        chatRoom("im/quitChatRoom", chatRoomId, callback);
    }

    private void chatRoom(String path, String chatRoomId, OperationCallback callback) {
        WORKER.execute(() -> {
            String current;
            synchronized (this) {
                current = session;
            }
            ErrorCode error = null;
            if (current == null) {
                error = ErrorCode.APP_NOT_CONNECT;
            } else if (TextUtils.isEmpty(chatRoomId)) {
                error = ErrorCode.PARAMETER_ERROR;
            } else {
                try {
                    call(path, POLL_TIMEOUT_MS, new Field("session", current), new Field("chatRoomId", chatRoomId));
                } catch (Refused e) {
                    error = errorOf(e.code);
                } catch (IOException | JSONException e) {
                    error = ErrorCode.RC_NET_CHANNEL_INVALID;
                }
            }
            final ErrorCode failure = error;
            post(() -> {
                if (callback == null) return;
                if (failure != null) callback.onError(failure);
                else callback.onSuccess();
            });
        });
    }

    // ---- plumbing -----------------------------------------------------------------------------

    /** One field of a request's JSON body. */
    private static final class Field {
        final String name;
        final Object value;

        Field(String name, Object value) {
            this.name = name;
            this.value = value;
        }
    }

    /** POSTs the fields as JSON to the server's [path]; the answer's data, or Refused with the answer's code. */
    private static JSONObject call(String path, int timeoutMs, Field... fields) throws IOException, JSONException, Refused {
        JSONObject body = new JSONObject();
        for (Field field : fields) body.put(field.name, field.value);
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(timeoutMs);
            connection.setReadTimeout(timeoutMs);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String text;
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                text = in == null ? "{}" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject answer = new JSONObject(text);
            int code = answer.optInt("code");
            if (code != 200) throw new Refused(code, answer.optString("msg"));
            JSONObject data = answer.optJSONObject("data");
            return data == null ? new JSONObject() : data;
        } finally {
            connection.disconnect();
        }
    }

    private static void quietly(String path, Field... fields) {
        try {
            call(path, POLL_TIMEOUT_MS, fields);
        } catch (Refused | IOException | JSONException ignored) {
            // the session is left either way
        }
    }

    /** The server's address: the system property app.base_url, else the app's string resource base_url. */
    private static String baseUrl() throws IOException {
        String url = System.getProperty("app.base_url");
        if (url == null) {
            try {
                Application app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                url = app.getString(app.getResources().getIdentifier("base_url", "string", app.getPackageName()));
            } catch (ReflectiveOperationException | RuntimeException e) {
                throw new IOException("no base_url", e);
            }
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static ErrorCode errorOf(int code) {
        for (ErrorCode error : ErrorCode.values()) if (error.getValue() == code) return error;
        return ErrorCode.RC_MSG_RESP_TIMEOUT;
    }

    private static void pause() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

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
        FORBIDDEN_IN_CHATROOM(23408, "Forbidden in the chat room."),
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
