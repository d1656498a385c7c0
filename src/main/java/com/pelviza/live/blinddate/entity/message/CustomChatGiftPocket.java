package com.pelviza.live.blinddate.entity.message;

/**
 * Plain holder for one gift's key and effect settings. It does no validation, and every getter
 * turns null into "".
 */
public class CustomChatGiftPocket {

    /**
     * 礼物key
     */
    public String key;
    public String giftEffects;
    public String giftPlayType;
    public String giftEffectsPag;

    /**
     * Any argument may be null. The getters substitute "", while direct field reads see the null.
     */
    public CustomChatGiftPocket(String key, String giftEffects, String giftPlayType, String giftEffectsPag) {
        this.key = key;
        this.giftEffects = giftEffects;
        this.giftPlayType = giftPlayType;
        this.giftEffectsPag = giftEffectsPag;
    }

    /**
     * Returns the value of giftEffects property.
     *
     * @return the giftEffects
     */
    public String getGiftEffects() {
        return giftEffects == null ? "" : giftEffects;
    }

    /**
     * Returns the value of giftEffectsPag property.
     *
     * @return the giftEffectsPag
     */
    public String getGiftEffectsPag() {
        return giftEffectsPag == null ? "" : giftEffectsPag;
    }

    /**
     * Returns the value of giftPlayType property.
     *
     * @return the giftPlayType
     */
    public String getGiftPlayType() {
        return giftPlayType == null ? "" : giftPlayType;
    }

    /**
     * Returns the value of key property.
     *
     * @return the key
     */
    public String getKey() {
        // The field is public, so it can be assigned without the setter. This getter is the only
        // null guard.
        return key == null ? "" : key;
    }

    /**
     * Sets the giftEffects property.
     *
     * @param giftEffects the giftEffects to set
     */
    public void setGiftEffects(String giftEffects) {
        this.giftEffects = giftEffects;
    }

    /**
     * Sets the giftEffectsPag property.
     *
     * @param giftEffectsPag the giftEffectsPag to set
     */
    public void setGiftEffectsPag(String giftEffectsPag) {
        this.giftEffectsPag = giftEffectsPag;
    }

    /**
     * Sets the giftPlayType property.
     *
     * @param giftPlayType the giftPlayType to set
     */
    public void setGiftPlayType(String giftPlayType) {
        this.giftPlayType = giftPlayType;
    }

    /**
     * Sets the key property.
     *
     * @param key the key to set
     */
    public void setKey(String key) {
        this.key = key;
    }
}
