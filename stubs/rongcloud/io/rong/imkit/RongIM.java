// Stand-in for RongCloud IMKit 4.x io.rong.imkit.RongIM (kit facade over the RongIMClient stand-in).
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Static facade that passes connect, send, unread, remove, logout and listener calls on to
 * RongIMClient, and keeps user and group info in concurrent maps. The two name lookups fill those
 * maps from the providers, asking each id at most once until the next connect (a new user provider
 * also resets this for users). refreshUserInfoCache and refreshGroupInfoCache fill the maps
 * directly, then call RongIMClient.notifyChanged so observers redraw.
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    private static UserInfoProvider userInfoProvider;
    private static GroupInfoProvider groupInfoProvider;
    private static ConversationListBehaviorListener conversationListBehaviorListener;
    private static final Map<String, UserInfo> userCache = new ConcurrentHashMap<>();
    private static final Map<String, Group> groupCache = new ConcurrentHashMap<>();
    /** ids already handed to a provider: each is asked once a connection, its answer comes later through the cache. */
    private static final Set<String> asked = Collections.synchronizedSet(new HashSet<String>());

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        connect(token, -1, callback);
    }

    public static void connect(String token, int timeLimit, RongIMClient.ConnectCallback callback) {
        asked.clear();
        RongIMClient.getInstance().connect(token, timeLimit, callback);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    /**
     * The isCacheUserInfo flag is ignored here, whereas in the kit it decides whether fetched user
     * info is cached; this stub caches every non-null answer.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        userInfoProvider = provider;
        asked.clear();
    }

    /**
     * The isCacheGroupInfo flag is ignored as well, and unlike setUserInfoProvider this does not
     * clear the asked ids.
     */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    /** Stand-in helper for the kit's fragments. */
    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    /** Stand-in helper: the name shown for a conversation (cache, then provider, else the id). */
    public static String getConversationTitle(Conversation.ConversationType type, String targetId) {
        if (type == Conversation.ConversationType.GROUP) {
            Group group = groupCache.get(targetId);
            if (group == null && groupInfoProvider != null && asked.add("g:" + targetId)) {
                group = groupInfoProvider.getGroupInfo(targetId);
                if (group != null) groupCache.put(targetId, group);
            }
            return group != null && group.getName() != null ? group.getName() : targetId;
        }
        return getUserName(targetId);
    }

    /** Stand-in helper: a user's name as the chat shows it (cache, then provider, else the id). */
    public static String getUserName(String userId) {
        UserInfo user = userCache.get(userId);
        if (user == null && userInfoProvider != null && asked.add("u:" + userId)) {
            user = userInfoProvider.getUserInfo(userId);
            if (user != null) userCache.put(userId, user);
        }
        return user != null && user.getName() != null ? user.getName() : userId;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) return;
        userCache.put(userInfo.getUserId(), userInfo);
        RongIMClient.notifyChanged();
    }

    public void refreshGroupInfoCache(Group group) {
        if (group == null || group.getId() == null) return;
        groupCache.put(group.getId(), group);
        RongIMClient.notifyChanged();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        RongIMClient.getInstance().sendMessage(message, pushContent, pushData, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId,
                                   RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    /**
     * Opens the app's conversation activity: an ACTION_VIEW intent for
     * rong://{package}/conversation/{type}?targetId=..&title=.. carrying the given extras.
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId,
                                  String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}
