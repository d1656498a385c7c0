package com.pelviza.live.blinddate.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable carrier for a group invite. The six strings travel as one fixed sequence, so field
 * order is part of the wire format.
 */
public class InviteJoinGroupBean implements Parcelable {
    public String toUid;
    public String fromUid;
    public String fromNickname;
    public String groupId;
    public String groupName;
    public String groupCoverUrl;

    /**
     * This constructor leaves fromUid null. getFromUid returns "" until setFromUid or unparcelling
     * fills it.
     */
    public InviteJoinGroupBean(String toUid, String fromNickname, String groupId, String groupName, String groupCoverUrl) {
        this.toUid = toUid;
        this.fromNickname = fromNickname;
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupCoverUrl = groupCoverUrl;
    }

    /**
     * Reads must follow the exact order of writeToParcel. Swapping any two lines on one side
     * shifts every later value into the wrong field.
     */
    public InviteJoinGroupBean(Parcel in) {
        toUid = in.readString();
        fromUid = in.readString();
        fromNickname = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        groupCoverUrl = in.readString();
    }

    /**
     * Android looks up this static CREATOR by name to rebuild the bean from a Parcel. Both the
     * field name and its type are required by Parcelable.
     */
    public static final Creator<InviteJoinGroupBean> CREATOR = new Creator<InviteJoinGroupBean>() {
        @Override
        public InviteJoinGroupBean createFromParcel(Parcel in) {
            return new InviteJoinGroupBean(in);
        }

        @Override
        public InviteJoinGroupBean[] newArray(int size) {
            return new InviteJoinGroupBean[size];
        }
    };

    /**
     * Returns the value of fromNickname property.
     *
     * @return the fromNickname
     */
    public String getFromNickname() {
        // Each getter maps null to "", so callers never receive null. The public fields can still
        // hold null.
        return fromNickname == null ? "" : fromNickname;
    }

    /**
     * Returns the value of fromUid property.
     *
     * @return the fromUid
     */
    public String getFromUid() {
        return fromUid == null ? "" : fromUid;
    }

    /**
     * Returns the value of groupCoverUrl property.
     *
     * @return the groupCoverUrl
     */
    public String getGroupCoverUrl() {
        return groupCoverUrl == null ? "" : groupCoverUrl;
    }

    /**
     * Returns the value of groupId property.
     *
     * @return the groupId
     */
    public String getGroupId() {
        return groupId == null ? "" : groupId;
    }

    /**
     * Returns the value of groupName property.
     *
     * @return the groupName
     */
    public String getGroupName() {
        return groupName == null ? "" : groupName;
    }

    /**
     * Returns the value of toUid property.
     *
     * @return the toUid
     */
    public String getToUid() {
        return toUid == null ? "" : toUid;
    }

    /**
     * Repeats the constructor's read order. Keep it in step with writeToParcel and the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel dest) {
        toUid = dest.readString();
        fromUid = dest.readString();
        fromNickname = dest.readString();
        groupId = dest.readString();
        groupName = dest.readString();
        groupCoverUrl = dest.readString();
    }

    /**
     * Sets the fromNickname property.
     *
     * @param fromNickname the fromNickname to set
     */
    public void setFromNickname(String fromNickname) {
        this.fromNickname = fromNickname;
    }

    /**
     * Sets the fromUid property.
     *
     * @param fromUid the fromUid to set
     */
    public void setFromUid(String fromUid) {
        this.fromUid = fromUid;
    }

    /**
     * Sets the groupCoverUrl property.
     *
     * @param groupCoverUrl the groupCoverUrl to set
     */
    public void setGroupCoverUrl(String groupCoverUrl) {
        this.groupCoverUrl = groupCoverUrl;
    }

    /**
     * Sets the groupId property.
     *
     * @param groupId the groupId to set
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Sets the groupName property.
     *
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * Sets the toUid property.
     *
     * @param toUid the toUid to set
     */
    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract both readers depend on. A field added here must be read
        // at the same position in both.
        dest.writeString(toUid);
        dest.writeString(fromUid);
        dest.writeString(fromNickname);
        dest.writeString(groupId);
        dest.writeString(groupName);
        dest.writeString(groupCoverUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors or other special objects are written.
        return 0;
    }
}
