/*
 * Wraps the RongIM SDK for the app: a lazily created singleton connects with a stored or given
 * token, sends text, gift and group-invite messages, joins and leaves chat rooms, and feeds user
 * and group profiles into the SDK caches. Each incoming text message carries a JSON body whose
 * "eventId" picks which of three owned dispatchers gets it: the room listeners, the drift
 * listeners or the message handler. Send and join failures pass through handleConnectError, which
 * reconnects on a few error codes, and connection status changes arrive in onChanged, which may
 * log the user out. Several operations are cold RxJava Observables that emit 0 and then complete
 * on success.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.text.TextUtils;

import com.pelviza.live.R;
import com.pelviza.live.blinddate.CustomApplication;
import com.pelviza.live.blinddate.entity.im.InviteJoinGroupBean;
import com.pelviza.live.blinddate.entity.live.ShortUserInfo;
import com.pelviza.live.blinddate.entity.message.GroupDetailBean;
import com.pelviza.live.blinddate.tools.im.CustomImInviteMessage;
import com.pelviza.live.blinddate.tools.im.CustomImSendGiftMessage;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云管理器
 */
public class IMManager implements RongIMClient.ConnectionStatusListener {

    /**
     * Group and private conversation types, kept as a ready-made argument for the methods here
     * that take a type array, such as addUnReadObserver and syncReadStatus.
     */
    public static final Conversation.ConversationType[] conversationTypes = {
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.PRIVATE
    };

    /**
     * volatile is what makes the double-checked locking in getInstance work: another thread can
     * never see a reference to an instance that is only half built.
     */
    public static volatile IMManager instance;
    //连接超时时间
    public int connectTimeout = 360;
    /**
     * Resolved once from ServiceLocator in the constructor and used for the group detail and user
     * brief requests.
     */
    public BlindDateApi apiService;
    public RongIMClient rongClient;
    //聊天室消息监听器管理类
    public final RoomListenerManager roomListenerManager;
    //消息处理器
    public final MessageHandler messageHandler;
    //漂流瓶消息监听管理器
    public final DriftListenerManager driftListenerManager;

    /**
     * Each field holds only the latest subscription from fetchUserInfo or refreshGroupInfo, and
     * every new request overwrites it. So disposeRequests cancels only the most recent request of
     * each kind, not earlier ones still running.
     */
    public Disposable userInfoDisposable;
    public Disposable groupInfoDisposable;

    /**
     * The first null check skips the lock once the instance exists, and the second, inside the
     * lock, stops two threads that both saw null from each building one. The constructor installs
     * process-wide SDK listeners, so going through this accessor keeps a single registration.
     */
    public static IMManager getInstance() {
        if (instance == null) {
            synchronized (IMManager.class) {
                if (instance == null) {
                    instance = new IMManager();
                }
            }
        }
        return instance;
    }

    /**
     * The three dispatchers are assigned before the receive listener is installed, because that
     * listener routes into them as soon as messages arrive.
     */
    public IMManager() {
        apiService = ServiceLocator.getInstance().get(BlindDateApi.class);
        rongClient = RongIMClient.getInstance();
        roomListenerManager = new RoomListenerManager();
        messageHandler = new MessageHandler();
        driftListenerManager = new DriftListenerManager();
        //接收消息的监听器
        RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offLine) {
                // Logging comes before any filtering, so offline messages are logged too, subject
                // to the environment and content checks inside logMessageDetails.
                logMessageDetails(false, message);
                // Offline messages are never routed to any dispatcher or handler here.
                if (offLine) {  //过滤离线消息
                    return true;
                }
                MessageContent content = message.getContent();
                if (!(content instanceof TextMessage)) {
                    return false;
                }
                // The text body is expected to be JSON. A parse failure is only logged and leaves
                // the defaults "" and 0. For example, a plain body "hello" throws JSONException,
                // innerCode stays 0, and the method returns false below.
                String jsonString = ((TextMessage) content).getContent();
                String conversationType = "";
                int innerCode = 0;
                try {
                    JSONObject json = new JSONObject(jsonString);
                    conversationType = json.optString("conversationType", "");
                    innerCode = json.optInt("eventId", 0);
                } catch (JSONException e) {
                    Logger.error("IMManager", e);
                }
                // Zero covers a missing eventId, one that optInt cannot read as a number, and a
                // failed parse; all of these are passed back unhandled.
                if (innerCode == 0) {
                    return false;
                }
                // Four codes go to both the room listeners and the message handler, a long list
                // goes only to the room listeners, four go only to the drift listeners, and 114
                // goes only to the handler. Any other code is dropped but still counted as
                // handled.
                switch (innerCode) {
                    case 102:
                    case 106:
                    case 110:
                    case 401:
                        //系统邀请消息不分发给聊天室监听器
                        if (!"SYSTEMINVITE".equals(conversationType)) {
                            roomListenerManager.dispatch(message);
                        }
                        messageHandler.handle(message);
                        break;
                    case 101:
                    case 103:
                    case 104:
                    case 105:
                    case 107:
                    case 108:
                    case 109:
                    case 111:
                    case 113:
                    case 116:
                    case 117:
                    case 119:
                    case 121:
                    case 122:
                    case 201:
                    case 202:
                    case 203:
                    case 204:
                    case 205:
                    case 206:
                    case 207:
                    case 208:
                    case 209:
                    case 210:
                    case 211:
                    case 212:
                    case 302:
                    case 303:
                    case 304:
                    case 311:
                    case 312:
                    case 313:
                    case 314:
                    case 315:
                    case 402:
                    case 501:
                    case 502:
                    case 503:
                    case 504:
                    case 505:
                    case 506:
                    case 507:
                        roomListenerManager.dispatch(message);
                        break;

                    //漂流瓶消息统一通知
                    case 112:
                    case 115:
                    case 118:
                    case 120:
                        driftListenerManager.dispatch(message);
                        break;

                    case 114:
                        messageHandler.handle(message);
                        break;

                    default:
                        break;
                }
                return true;
            }
        });
        // From here on, SDK connection status changes are delivered to onChanged on this instance.
        RongIM.setConnectionStatusListener(this);
    }

    /**
     * 退出聊天室
     *
     * @param chatRoomId
     */
    public void quitChatRoom(String chatRoomId) {
        // The outcome is only logged. Unlike sending and joining, a failure here does not go
        // through handleConnectError and nothing is reported to the caller.
        rongClient.quitChatRoom(chatRoomId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Logger.info("IMManager", "-------> 融云 退出聊天室成功 chatRoomId=" + chatRoomId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Logger.info("IMManager", "-------> 融云 退出聊天室失败 chatRoomId=" + chatRoomId + errorCode.getValue());
            }
        });
    }

    //连接IM sdk
    public void connectIm() {
        // The token comes from UserInfoManager. When it is null or empty, nothing happens at all,
        // not even a log line.
        final String token = UserInfoManager.INSTANCE.loadImToken();
        if (!TextUtils.isEmpty(token)) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    Logger.info("IMManager", "IM连接成功 " + s);
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    // RC_CONNECTION_EXIST means a connection is already in place, so it is not
                    // logged as a failure. No other error is retried here.
                    if (!errorCode.equals(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST)) {
                        Logger.info("IMManager", "IM连接失败 errorCode=" + errorCode.getValue());
                    }
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                    Logger.info("IMManager", "IM数据库打开 " + databaseOpenStatus.getValue());
                }
            });
        }
    }

    /**
     * Calls connectIm only when the code's int value matches one of four SDK errors, and ignores
     * any other code. connectIm never calls back into this method, so the two cannot loop.
     */
    public final void handleConnectError(RongIMClient.ErrorCode errorCode) {
        int value = errorCode.getValue();
        if (value == RongIMClient.ErrorCode.BIZ_ERROR_DATABASE_ERROR.getValue()
                || value == RongIMClient.ErrorCode.RC_NET_CHANNEL_INVALID.getValue()
                || value == RongIMClient.ErrorCode.RC_MSG_RESP_TIMEOUT.getValue()
                || value == RongIMClient.ErrorCode.APP_NOT_CONNECT.getValue()) {
            connectIm();
        }
    }

    //更新用户信息缓存
    public void updateUserInfoCache(ShortUserInfo info) {
        // Builds the SDK's UserInfo from the id, nickname and avatar URL, then pushes it into the
        // SDK user cache so conversation views can show that profile.
        UserInfo rongYunUserInfo = new UserInfo(info.getUserId(),
                info.getNickName(), Uri.parse(info.getAvatarUrl()));
        Logger.error("IMManager", "融云--更新用户信息 " + info.getNickName());
        io.rong.imkit.RongIM.getInstance().refreshUserInfoCache(rongYunUserInfo);
    }

    /**
     * 移除未读消息监听
     *
     * @param observer
     */
    public void removeUnReadObserver(IUnReadMessageObserver observer) {
        UnReadMessageManager.getInstance().removeObserver(observer);
    }

    /**
     * 发送会话消息
     */
    public Observable<Integer> sendChatRoomMessage(String targetId, String content) {
        // Sends to the CHATROOM type. Like sendTextMessage, nothing is sent until the returned
        // Observable is subscribed.
        return sendTextMessage(Conversation.ConversationType.CHATROOM, targetId, content);
    }

    /**
     * 特殊消息--送礼
     *
     * @param gift
     */
    public void sendGiftMessage(Conversation.ConversationType type, CustomImSendGiftMessage gift, GiftSendCallback callback) {
        // The message goes to the gift's recipient uid in the conversation type the caller picks.
        // The same "[收到礼物]" text is passed as both push content and push data.
        io.rong.imlib.model.Message message1 = io.rong.imlib.model.Message.obtain(gift.getToUid(), type, gift);
        String sDes = "[收到礼物]";
        RongIM.getInstance().sendMessage(message1, sDes, sDes, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                if (callback != null) {
                    // Prefers the PAG effect and falls back to getGiftEffects only when it is null
                    // or empty. For example, PAG "" and effects "x" give "x", while PAG "p" gives
                    // "p" whatever the other value is.
                    String giftEffects = gift.getGiftEffectsPag();
                    if (TextUtils.isEmpty(giftEffects)) {
                        giftEffects = gift.getGiftEffects();
                    }
                    callback.onGiftSent(message, giftEffects, gift.getGiftPlayType());
                }
                Logger.info("IMManager", "custom消息发送成功");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                // A reconnect attempt may start before the caller's onError runs. The callback is
                // optional on both paths.
                handleConnectError(errorCode);
                if (callback != null) {
                    callback.onError(message, errorCode);
                }
                Logger.info("IMManager", "custom消息发送失败");
            }
        });
    }

    /**
     * 邀请加群会话
     *
     * @param inviteJoinGroup
     */
    public void sendGroupInvite(InviteJoinGroupBean inviteJoinGroup) {
        // Always sent as a PRIVATE message to the invite's toUid. Success and failure are only
        // logged, and failure also goes through handleConnectError; no caller is told.
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(inviteJoinGroup.getToUid(), Conversation.ConversationType.PRIVATE, CustomImInviteMessage.obtain(inviteJoinGroup));
        String sDes = "邀请加群通知";
        String sBrief = "邀请您加群";
        RongIM.getInstance().sendMessage(message, sDes, sBrief, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                //消息发送成功后回调
                Logger.info("IMManager", "custom消息发送成功");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                //消息发送失败后回调的方法
                Logger.info("IMManager", "custom消息发送失败");
                handleConnectError(errorCode);
            }
        });
    }

    /**
     * 发送IM聊天室消息
     *
     * @param conversationType
     * @param targetId
     * @param content
     * @return
     */
    public Observable<Integer> sendTextMessage(Conversation.ConversationType conversationType, String targetId, String content) {
        // Cold Observable: every subscription sends the message again. It emits a single 0 and
        // completes on success, or fails with ImException carrying the SDK code. The isDisposed
        // checks only silence a disposed subscriber; the send itself still happens.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Integer> emitter) throws Exception {
                rongClient.sendMessage(conversationType, targetId,
                        TextMessage.obtain(content),
                        null, null, new IRongCallback.ISendMessageCallback() {

                            @Override
                            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                int code = errorCode.getValue();
                                Logger.info("IMManager", "发送 IM 聊天室消息失败 errorCode=" + code + " errorMessage=" + errorCode.getMessage() + " message=" + message);
                                // handleConnectError may start connectIm before the error reaches
                                // the subscriber. This Observable does not retry on its own.
                                handleConnectError(errorCode);
                                if (!emitter.isDisposed()) {
                                    emitter.onError(new ImException(code, errorCode.getMessage()));
                                }
                            }

                            @Override
                            public void onSuccess(io.rong.imlib.model.Message message) {
                                Logger.info("IMManager", "发送 IM 聊天室消息成功 " + message);
                                if (!emitter.isDisposed()) {
                                    emitter.onNext(0);
                                    emitter.onComplete();
                                }
                            }

                            @Override
                            public void onAttached(io.rong.imlib.model.Message message) {

                            }
                        });
            }
        });
    }

    /**
     * 注册群组信息
     */
    public void registerGroupInfoProvider() {
        // The provider always returns null at once and starts refreshGroupInfo. The real group
        // data reaches the SDK later through refreshGroupInfoCache.
        RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String s) {
                refreshGroupInfo(s);
                return null;
            }
        }, true);
    }

    /**
     * 刷新用户信息
     */
    public void refreshUserInfo(String userId, UserInfoCallback callback) {
        // Fetches the requested user with the callback, then the current user without one. Both
        // requests write userInfoDisposable, so the second overwrites the first's reference.
        fetchUserInfo(userId, callback);
        fetchUserInfo(UserInfoManager.loadUserId(), null);
    }

    /**
     * 注册用户信息
     */
    public void registerUserInfoProvider() {
        // Preloads the current user's info before installing the provider. The provider itself
        // returns null and fills the cache asynchronously through fetchUserInfo and then
        // updateUserInfoCache.
        fetchUserInfo(UserInfoManager.loadUserId(), null);
        RongIM.UserInfoProvider provider = s -> {
            fetchUserInfo(s, null);
            return null;
        };
        RongIM.setUserInfoProvider(provider, true);
    }

    /**
     * 添加未读消息监听
     */
    public void addUnReadObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        UnReadMessageManager.getInstance().addObserver(conversationTypes, observer);
    }

    /**
     * 同步会话红点
     */
    public void syncReadStatus(Conversation.ConversationType[] conversationTypes) {
        // For each conversation of the given types: clear local unread status, send a read receipt
        // for private or group conversations only, then sync read status at the conversation's
        // sent time. A null or empty list and any error do nothing.
        io.rong.imlib.RongIMClient.getInstance().getConversationList(new io.rong.imlib.RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (conversations == null || conversations.size() <= 0) {
                    return;
                }
                for (Conversation conversation : conversations) {
                    RongIM.getInstance().clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), null);
                    // Read receipts are limited to private and group conversations; every other
                    // type is only cleared locally and synced.
                    if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE || conversation.getConversationType() == Conversation.ConversationType.GROUP) {
                        RongIMClient.getInstance().sendReadReceiptMessage(
                                conversation.getConversationType(),
                                conversation.getTargetId(),
                                conversation.getSentTime(), new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {

                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode code) {

                                    }
                                });
                    }
                    // This runs for every conversation, including those that skipped the read
                    // receipt above.
                    RongIMClient.getInstance().syncConversationReadStatus(conversation.getConversationType(),
                            conversation.getTargetId(),
                            conversation.getSentTime(), null);
                }
            }

            @Override
            public void onError(io.rong.imlib.RongIMClient.ErrorCode errorCode) {

            }
        }, conversationTypes);
    }

    /**
     * Unlike connectIm, this takes the token as a parameter and reports the outcome. Every
     * onError, including an invalid token or a blocked account, passes through retryWhen with
     * RetryWithDelay, so whether those cases are resubscribed depends on that class. Each
     * resubscription calls RongIM.connect again.
     */
    public Observable<Integer> connectImWithRetry(String imToken) {
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Integer> emitter) throws Exception {
                RongIM.connect(imToken, connectTimeout, new io.rong.imlib.RongIMClient.ConnectCallback() {

                    //连接服务器回调
                    @Override
                    public void onSuccess(String s) {
                        Logger.info("IMManager", "-------> IM连接成功 " + s);
                        if (!emitter.isDisposed()) {
                            emitter.onNext(0);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                        Logger.info("IMManager", "-------> 融云 IM 数据库打开 " + databaseOpenStatus.getValue());
                    }

                    @Override
                    public void onError(io.rong.imlib.RongIMClient.ConnectionErrorCode errorCode) {
                        Logger.info("IMManager", "-------> 融云IM连接失败 errorCode=" + errorCode.getValue());
                        if (!emitter.isDisposed()) {
                            // Invalid token, timeout and blocked account become ApiException with
                            // a readable message. An existing connection counts as success, and
                            // any other code becomes ImException.
                            if (errorCode.equals(io.rong.imlib.RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT)) {
                                emitter.onError(new ApiException(errorCode.getValue(), "imToken 无效"));
                            } else if (errorCode.equals(io.rong.imlib.RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT)) {
                                emitter.onError(new ApiException(errorCode.getValue(), "im 连接超时"));
                            } else if (errorCode.equals(io.rong.imlib.RongIMClient.ConnectionErrorCode.RC_CONN_USER_BLOCKED)) {
                                emitter.onError(new ApiException(errorCode.getValue(), "账号被封禁"));
                            } else if (errorCode.equals(io.rong.imlib.RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST)) {  //已连接时视为成功
                                emitter.onNext(0);
                                emitter.onComplete();
                            } else {
                                emitter.onError(new ImException(errorCode.getValue(), "无法连接 IM 服务器"));
                            }
                        }
                    }
                });
            }
        })
                .retryWhen(new RetryWithDelay(30, 3000));
    }

    /**
     * 断开连接
     */
    public void disconnect2() {
        RongIM.getInstance().disconnect();
    }

    /**
     * 取消融云请求
     */
    public void disposeRequests() {
        // The null checks are needed because each field is set only when its first request is
        // subscribed.
        if (userInfoDisposable != null) {
            userInfoDisposable.dispose();
        }
        if (groupInfoDisposable != null) {
            groupInfoDisposable.dispose();
        }
    }

    /**
     * 刷新群组信息
     *
     * @param groupId
     */
    @SuppressLint("CheckResult")
    public final void refreshGroupInfo(String groupId) {
        // Posts {"groupId": groupId} to the group detail API. The result becomes a Group with id,
        // name and avatar Uri and is pushed into the SDK group cache. The Disposable from
        // subscribe is not kept; cancelling goes through groupInfoDisposable, captured in
        // doOnSubscribe.
        Map<String, Object> params = new HashMap<>();
        params.put("groupId", groupId);
        apiService.getGroupDetail(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> {
                    groupInfoDisposable = disposable;
                })
                .subscribe(
                        (GroupDetailBean bean) -> {
                            Group group = new Group(bean.getGroupId(), bean.getGroupName(),
                                    Uri.parse(bean.getAvatarUrl()));
                            RongIM.getInstance().refreshGroupInfoCache(group);
                        },
                        (Throwable e) -> {
                            // Failures are only logged, and the cached group stays as it was.
                            Logger.error("IMManager", "获取群组信息失败,更新群组缓存信息失败: " + e.getMessage());
                        }
                );
    }

    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        // Only four statuses are acted on; every other status is only logged. Network loss shows a
        // toast, through the ThreadPool, only while the app is in the foreground.
        Logger.info("IMManager", "-------> ConnectionStatus value=" + connectionStatus.getValue() + " message=" + connectionStatus.getMessage());
        if (connectionStatus.equals(ConnectionStatus.NETWORK_UNAVAILABLE)) {
            if (CustomApplication.getInstance().isForeground()) {
                ThreadPool threadPool = ThreadPool.getInstance();
                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils2.show("网络差");
                    }
                });
            }
        } else if (connectionStatus.equals(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT)) {
            // Being kicked by another client logs out first and then shows the toast, while a
            // blocked account shows the toast first and then logs out.
            LoginManager.Holder.get().logout(true, false, false, false);
            ToastUtils2.show(CustomApplication.getContext().getString(R.string.text_kick_multi_device_login));
        } else if (connectionStatus.equals(ConnectionStatus.CONN_USER_BLOCKED)) {
            ToastUtils2.show(CustomApplication.getContext().getString(R.string.text_user_account_blocked_by_admin));
            LoginManager.Holder.get().logout(false, true, true, false);
        } else if (connectionStatus.equals(ConnectionStatus.TOKEN_INCORRECT)) {
            ToastUtils2.show("TOKEN_INCORRECT(-1)");
            // An incorrect token shows the raw status text and hands recovery to LoginManager
            // instead of logging out here.
            LoginManager.Holder.get().handleTokenIncorrect();
        }
    }

    @SuppressLint("CheckResult")
    public final void fetchUserInfo(String userId, @Nullable final UserInfoCallback callback) {
        // A null or empty id returns at once: no request is made and the callback is never called.
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("userId", userId);
        // Posts {"userId": userId} to the user brief API. The Disposable from subscribe is not
        // kept; cancelling goes through userInfoDisposable.
        apiService.getUserBriefData(params)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(disposable -> {
                    userInfoDisposable = disposable;
                })
                .subscribe(
                        (ShortUserInfo info) -> {
                            // The callback runs before the SDK cache update. On failure it is
                            // never called, so callers get no error signal.
                            if (callback != null) {
                                callback.onUserInfo(info);
                            }
                            updateUserInfoCache(info);
                        },
                        (Throwable e) -> {
                            Logger.error("IMManager", "获取用户信息失败,更新用户缓存信息失败: " + e.getMessage());
                        }
                );
    }

    /**
     * 加入聊天室
     *
     * @param chatRoomId
     * @return
     */
    public Observable<Integer> joinChatRoom2(String chatRoomId) {
        // Cold Observable that joins on each subscription and emits a single 0 on success. On
        // failure, handleConnectError runs first and then the subscriber gets ImException with the
        // SDK code and a fixed message.
        return Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<Integer> emitter) {
                rongClient.joinChatRoom(chatRoomId, -1, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                        Logger.info("IMManager", "-------> 融云 加入聊天室成功 chatRoomId=" + chatRoomId);
                        if (!emitter.isDisposed()) {
                            emitter.onNext(0);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        Logger.info("IMManager", "-------> 融云 加入聊天室失败 code=" + errorCode.getValue() + " message=" + errorCode.getMessage());
                        handleConnectError(errorCode);
                        if (!emitter.isDisposed()) {
                            emitter.onError(new ImException(errorCode.getValue(), "加入聊天室失败,请尝试重启APP解决"));
                        }
                    }
                });
            }
        });
    }

    ///////////漂流瓶相关/////////////
    public void registerOnDriftListener(DriftListener listener) {
        // These register and unregister methods only pass listeners to the dispatchers that the
        // receive listener routes eventIds into.
        driftListenerManager.registerOnDriftListener(listener);
    }

    //////////服务器聊天室消息监听相关///////

    public void registerOnRoomListener(RoomListener listener) {
        roomListenerManager.registerOnRoomListener(listener);
    }

    public void unRegisterOnDriftListener(DriftListener listener) {
        driftListenerManager.unRegisterOnDriftListener(listener);
    }

    public void unRegisterOnRoomListener(RoomListener listener) {
        roomListenerManager.unRegisterOnRoomListener(listener);
    }

    //////////服务器聊天室消息监听相关///////

    /**
     * 格式化消息对象, 打印到控制台
     *
     * @param isSendMessage
     * @param message
     */
    public final void logMessageDetails(boolean isSendMessage, io.rong.imlib.model.Message message) {
        // Skipped entirely in the PROD and PRE_RELEASE environments, and for non-text content.
        ServiceLocator.Environment environment = ServiceLocator.getInstance().getEnvironment();
        if (environment == ServiceLocator.Environment.PROD
                || environment == ServiceLocator.Environment.PRE_RELEASE) {
            return;
        }
        MessageContent content = message.getContent();
        if (!(content instanceof TextMessage)) {
            return;
        }
        String jsonString = ((TextMessage) content).getContent();
        // Collects type, sender, target and formatted sent time into a small JSON object, then
        // prints it with the raw body. isSendMessage changes only the direction prefix; in this
        // class it is only passed false.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("conversationType", message.getConversationType());
            jsonObject.put("senderUserId", message.getSenderUserId());
            jsonObject.put("targetId", message.getTargetId());
            jsonObject.put("sendTime", DateUtils.normalizeDate(message.getSentTime(), "yyyy-MM-dd HH:mm:ss"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("IMManager", (isSendMessage ? "----->>>sendMessage:" : "<<<-----receiveMessage") + " " + jsonObject + " " + jsonString);
    }

    /**
     * 退出登录
     */
    public void logout() {
        RongIM.getInstance().logout();
    }

    /**
     * Used by sendGiftMessage. onGiftSent gets the chosen effect string, PAG preferred, plus the
     * play type. onError runs after handleConnectError has already seen the code.
     */
    public interface GiftSendCallback {
        void onGiftSent(io.rong.imlib.model.Message message, String giftEffects, String giftPlayType);

        void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode);
    }
}
