/*
 * Holds one chat-list row and offers static factories that build it for each local message kind.
 * The normal, gift, game and @ factories combine the signed-in user's profile from UserInfoManager
 * with fields copied from a LiveMessageBean or the arguments. The gift, game and @ paths end with
 * assembleCommonParams, so the shared decoration (room, level badge, label, avatar stroke, special
 * id, mystery status, music) is set last and replaces earlier values. The red pack, group invite
 * and coin income factories start from the empty constructor and set only a few fields. The
 * normal, gift, game and @ factories return null rather than throw when their input is missing or
 * of the wrong kind, and the first three also do so when no user info is loaded.
 */
package com.pelviza.live.blinddate.page.live.bean;

import android.text.TextUtils;

import com.pelviza.live.blinddate.entity.UserInfoBean;

import unnamed.UserInfoManager;

/**
 * Chat list entry built on the device and tagged by an int messageType: -3 and -4 normal chat, -5
 * gift, -6 @ message, -8 red pack, -10 coin income, -12 group invite, -13 game. Every String
 * getter turns null into "", so a line received without a field reads it as "".
 */
public class LiveChatBean {


    /**
     * Kind tag that decides how the row is treated; the no-arg and two-argument constructors take
     * no type from the factories, and the no-arg one leaves it 0 until setMessageType is called.
     */
    private int messageType;
    private String avatarUrl;
    private String userId;
    private String text;
    private String nickName;
    private String age;
    private String sex;
    private String toNickName;
    private String toAvatarUrl;
    private String toSex;
    private String toAge;
    private String toUserId;
    private int giftId;
    /**
     * Starts at 1, so beans built through the no-arg or text-only constructors count as a single
     * gift; the 19-argument constructor replaces it with whatever count the caller passes,
     * including 0.
     */
    private int giftNum = 1;
    private String giftName;
    private String giftEffects;
    private String giftPic;
    private String userLabel;
    private String userLabelUrl;
    private String avatarStrokeUrl;
    private String avatarStrokeIconUrl;
    private String beGuardedNickName;
    private String loverAvatarUrl;
    private String loverNickName;
    private String chatroomId;
    /**
     * The field initializer runs before every constructor body, so each bean starts with the
     * current user's level badge URL; only the 11-argument constructor and setLevelUrl replace it.
     */
    private String levelUrl = UserInfoManager.getLevelUrl();
    private String chatBubbleUrl;
    private String eit;
    private String propBundleUrl;
    private String redPackType;
    private String redPackId;
    private String redStatus;
    private String redTotalAmount;
    private String comingEffectsPagUrl;
    private String giftPrice;
    private String isWishGift;
    private String groupId;
    private String groupOwnerAvatar;
    private String groupMembers;
    private String hasLover;
    private String addFriend;
    private String gameType;
    private String gameEffectsSvga;
    private String gameEffectsPag;
    private String gameResult;
    private String fromNickName;
    private String blindGift;
    private String systemTitle;
    private String systemContent;
    private String systemUrl;
    private String isGroupMember;
    private String giftPlayType;
    private String comingEffectsUrl;
    private String musicUrl;
    private String goodUserId;
    private String goodUserIdImageUrl;
    private String giftEffectsPag;
    /**
     * Read by getNickName: "1" and "2" swap the shown name for a fixed alias, and any other value
     * or null leaves the real nickname.
     */
    private String mysteryMan;
    private String toMysteryMan;
    private String isPking;
    private String isGameGift;
    private int isLove;
    private String isHotRecommend;

    /**
     * Minimal constructor that sets only type and text; levelUrl still comes from the field
     * initializer and giftNum stays 1.
     */
    public LiveChatBean(int messageType, String text) {
        this.messageType = messageType;
        this.text = text;
    }

    /**
     * Used by the red pack, group invite and coin income factories, which then fill only the
     * fields their row needs.
     */
    public LiveChatBean() {
    }

    /**
     * Sender fields come from the arguments, while label, label URL, avatar stroke, stroke icon,
     * entry effect and lover avatar are read from UserInfoManager at construction time, so the
     * bean keeps the references returned at that moment.
     */
    public LiveChatBean(int messageType, String avatarUrl, String userId, String text, String nickName, String age,String sex, String beGuardedNickName, String loverNickName) {
        this.messageType = messageType;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
        this.text = text;
        this.nickName = nickName;
        this.age = age;
        this.sex = sex;
        this.beGuardedNickName = beGuardedNickName;
        this.loverNickName = loverNickName;

        this.userLabel = UserInfoManager.INSTANCE.getUserLabel();
        this.userLabelUrl = UserInfoManager.INSTANCE.loadUserLabelUrl();
        this.avatarStrokeUrl = UserInfoManager.INSTANCE.loadAvatarStrokeUrl();
        this.avatarStrokeIconUrl = UserInfoManager.INSTANCE.loadAvatarStrokeIconUrl();
        this.comingEffectsUrl = UserInfoManager.INSTANCE.loadComingEffectsUrl();
        this.loverAvatarUrl = UserInfoManager.INSTANCE.getLoverAvatarUrl();
    }

    /**
     * Variant carrying eit and an explicit levelUrl that overrides the initializer value; unlike
     * the 9-argument form it does not load comingEffectsUrl, which stays null.
     */
    public LiveChatBean(int messageType, String avatarUrl, String userId, String text,
            String nickName, String age,String sex, String eit, String beGuardedNickName, String loverNickName, String levelUrl) {
        this.messageType = messageType;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
        this.text = text;
        this.nickName = nickName;
        this.age = age;
        this.sex = sex;
        this.eit = eit;
        this.beGuardedNickName = beGuardedNickName;
        this.loverNickName = loverNickName;
        // These decorations are read from the signed-in user, not from the arguments, so a -6 row
        // built from another sender's message still carries the local user's label and stroke
        // values.
        this.userLabel = UserInfoManager.INSTANCE.getUserLabel();
        this.userLabelUrl = UserInfoManager.INSTANCE.loadUserLabelUrl();
        this.avatarStrokeUrl = UserInfoManager.INSTANCE.loadAvatarStrokeUrl();
        this.avatarStrokeIconUrl = UserInfoManager.INSTANCE.loadAvatarStrokeIconUrl();
        this.levelUrl = levelUrl;
        this.loverAvatarUrl = UserInfoManager.INSTANCE.getLoverAvatarUrl();
    }

    /**
     * Gift-style constructor shared by the -5 and -13 factories: it takes sender and receiver
     * fields plus gift id, name, effects, picture, blind-gift flag and count, and also loads the
     * signed-in user's label, stroke and lover avatar; giftNum is stored as given, overriding the
     * default of 1.
     */
    public LiveChatBean(int messageType, String avatarUrl, String userId, String nickName, String age, String sex,
            String toNickName, String toAvatarUrl, String toSex, String toAge, String toUserId, int giftId,
            String giftName, String giftEffects, String giftPic, String beGuardedNickName, String loverNickName,
            String blindGift, int giftNum) {
        this.messageType = messageType;
        this.avatarUrl = avatarUrl;
        this.userId = userId;
        this.nickName = nickName;
        this.age = age;
        this.sex = sex;
        this.toNickName = toNickName;
        this.toAvatarUrl = toAvatarUrl;
        this.toSex = toSex;
        this.toAge = toAge;
        this.toUserId = toUserId;
        this.giftId = giftId;
        this.giftName = giftName;
        this.giftEffects = giftEffects;
        this.giftPic = giftPic;
        this.beGuardedNickName = beGuardedNickName;
        this.loverNickName = loverNickName;
        this.blindGift = blindGift;
        this.userLabel = UserInfoManager.INSTANCE.getUserLabel();
        this.userLabelUrl = UserInfoManager.INSTANCE.loadUserLabelUrl();
        this.avatarStrokeUrl = UserInfoManager.INSTANCE.loadAvatarStrokeUrl();
        this.avatarStrokeIconUrl = UserInfoManager.INSTANCE.loadAvatarStrokeIconUrl();
        this.giftNum = giftNum;
        this.loverAvatarUrl = UserInfoManager.INSTANCE.getLoverAvatarUrl();
    }

    /**
     * Builds a row for the signed-in user's own plain chat text. Returns null when no user info is
     * loaded, when type is neither -3 nor -4, or when message is null or empty; for example type
     * -5 with "hi" gives null, and type -3 with "" also gives null.
     */
    public static LiveChatBean assembleLocalInsertNormalChatMessage(
            int type, String message, String chatroomId) {
        // The profile check comes first, so with no user info the result is null whatever the
        // other arguments are.
        UserInfoBean userInfo = UserInfoManager.INSTANCE.getUserInfo();
        if (userInfo == null) {
            return null;
        }
        // 仅普通聊天消息(-3)和(-4)类型
        if ((type == -3 || type == -4) && !android.text.TextUtils.isEmpty(message)) {

            // Sender data is the local user's own profile, and the guarded and lover nicknames
            // come from UserInfoManager rather than from any incoming message.
            LiveChatBean chatBean =
                    new LiveChatBean(type, userInfo.getAvatarUrl(),
                            userInfo.getUserId(), message,
                            userInfo.getNickName(),
                            userInfo.getAge(),
                            userInfo.getSex(),
                            UserInfoManager.getBeGuardedNickName(),
                            UserInfoManager.getLoverNickName());
            // These setters run after the constructor and add entry effects, room, special id and
            // image, chat bubble, level and mystery status; this path does not call
            // assembleCommonParams, so isPking, isGameGift and musicUrl stay unset.
            chatBean.setComingEffectsUrl(UserInfoManager.INSTANCE.loadComingEffectsUrl());
            chatBean.setComingEffectsPagUrl(UserInfoManager.INSTANCE.loadComingEffectsPagUrl());
            chatBean.setChatroomId(chatroomId);
            chatBean.setGoodUserId(UserInfoManager.INSTANCE.loadGoodUserId());
            chatBean.setGoodUserIdImageUrl(UserInfoManager.INSTANCE.loadGoodUserIdImageUrl());
            chatBean.setChatBubbleUrl(UserInfoManager.INSTANCE.loadChatBubbleUrl());
            chatBean.setLevelUrl(UserInfoManager.getLevelUrl());
            // Setting mysteryMan here makes getNickName return the alias instead of the profile
            // nickname when the status is "1" or "2".
            chatBean.setMysteryMan(UserInfoManager.INSTANCE.loadMysteryManStatus());
            chatBean.setLoverAvatarUrl(UserInfoManager.INSTANCE.getLoverAvatarUrl());
            return chatBean;
        } else {
            return null;
        }
    }

    /**
     * Builds a -5 row for a gift the signed-in user sent: sender fields come from the local
     * profile, receiver and gift fields from messageBean. Only the play types NORMAL, DOUBLEHIT,
     * STROKE, SPECIAL and PROP are accepted; any other value, including null, returns null, as
     * does a missing user or messageBean.
     */
    public static LiveChatBean assembleLocalInsertGiftChatMessage(
            LiveMessageBean messageBean) {
        UserInfoBean userInfo = UserInfoManager.INSTANCE.getUserInfo();
        if (userInfo == null || messageBean == null) {
            return null;
        }
        // equals is called on the literals, so a null play type fails every test instead of
        // throwing.
        if ("NORMAL".equals(messageBean.getGiftPlayType()) ||
                "DOUBLEHIT".equals(messageBean.getGiftPlayType()) ||
                "STROKE".equals(messageBean.getGiftPlayType()) ||
                "SPECIAL".equals(messageBean.getGiftPlayType()) ||
                "PROP".equals(messageBean.getGiftPlayType())) {
            // 礼物消息类型 -5
            LiveChatBean chatBean = new LiveChatBean(
                    -5,
                    userInfo.getAvatarUrl(),
                    userInfo.getUserId(),
                    userInfo.getNickName(),
                    userInfo.getAge(),
                    userInfo.getSex(),
                    messageBean.getToNickName(), messageBean.getToAvatarUrl(),
                    messageBean.getToSex(), messageBean.getToAge(),
                    messageBean.getToUserId(), messageBean.getGiftId(),
                    messageBean.getGiftName(), messageBean.getGiftEffects(),
                    messageBean.getGiftPic(), UserInfoManager.getBeGuardedNickName(),
                    UserInfoManager.getLoverNickName(), messageBean.getBlindGift(), messageBean.getGiftNum());
            // Price, prop bundle, wish flag and PAG effect are not constructor parameters, so they
            // are copied separately; the receiver's mystery status comes from the message, while
            // the sender's is set in assembleCommonParams.
            chatBean.setGiftPrice(messageBean.getGiftPrice());
            chatBean.setPropBundleUrl(messageBean.getPropBundleUrl());
            chatBean.setIsWishGift(messageBean.getIsWishGift());
            chatBean.setGiftEffectsPag(messageBean.getGiftEffectsPag());

            chatBean.setToMysteryMan(messageBean.getToMysteryMan());
            // Runs last, so its room id, level URL, bubble and user decorations take precedence
            // over anything set above.
            assembleCommonParams(chatBean,messageBean);
            return chatBean;
        }
        // Reached for any unsupported play type.
        return null;
    }


    /**
     * Builds a -13 game row only when messageBean itself is typed -13; otherwise, or with no user
     * or message, it returns null. It reuses the gift constructor, so gift id, name, effects,
     * picture and count from the message are carried along with the game fields.
     */
    public static LiveChatBean assembleLocalInsertGameChatMessage(
            LiveMessageBean messageBean) {
        UserInfoBean userInfo = UserInfoManager.INSTANCE.getUserInfo();
        if (userInfo == null || messageBean == null) {
            return null;
        }
        // 游戏消息类型 -13
        if (-13 == messageBean.getMessageType()) {
            LiveChatBean chatBean = new LiveChatBean(-13,
                    userInfo.getAvatarUrl(),
                    userInfo.getUserId(),
                    userInfo.getNickName(),
                    userInfo.getAge(),
                    userInfo.getSex(),
                    messageBean.getToNickName(), messageBean.getToAvatarUrl(),
                    messageBean.getToSex(), messageBean.getToAge(),
                    messageBean.getToUserId(), messageBean.getGiftId(),
                    messageBean.getGiftName(), messageBean.getGiftEffects(),
                    messageBean.getGiftPic(), UserInfoManager.getBeGuardedNickName(),
                    UserInfoManager.getLoverNickName(), messageBean.getBlindGift(), messageBean.getGiftNum());
            chatBean.setGameEffectsPag(messageBean.getGameEffectsPag());
            chatBean.setGameEffectsSvga(messageBean.getGameEffectsSvga());
            chatBean.setGameResult(messageBean.getGameResult());
            chatBean.setGameType(messageBean.getGameType());
            // assembleCommonParams does not touch the four game fields set above, but it does
            // replace chatroomId, levelUrl and the user decorations.
            assembleCommonParams(chatBean,messageBean);
            return chatBean;
        }
        return null;
    }

    /**
     * Applies shared decoration to a row built from a LiveMessageBean: room id, chat bubble, PK
     * flag, game-gift flag and music URL come from the message, while level badge, special id and
     * image, guarded and lover nicknames, user label, avatar stroke and mystery status come from
     * the signed-in user. Does nothing when either argument is null. It overwrites these fields,
     * so a caller that sets one of them itself must do so after this call for its value to
     * survive.
     */
    public static void assembleCommonParams(LiveChatBean chatBean,LiveMessageBean messageBean) {
        if(chatBean == null || messageBean == null){
            return;
        }
        // chatroomId is taken from the message, so a row built this way belongs to the message's
        // room.
        chatBean.setChatroomId(messageBean.getChatroomId());
        chatBean.setLevelUrl(UserInfoManager.getLevelUrl());
        chatBean.setChatBubbleUrl(messageBean.getChatBubbleUrl());
        chatBean.setGoodUserId(UserInfoManager.INSTANCE.loadGoodUserId());
        chatBean.setGoodUserIdImageUrl(UserInfoManager.INSTANCE.loadGoodUserIdImageUrl());
        chatBean.setBeGuardedNickName(UserInfoManager.getBeGuardedNickName());
        chatBean.setLoverNickName(UserInfoManager.getLoverNickName());
        chatBean.setUserLabel(UserInfoManager.INSTANCE.getUserLabel());
        chatBean.setUserLabelUrl(UserInfoManager.INSTANCE.loadUserLabelUrl());
        chatBean.setAvatarStrokeUrl(UserInfoManager.INSTANCE.loadAvatarStrokeUrl());
        chatBean.setAvatarStrokeIconUrl(UserInfoManager.INSTANCE.loadAvatarStrokeIconUrl());
        chatBean.setIsPking(messageBean.getIsPking());
        chatBean.setIsGameGift(messageBean.getIsGameGift());
        chatBean.setLevelUrl(UserInfoManager.getLevelUrl());
        // 设置神秘人状态
        chatBean.setMysteryMan(UserInfoManager.INSTANCE.loadMysteryManStatus());
        // 背景音乐播放
        chatBean.setMusicUrl(messageBean.getMusicUrl());
    }

    /**
     * Builds a -6 @ row only when messageBean is typed -6, and returns null otherwise or for a
     * null message; unlike the other message factories it does not require user info. Sender
     * fields, text and eit come from the message, and assembleCommonParams then stamps the
     * signed-in user's label, stroke, special id and mystery status onto it.
     */
    public static LiveChatBean assembleLocalInsertEitChatMessage(
            LiveMessageBean messageBean) {
        if (messageBean == null){
            return null;
        }

        // Stays null when the type test fails, and that null is what is returned.
        LiveChatBean chatBean = null;
        // @消息类型 -6
        if (-6 == messageBean.getMessageType()) {
            chatBean = new LiveChatBean(-6,
                messageBean.getAvatarUrl(),
                messageBean.getUserId(),
                messageBean.getText(),
                messageBean.getNickName(),
                messageBean.getAge(),
                messageBean.getSex(),
                messageBean.getEit(),
                UserInfoManager.getBeGuardedNickName(),
                UserInfoManager.getLoverNickName(),
                UserInfoManager.getLevelUrl());
            assembleCommonParams(chatBean,messageBean);
        }
        return chatBean;
    }




    /**
     * Builds a -8 red pack row from the given values alone; apart from the level URL set by the
     * field initializer no user info is read, the sender fields stay empty, and it never returns
     * null.
     */
    public static LiveChatBean assembleShareRedPackMessage(
            String type, String redPackId, String redStatus, String totalAmount, String chatroomId) {
        LiveChatBean liveChatBean = new LiveChatBean();
        liveChatBean.setMessageType(-8);
        liveChatBean.setRedPackType(type);
        liveChatBean.setRedPackId(redPackId);
        liveChatBean.setRedStatus(redStatus);
        liveChatBean.setRedTotalAmount(totalAmount);
        liveChatBean.setChatroomId(chatroomId);
        return liveChatBean;
    }

    /**
     * Builds a -12 group invite row; the isMemberGroup argument lands in isGroupMember, and
     * groupMembers is not set here.
     */
    public static LiveChatBean assembleGuideJoinGroupMessage(
            String groupId, String groupOwnerAvatar, String isMemberGroup, String chatRoomId) {
        LiveChatBean liveChatBean = new LiveChatBean();
        liveChatBean.setMessageType(-12);
        liveChatBean.setGroupId(groupId);
        liveChatBean.setGroupOwnerAvatar(groupOwnerAvatar);
        liveChatBean.setIsGroupMember(isMemberGroup);
        liveChatBean.setChatroomId(chatRoomId);
        return liveChatBean;
    }

    /**
     * Builds a -10 coin income row holding only text and room id; no emptiness check is made on
     * text, unlike the normal chat factory.
     */
    public static LiveChatBean assembleCoinIncomeMessage(
            String text, String chatRoomId) {
        LiveChatBean liveChatBean = new LiveChatBean();
        liveChatBean.setMessageType(-10);
        liveChatBean.setText(text);
        liveChatBean.setChatroomId(chatRoomId);
        return liveChatBean;
    }


    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * The null check comes first, so a bean with no nickname returns "" even when mysteryMan is
     * set; otherwise "1" gives the 神秘人 alias and "2" the 至尊神秘人 alias, so nickName "abc" with
     * mysteryMan "2" reads as 至尊神秘人, and with "0" or null reads as "abc".
     */
    public String getNickName() {
        if (nickName == null) {
            return "";
        }
        // TextUtils.equals accepts a null mysteryMan, so beans that never had the status set fall
        // through to the real name.
        if (TextUtils.equals(this.mysteryMan, "1")) {
            return "神秘人";
        } else if (TextUtils.equals(mysteryMan, "2")) {
            return "至尊神秘人";
        }
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getToNickName() {
        return toNickName == null ? "" : toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getToAvatarUrl() {
        return toAvatarUrl == null ? "" : toAvatarUrl;
    }

    public void setToAvatarUrl(String toAvatarUrl) {
        this.toAvatarUrl = toAvatarUrl;
    }

    public String getToSex() {
        return toSex == null ? "" : toSex;
    }

    public void setToSex(String toSex) {
        this.toSex = toSex;
    }

    public String getToAge() {
        return toAge == null ? "" : toAge;
    }

    public void setToAge(String toAge) {
        this.toAge = toAge;
    }

    public String getToUserId() {
        return toUserId == null ? "" : toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    /**
     * Zero for rows built without the gift constructor, since the int field has no initializer.
     */
    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    /**
     * Reads 1 on rows that never went through the gift constructor, from the field default.
     */
    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftName() {
        return giftName == null ? "" : giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftEffects() {
        return giftEffects == null ? "" : giftEffects;
    }

    public void setGiftEffects(String giftEffects) {
        this.giftEffects = giftEffects;
    }

    public String getGiftPic() {
        return giftPic == null ? "" : giftPic;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }


    public String getUserLabel() {
        return userLabel == null ? "" : userLabel;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getUserLabelUrl() {
        return userLabelUrl == null ? "" : userLabelUrl;
    }

    public void setUserLabelUrl(String userLabelUrl) {
        this.userLabelUrl = userLabelUrl;
    }

    public String getAvatarStrokeUrl() {
        return avatarStrokeUrl == null ? "" : avatarStrokeUrl;
    }

    public void setAvatarStrokeUrl(String avatarStrokeUrl) {
        this.avatarStrokeUrl = avatarStrokeUrl;
    }

    public String getAvatarStrokeIconUrl() {
        return avatarStrokeIconUrl == null ? "" : avatarStrokeIconUrl;
    }

    public void setAvatarStrokeIconUrl(String avatarStrokeIconUrl) {
        this.avatarStrokeIconUrl = avatarStrokeIconUrl;
    }

    public String getBeGuardedNickName() {
        return beGuardedNickName == null ? "" : beGuardedNickName;
    }

    public void setBeGuardedNickName(String beGuardedNickName) {
        this.beGuardedNickName = beGuardedNickName;
    }

    public String getLoverAvatarUrl() {
        return loverAvatarUrl == null ? "" : loverAvatarUrl;
    }

    public void setLoverAvatarUrl(String loverAvatarUrl) {
        this.loverAvatarUrl = loverAvatarUrl;
    }

    public String getLoverNickName() {
        return loverNickName == null ? "" : loverNickName;
    }

    public void setLoverNickName(String loverNickName) {
        this.loverNickName = loverNickName;
    }

    /**
     * Every factory here sets it, but beans built directly through a constructor keep it empty
     * until setChatroomId is called.
     */
    public String getChatroomId() {
        return chatroomId == null ? "" : chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    /**
     * Returns the initializer value unless the 11-argument constructor or setLevelUrl replaced it.
     */
    public String getLevelUrl() {
        return levelUrl == null ? "" : levelUrl;
    }

    public void setLevelUrl(String levelUrl) {
        this.levelUrl = levelUrl;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl == null ? "" : chatBubbleUrl;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    /**
     * Set only by the 11-argument constructor or setEit; the -6 factory is the one path here that
     * fills it.
     */
    public String getEit() {
        return eit == null ? "" : eit;
    }

    public void setEit(String eit) {
        this.eit = eit;
    }


    public String getPropBundleUrl() {
        return propBundleUrl == null ? "" : propBundleUrl;
    }

    public void setPropBundleUrl(String propBundleUrl) {
        this.propBundleUrl = propBundleUrl;
    }

    public String getRedPackType() {
        return redPackType == null ? "" : redPackType;
    }

    public void setRedPackType(String redPackType) {
        this.redPackType = redPackType;
    }

    public String getRedPackId() {
        return redPackId == null ? "" : redPackId;
    }

    public void setRedPackId(String redPackId) {
        this.redPackId = redPackId;
    }

    public String getRedStatus() {
        return redStatus == null ? "" : redStatus;
    }

    public void setRedStatus(String redStatus) {
        this.redStatus = redStatus;
    }

    public String getRedTotalAmount() {
        return redTotalAmount == null ? "" : redTotalAmount;
    }

    public void setRedTotalAmount(String redTotalAmount) {
        this.redTotalAmount = redTotalAmount;
    }

    public String getComingEffectsPagUrl() {
        return comingEffectsPagUrl == null ? "" : comingEffectsPagUrl;
    }

    public void setComingEffectsPagUrl(String comingEffectsPagUrl) {
        this.comingEffectsPagUrl = comingEffectsPagUrl;
    }

    public String getGiftPrice() {
        return giftPrice == null ? "" : giftPrice;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public String getIsWishGift() {
        return isWishGift == null ? "" : isWishGift;
    }

    public void setIsWishGift(String isWishGift) {
        this.isWishGift = isWishGift;
    }

    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupOwnerAvatar() {
        return groupOwnerAvatar == null ? "" : groupOwnerAvatar;
    }

    public void setGroupOwnerAvatar(String groupOwnerAvatar) {
        this.groupOwnerAvatar = groupOwnerAvatar;
    }

    /**
     * No factory here fills groupMembers, so it is only set through setGroupMembers.
     */
    public String getGroupMembers() {
        return groupMembers == null ? "" : groupMembers;
    }

    public void setGroupMembers(String groupMembers) {
        this.groupMembers = groupMembers;
    }

    public String getHasLover() {
        return hasLover == null ? "" : hasLover;
    }

    public void setHasLover(String hasLover) {
        this.hasLover = hasLover;
    }

    public String getAddFriend() {
        return addFriend == null ? "" : addFriend;
    }

    public void setAddFriend(String addFriend) {
        this.addFriend = addFriend;
    }


    public String getGameType() {
        return gameType == null ? "" : gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getGameEffectsSvga() {
        return gameEffectsSvga == null ? "" : gameEffectsSvga;
    }

    public void setGameEffectsSvga(String gameEffectsSvga) {
        this.gameEffectsSvga = gameEffectsSvga;
    }

    public String getGameEffectsPag() {
        return gameEffectsPag == null ? "" : gameEffectsPag;
    }

    public void setGameEffectsPag(String gameEffectsPag) {
        this.gameEffectsPag = gameEffectsPag;
    }

    public String getGameResult() {
        return gameResult == null ? "" : gameResult;
    }

    public void setGameResult(String gameResult) {
        this.gameResult = gameResult;
    }

    /**
     * No constructor or factory here sets it; it reads "" until setFromNickName is called.
     */
    public String getFromNickName() {
        return fromNickName == null ? "" : fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getBlindGift() {
        return blindGift == null ? "" : blindGift;
    }

    public void setBlindGift(String blindGift) {
        this.blindGift = blindGift;
    }

    /**
     * systemTitle, systemContent and systemUrl are only reachable through their setters.
     */
    public String getSystemTitle() {
        return systemTitle == null ? "" : systemTitle;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public String getSystemContent() {
        return systemContent == null ? "" : systemContent;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public String getSystemUrl() {
        return systemUrl == null ? "" : systemUrl;
    }

    public void setSystemUrl(String systemUrl) {
        this.systemUrl = systemUrl;
    }

    public String getIsGroupMember() {
        return isGroupMember == null ? "" : isGroupMember;
    }

    public void setIsGroupMember(String isGroupMember) {
        this.isGroupMember = isGroupMember;
    }


    /**
     * None of the factories copy a play type into the row, even though the gift factory tests the
     * message's, so this reads "" unless setGiftPlayType is called.
     */
    public String getGiftPlayType() {
        return giftPlayType == null ? "" : giftPlayType;
    }


    public void setGiftPlayType(String giftPlayType) {
        this.giftPlayType = giftPlayType;
    }

    /**
     * Loaded by the 9-argument constructor and again by the normal chat factory; other
     * construction paths leave it empty unless set.
     */
    public String getComingEffectsUrl() {
        return comingEffectsUrl == null ? "" : comingEffectsUrl;
    }

    public void setComingEffectsUrl(String comingEffectsUrl) {
        this.comingEffectsUrl = comingEffectsUrl;
    }

    /**
     * Filled from the message by assembleCommonParams, so among the factories only gift, game and
     * @ rows carry it.
     */
    public String getMusicUrl() {
        return musicUrl == null ? "" : musicUrl;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public String getGiftEffectsPag() {
        return giftEffectsPag == null ? "" : giftEffectsPag;
    }

    public void setGiftEffectsPag(String giftEffectsPag) {
        this.giftEffectsPag = giftEffectsPag;
    }

    // 靓号字段
    public String getGoodUserId() {
        return goodUserId == null ? "" : goodUserId;
    }

    public void setGoodUserId(String goodUserId) {
        this.goodUserId = goodUserId;
    }

    public String getGoodUserIdImageUrl() {
        return goodUserIdImageUrl == null ? "" : goodUserIdImageUrl;
    }

    public void setGoodUserIdImageUrl(String goodUserIdImageUrl) {
        this.goodUserIdImageUrl = goodUserIdImageUrl;
    }

    // 神秘人状态
    public String getMysteryMan() {
        // Returns the raw stored status; getNickName is where "1" and "2" are interpreted.
        return mysteryMan == null ? "" : mysteryMan;
    }

    public void setMysteryMan(String mysteryMan) {
        this.mysteryMan = mysteryMan;
    }

    /**
     * Receiver's status, copied only by the gift factory; getToNickName does not consult it and
     * returns the stored name.
     */
    public String getToMysteryMan() {
        return toMysteryMan == null ? "" : toMysteryMan;
    }

    public void setToMysteryMan(String toMysteryMan) {
        this.toMysteryMan = toMysteryMan;
    }

    /**
     * Copied from the message by assembleCommonParams; the normal chat factory skips that call, so
     * its rows read "".
     */
    public String getIsPking() {
        return isPking == null ? "" : isPking;
    }

    public void setIsPking(String isPking) {
        this.isPking = isPking;
    }

    public String getIsGameGift() {
        return isGameGift == null ? "" : isGameGift;
    }

    public void setIsGameGift(String isGameGift) {
        this.isGameGift = isGameGift;
    }

    /**
     * int flag with no initializer and no factory setting it, so it is 0 until setIsLove is
     * called.
     */
    public int getIsLove() {
        return isLove;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    /**
     * Set only through setIsHotRecommend; no factory here fills it.
     */
    public String getIsHotRecommend() {
        return isHotRecommend == null ? "" : isHotRecommend;
    }

    public void setIsHotRecommend(String isHotRecommend) {
        this.isHotRecommend = isHotRecommend;
    }
}
