/*
 * Mutable pair of an image URL string and a selected flag, set by the constructor and changeable
 * through public fields or setters.
 */
package com.pelviza.live.blinddate.entity;

public class IndicatorBean {
    public String imageUrl;
    public boolean select;

    public IndicatorBean(String imageUrl, boolean select) {
        this.imageUrl = imageUrl;
        this.select = select;
    }

    public String getImageUrl() {
        // A null URL reads as an empty string.
        return imageUrl == null ? "" : imageUrl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
