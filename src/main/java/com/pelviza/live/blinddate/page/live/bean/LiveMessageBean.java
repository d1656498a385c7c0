/*
 * Holds one live room message as public fields covering text, gift details, sender and receiver
 * profiles, effect and music addresses, and game results. The constructor fills the sender's
 * decoration fields (guardian and lover names, label, avatar border, entry effects, special id,
 * chat bubble and level icon) from UserInfoManager, so a new bean already carries them and callers
 * set the rest. String getters turn null into an empty string, except the two mystery man getters,
 * which return the field as stored. Integer fields read as 0 until set. Because the fields are
 * public, reading them directly bypasses the null-to-empty mapping.
 */
package com.pelviza.live.blinddate.page.live.bean;

import unnamed.UserInfoManager;

public class LiveMessageBean {
    //消息类型
    public int messageType;
    //文字消息内容
    public String text;
    //送礼物人昵称
    public String nickName;
    //送礼物人ID
    public String userId;
    //礼物ID
    public int giftId;
    //礼物数量
    public int giftNum;
    //礼物名称
    public String giftName;
    //用户头像
    public String avatarUrl;
    //礼物价格
    public String giftPrice;
    //礼物图片
    public String giftPic;
    //礼物特效
    public String giftEffects;
    //礼物特效pag
    public String giftEffectsPag;
    //送礼人性别
    public String sex;
    //送礼人年龄
    public String age;
    //是否加好友
    public String addFriend;
    //收礼人昵称
    public String toNickName;
    //收礼人id
    public String toUserId;
    //收礼人性别
    public String toSex;
    //收礼人年龄
    public String toAge;
    //收礼人头像
    public String toAvatarUrl;

    //房间号
    public String roomId;

    //点亮类型
    public int isLove;

    //通知标题
    public String systemTitle;

    //通知内容
    public String systemContent;

    //是否在PK中
    public String isPking;

    //等级图标
    public String levelUrl = "";

    //跑道通知左侧图标地址
    public String systemUrl;

    //动效地址
    public String comingEffectsUrl;

    //动效地址
    public String comingEffectsPagUrl;

    //头像金边
    public String avatarStrokeUrl;

    //头像金边图标
    public String avatarStrokeIconUrl;

    //平台靓号
    public String goodUserId;
    //平台靓号图片
    public String goodUserIdImageUrl;
    //聊天气泡地址
    public String chatBubbleUrl;

    //聊天室id
    public String chatroomId;

    /**
     * Has no default; getEit returns an empty string while it is null.
     */
    public String eit;

    //用户标签图标
    public String userLabelUrl;

    //用户标签文字
    public String userLabel;

    //送礼人的守护人昵称
    public String beGuardedNickName;

    //送礼人的情侣昵称
    public String loverNickName;

    //送礼人的情侣头像
    public String loverAvatarUrl;

    //音乐地址
    public String musicUrl;

    //礼物播放的类型
    public String giftPlayType;

    /**
     * Starts as an empty string rather than null, like blindGift, isHotRecommend, levelUrl and
     * propBundleUrl, so its getter returns empty even before any setter runs.
     */
    public String isWishGift = "";

    //用于判断是否是盲拍礼物
    public String blindGift = "";

    //用于判断礼物是否有绿钻
    public String isHotRecommend = "";

    /**
     * This field and the game fields after it start as null and read as empty strings through
     * their getters.
     */
    public String gameResult;

    public String gameType;

    public String gameEffectsSvga;

    public String gameEffectsPag;

    public String isGameGift;

    /**
     * Defaults to an empty string; the constructor does not touch it.
     */
    public String propBundleUrl = "";

    /**
     * Unlike most fields here, its getter has no null mapping, so null set here, or never
     * replaced, reaches callers as null.
     */
    public String mysteryMan;

    /**
     * Behaves like mysteryMan: no default and no null mapping in its getter.
     */
    public String toMysteryMan;

    public String getAddFriend() {
        // Pattern shared by the String getters below: a null field reads as an empty string, so
        // callers can compare or display it without a null check. A stored empty string reads the
        // same way, so the two cases cannot be told apart.
        return addFriend == null ? "" : addFriend;
    }

    public String getAge() {
        return age == null ? "" : age;
    }

    public String getAvatarStrokeIconUrl() {
        return avatarStrokeIconUrl == null ? "" : avatarStrokeIconUrl;
    }

    public String getAvatarStrokeUrl() {
        return avatarStrokeUrl == null ? "" : avatarStrokeUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl == null ? "" : avatarUrl;
    }

    /**
     * 送礼人的守护人昵称
     */
    public String getBeGuardedNickName() {
        return beGuardedNickName == null ? "" : beGuardedNickName;
    }

    /**
     * 用于判断是否是盲拍礼物
     */
    public String getBlindGift() {
        return blindGift == null ? "" : blindGift;
    }

    public String getChatBubbleUrl() {
        return chatBubbleUrl == null ? "" : chatBubbleUrl;
    }

    public String getChatroomId() {
        return chatroomId == null ? "" : chatroomId;
    }

    public String getComingEffectsPagUrl() {
        return comingEffectsPagUrl == null ? "" : comingEffectsPagUrl;
    }

    public String getComingEffectsUrl() {
        return comingEffectsUrl == null ? "" : comingEffectsUrl;
    }

    public String getEit() {
        return eit == null ? "" : eit;
    }

    public String getGameEffectsPag() {
        return gameEffectsPag == null ? "" : gameEffectsPag;
    }

    public String getGameEffectsSvga() {
        return gameEffectsSvga == null ? "" : gameEffectsSvga;
    }

    public String getGameResult() {
        return gameResult == null ? "" : gameResult;
    }

    public String getGameType() {
        return gameType == null ? "" : gameType;
    }

    public String getGiftEffects() {
        return giftEffects == null ? "" : giftEffects;
    }

    public String getGiftEffectsPag() {
        return giftEffectsPag == null ? "" : giftEffectsPag;
    }

    public int getGiftId() {
        // Integer fields have no null case; an unset gift id reads as 0.
        return giftId;
    }

    public String getGiftName() {
        return giftName == null ? "" : giftName;
    }

    public int getGiftNum() {
        // Reads 0 when the count was never set.
        return giftNum;
    }

    public String getGiftPic() {
        return giftPic == null ? "" : giftPic;
    }

    public String getGiftPlayType() {
        return giftPlayType == null ? "" : giftPlayType;
    }

    public String getGiftPrice() {
        return giftPrice == null ? "" : giftPrice;
    }

    /**
     * 平台靓号
     */
    public String getGoodUserId() {
        return goodUserId == null ? "" : goodUserId;
    }

    public String getGoodUserIdImageUrl() {
        return goodUserIdImageUrl == null ? "" : goodUserIdImageUrl;
    }

    public String getIsGameGift() {
        return isGameGift == null ? "" : isGameGift;
    }

    public String getIsHotRecommend() {
        return isHotRecommend == null ? "" : isHotRecommend;
    }

    public int getIsLove() {
        // Primitive int, so a message built without this value reports 0.
        return isLove;
    }

    public String getIsPking() {
        return isPking == null ? "" : isPking;
    }

    public String getIsWishGift() {
        // Reads as an empty string both by default and after setIsWishGift(null).
        return isWishGift == null ? "" : isWishGift;
    }

    public String getLevelUrl() {
        // The field initializer sets an empty string, but the constructor then replaces it with
        // UserInfoManager.getLevelUrl(), so this null mapping still matters when that call returns
        // null.
        return levelUrl == null ? "" : levelUrl;
    }

    /**
     * 送礼人的情侣头像
     */
    public String getLoverAvatarUrl() {
        return loverAvatarUrl == null ? "" : loverAvatarUrl;
    }

    /**
     * 送礼人的情侣昵称
     */
    public String getLoverNickName() {
        return loverNickName == null ? "" : loverNickName;
    }

    public int getMessageType() {
        // Reads 0 until a type is set, because the constructor does not assign it.
        return messageType;
    }

    public String getMusicUrl() {
        return musicUrl == null ? "" : musicUrl;
    }

    public String getMysteryMan() {
        // Returns the field as stored, so callers must handle null themselves.
        return mysteryMan;
    }

    public String getNickName() {
        return nickName == null ? "" : nickName;
    }

    public String getPropBundleUrl() {
        return propBundleUrl == null ? "" : propBundleUrl;
    }

    public String getRoomId() {
        return roomId == null ? "" : roomId;
    }

    public String getSex() {
        return sex == null ? "" : sex;
    }

    public String getSystemContent() {
        return systemContent == null ? "" : systemContent;
    }

    public String getSystemTitle() {
        return systemTitle == null ? "" : systemTitle;
    }

    public String getSystemUrl() {
        return systemUrl == null ? "" : systemUrl;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public String getToAge() {
        return toAge == null ? "" : toAge;
    }

    public String getToAvatarUrl() {
        return toAvatarUrl == null ? "" : toAvatarUrl;
    }

    public String getToMysteryMan() {
        // Like getMysteryMan, passes null through unchanged.
        return toMysteryMan;
    }

    public String getToNickName() {
        return toNickName == null ? "" : toNickName;
    }

    public String getToSex() {
        return toSex == null ? "" : toSex;
    }

    public String getToUserId() {
        return toUserId == null ? "" : toUserId;
    }

    public String getUserId() {
        // An unset sender id reads as an empty string, never null.
        return userId == null ? "" : userId;
    }

    /**
     * 获取用户标签
     */
    public String getUserLabel() {
        return userLabel == null ? "" : userLabel;
    }

    public String getUserLabelUrl() {
        return userLabelUrl == null ? "" : userLabelUrl;
    }

    public void setAddFriend(String addFriend) {
        // Setters store the value as given, null included; the getters do the null mapping when
        // the value is read.
        this.addFriend = addFriend;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAvatarStrokeIconUrl(String avatarStrokeIconUrl) {
        this.avatarStrokeIconUrl = avatarStrokeIconUrl;
    }

    public void setAvatarStrokeUrl(String avatarStrokeUrl) {
        this.avatarStrokeUrl = avatarStrokeUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setBeGuardedNickName(String beGuardedNickName) {
        this.beGuardedNickName = beGuardedNickName;
    }

    public void setBlindGift(String blindGift) {
        this.blindGift = blindGift;
    }

    public void setChatBubbleUrl(String chatBubbleUrl) {
        this.chatBubbleUrl = chatBubbleUrl;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setComingEffectsPagUrl(String comingEffectsPagUrl) {
        this.comingEffectsPagUrl = comingEffectsPagUrl;
    }

    public void setComingEffectsUrl(String comingEffectsUrl) {
        this.comingEffectsUrl = comingEffectsUrl;
    }

    public void setEit(String eit) {
        this.eit = eit;
    }

    public void setGameEffectsPag(String gameEffectsPag) {
        this.gameEffectsPag = gameEffectsPag;
    }

    public void setGameEffectsSvga(String gameEffectsSvga) {
        this.gameEffectsSvga = gameEffectsSvga;
    }

    public void setGameResult(String gameResult) {
        this.gameResult = gameResult;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setGiftEffects(String giftEffects) {
        this.giftEffects = giftEffects;
    }

    public void setGiftEffectsPag(String giftEffectsPag) {
        this.giftEffectsPag = giftEffectsPag;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public void setGiftPic(String giftPic) {
        this.giftPic = giftPic;
    }

    public void setGiftPlayType(String giftPlayType) {
        this.giftPlayType = giftPlayType;
    }

    public void setGiftPrice(String giftPrice) {
        this.giftPrice = giftPrice;
    }

    public void setGoodUserId(String goodUserId) {
        this.goodUserId = goodUserId;
    }

    public void setGoodUserIdImageUrl(String goodUserIdImageUrl) {
        this.goodUserIdImageUrl = goodUserIdImageUrl;
    }

    public void setIsGameGift(String isGameGift) {
        this.isGameGift = isGameGift;
    }

    public void setIsHotRecommend(String isHotRecommend) {
        this.isHotRecommend = isHotRecommend;
    }

    public void setIsLove(int isLove) {
        this.isLove = isLove;
    }

    public void setIsPking(String isPking) {
        this.isPking = isPking;
    }

    public void setIsWishGift(String isWishGift) {
        this.isWishGift = isWishGift;
    }

    public void setLevelUrl(String levelUrl) {
        // Replaces the level icon that the constructor took from UserInfoManager.
        this.levelUrl = levelUrl;
    }

    public void setLoverAvatarUrl(String loverAvatarUrl) {
        this.loverAvatarUrl = loverAvatarUrl;
    }

    public void setLoverNickName(String loverNickName) {
        this.loverNickName = loverNickName;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setMusicUrl(String musicUrl) {
        this.musicUrl = musicUrl;
    }

    public void setMysteryMan(String mysteryMan) {
        // Whatever is stored here, null included, is exactly what getMysteryMan returns.
        this.mysteryMan = mysteryMan;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPropBundleUrl(String propBundleUrl) {
        this.propBundleUrl = propBundleUrl;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSystemContent(String systemContent) {
        this.systemContent = systemContent;
    }

    public void setSystemTitle(String systemTitle) {
        this.systemTitle = systemTitle;
    }

    public void setSystemUrl(String systemUrl) {
        this.systemUrl = systemUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToAge(String toAge) {
        this.toAge = toAge;
    }

    public void setToAvatarUrl(String toAvatarUrl) {
        this.toAvatarUrl = toAvatarUrl;
    }

    public void setToMysteryMan(String toMysteryMan) {
        // Stored as given; getToMysteryMan does not replace null.
        this.toMysteryMan = toMysteryMan;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public void setToSex(String toSex) {
        this.toSex = toSex;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public void setUserLabelUrl(String userLabelUrl) {
        this.userLabelUrl = userLabelUrl;
    }

    public LiveMessageBean() {
        // Field initializers run before this body, so these assignments win over any declared
        // default. Each value is read once, here, so later changes in UserInfoManager do not reach
        // an existing bean.
        this.beGuardedNickName = UserInfoManager.getBeGuardedNickName();
        this.loverNickName = UserInfoManager.getLoverNickName();
        this.loverAvatarUrl = UserInfoManager.getLoverAvatarUrl();
        // The remaining values are read through the INSTANCE object rather than static calls.
        // Either way, the result is assigned to the field only at construction time.
        this.userLabelUrl = UserInfoManager.INSTANCE.loadUserLabelUrl();
        this.userLabel = UserInfoManager.INSTANCE.getUserLabel();
        this.avatarStrokeUrl = UserInfoManager.INSTANCE.loadAvatarStrokeUrl();
        this.avatarStrokeIconUrl = UserInfoManager.INSTANCE.loadAvatarStrokeIconUrl();
        this.comingEffectsUrl = UserInfoManager.INSTANCE.loadComingEffectsUrl();
        this.comingEffectsPagUrl = UserInfoManager.INSTANCE.loadComingEffectsPagUrl();
        this.goodUserId = UserInfoManager.INSTANCE.loadGoodUserId();
        this.goodUserIdImageUrl = UserInfoManager.INSTANCE.loadGoodUserIdImageUrl();
        this.chatBubbleUrl = UserInfoManager.INSTANCE.loadChatBubbleUrl();
        // Last assignment in the constructor. It overwrites the empty default from the levelUrl
        // declaration, possibly with null, which getLevelUrl then turns back into an empty string.
        levelUrl = UserInfoManager.getLevelUrl();
    }
}
