/*
 * Mutable holder of an int type and a CrownItem list, set by the constructor and changeable
 * through public fields or setters.
 */
package com.pelviza.live.blinddate.entity;

import com.pelviza.live.blinddate.entity.live.CrownItem;

import java.util.ArrayList;
import java.util.List;

public class CrownSearchResultPacket {
    public int type;

    public List<CrownItem> crownList;

    public CrownSearchResultPacket(int type, List<CrownItem> crownList) {
        this.type = type;
        this.crownList = crownList;
    }

    public List<CrownItem> getCrownList() {
        // A null list yields a fresh empty list on each call that is not stored back, so additions
        // to it are lost; otherwise the stored list itself is returned.
        return crownList == null ? new ArrayList<>() : crownList;
    }

    public int getType() {
        return type;
    }

    public void setCrownList(List<CrownItem> crownList) {
        this.crownList = crownList;
    }

    public void setType(int type) {
        this.type = type;
    }
}
