package com.pelviza.live.blinddate.entity.message;

/**
 * Plain holder for editable group details, with no checks on content. Every getter returns "" in
 * place of null.
 */
public class EditGroupBean {

    public String groupId;
    public String groupName;
    public String groupCoverUrl;
    public String groupDescription;

    /**
     * Any argument may be null. Callers reading the public fields directly must handle that
     * themselves, since only the getters substitute "".
     */
    public EditGroupBean(String groupId, String groupName, String groupCoverUrl, String groupDescription) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.groupCoverUrl = groupCoverUrl;
        this.groupDescription = groupDescription;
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
     * Returns the value of groupDescription property.
     *
     * @return the groupDescription
     */
    public String getGroupDescription() {
        return groupDescription == null ? "" : groupDescription;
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
     * Sets the groupCoverUrl property.
     *
     * @param groupCoverUrl the groupCoverUrl to set
     */
    public void setGroupCoverUrl(String groupCoverUrl) {
        this.groupCoverUrl = groupCoverUrl;
    }

    /**
     * Sets the groupDescription property.
     *
     * @param groupDescription the groupDescription to set
     */
    public void setGroupDescription(String groupDescription) {
        this.groupDescription = groupDescription;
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
}
