/*
 * Wraps the JSON array under the key joinedList, where each element becomes a nested GroupItemBean
 * describing one group.
 */
package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

/**
 * The empty-list default means a response without joinedList gives no items, not null.
 */
data class GroupListBean(
    @SerializedName("joinedList") var joinedList: List<GroupItemBean> = emptyList()
) {

    /**
     * Unlike GroupDetailBean, this has a city and a groupOwnerId, and it has no member list.
     */
    data class GroupItemBean(
            @SerializedName("avatarUrl") var avatarUrl: String = "",
            @SerializedName("city") var city: String = "",
            @SerializedName("description") var description: String = "",
            @SerializedName("groupId") var groupId: String = "",
            @SerializedName("femaleNumber") var femaleNumber: String = "",
            @SerializedName("groupName") var groupName: String = "",
            @SerializedName("nickName") var nickName: String = "",
            @SerializedName("number") var number: String = "",
            @SerializedName("groupOwnerId") var groupOwnerId:String = ""
    )
}
