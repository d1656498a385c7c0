/*
 * Mutable holder grouping a PKMemberItem with an int mode and a String type; the constructor sets
 * all three, and public fields or setters can change them later.
 */
package com.pelviza.live.blinddate.entity;

import com.pelviza.live.blinddate.entity.live.PKMemberItem;

public class AvatarPileBean {
    public PKMemberItem item;
    public int mode;
    public String type;

    public AvatarPileBean(String type, PKMemberItem item, int mode) {
        this.type = type;
        this.item = item;
        this.mode = mode;
    }

    public PKMemberItem getItem() {
        return item;
    }

    public int getMode() {
        return mode;
    }

    public String getType() {
        // A null type reads back as an empty string, while item and mode are returned as stored.
        return type == null ? "" : type;
    }

    public void setItem(PKMemberItem item) {
        this.item = item;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
