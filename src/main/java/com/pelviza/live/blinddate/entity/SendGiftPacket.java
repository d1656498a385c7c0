/*
 * Mutable holder of a GiftItemBean, a ShortUserInfo receiverInfo, a RoseBalance and several String
 * flags and scene markers. The constructor takes every value except isHotRecommend, which it
 * copies from the given roseBalance. String getters map null to an empty string, while the object
 * getters return the stored references, possibly null.
 */
package com.pelviza.live.blinddate.entity;

import com.pelviza.live.blinddate.entity.gift.GiftItemBean;
import com.pelviza.live.blinddate.entity.live.ShortUserInfo;

public class SendGiftPacket {
    public String isPking;
    public String sendFreeType;
    public GiftItemBean giftBean;
    public ShortUserInfo receiverInfo;
    /**
     * The initial empty string is always overwritten, because the only constructor assigns its
     * blindGift argument, which may be null.
     */
    public String blindGift = "";
    public String isWishGift;
    public String isGameGift;
    public String isHotRecommend;
    public RoseBalance roseBalance;
    public String sendGiftScene;

    /**
     * roseBalance must be non-null, because its isHotRecommend() is called during construction and
     * a null argument throws NullPointerException.
     */
    public SendGiftPacket(GiftItemBean giftBean, ShortUserInfo receiverInfo,
                          String blindGift, String sendGiftScene, String sendFreeType, String isWishGift, String isPking, String isGameGift, RoseBalance roseBalance) {
        this.giftBean = giftBean;
        this.receiverInfo = receiverInfo;
        this.blindGift = blindGift;
        this.sendGiftScene = sendGiftScene;
        this.sendFreeType = sendFreeType;
        this.isWishGift = isWishGift;
        this.isPking = isPking;
        this.isGameGift = isGameGift;
        this.roseBalance = roseBalance;
        // The value is read once here, so replacing roseBalance later through setRoseBalance
        // leaves isHotRecommend unchanged.
        this.isHotRecommend = roseBalance.isHotRecommend();
    }

    public String getBlindGift() {
        return blindGift == null ? "" : blindGift;
    }

    public GiftItemBean getGiftBean() {
        return giftBean;
    }

    public String getIsGameGift() {
        return isGameGift == null ? "" : isGameGift;
    }

    public String getIsHotRecommend() {
        return isHotRecommend == null ? "" : this.isHotRecommend;
    }

    public String getIsPking() {
        return isPking == null ? "" : isPking;
    }

    public String getIsWishGift() {
        return isWishGift == null ? "" : isWishGift;
    }

    public ShortUserInfo getReceiverInfo() {
        return receiverInfo;
    }

    public RoseBalance getRoseBalance() {
        return roseBalance;
    }

    public String getSendFreeType() {
        return sendFreeType == null ? "" : sendFreeType;
    }

    public String getSendGiftScene() {
        return sendGiftScene == null ? "" : sendGiftScene;
    }

    public void setBlindGift(String blindGift) {
        this.blindGift = blindGift;
    }

    public void setGiftBean(GiftItemBean giftBean) {
        this.giftBean = giftBean;
    }

    public void setIsGameGift(String isGameGift) {
        this.isGameGift = isGameGift;
    }

    public void setIsHotRecommend(String isHotRecommend) {
        this.isHotRecommend = isHotRecommend;
    }

    public void setIsPking(String isPking) {
        this.isPking = isPking;
    }

    public void setIsWishGift(String isWishGift) {
        this.isWishGift = isWishGift;
    }

    public void setReceiverInfo(ShortUserInfo receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public void setRoseBalance(RoseBalance roseBalance) {
        // Replaces only the reference; isHotRecommend keeps the value taken at construction unless
        // setIsHotRecommend is also called.
        this.roseBalance = roseBalance;
    }

    public void setSendFreeType(String sendFreeType) {
        this.sendFreeType = sendFreeType;
    }

    public void setSendGiftScene(String sendGiftScene) {
        this.sendGiftScene = sendGiftScene;
    }

    @Override
    public String toString() {
        // Leaves out isHotRecommend and roseBalance; giftBean and receiverInfo print through their
        // own toString, or as null.
        return "SendGiftPacket{" +
                "isPking='" + isPking + '\'' +
                ", sendFreeType='" + sendFreeType + '\'' +
                ", giftBean=" + giftBean +
                ", receiverInfo=" + receiverInfo +
                ", blindGift='" + blindGift + '\'' +
                ", isWishGift='" + isWishGift + '\'' +
                ", isGameGift='" + isGameGift + '\'' +
                ", sendGiftScene='" + sendGiftScene + '\'' +
                '}';
    }
}
