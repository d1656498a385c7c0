package com.pelviza.live.blinddate.entity.message

import unnamed.JsonName

/**
 * joinedList defaults to an empty list rather than null when not set.
 */
data class GroupListBean(
    @JsonName("joinedList") var joinedList: List<GroupItemBean> = emptyList()
) {

    /**
     * number and femaleNumber are strings defaulting to empty, which toInt() rejects.
     */
    data class GroupItemBean(
            @JsonName("avatarUrl") var avatarUrl: String = "",
            @JsonName("city") var city: String = "",
            @JsonName("description") var description: String = "",
            @JsonName("groupId") var groupId: String = "",
            @JsonName("femaleNumber") var femaleNumber: String = "",
            @JsonName("groupName") var groupName: String = "",
            @JsonName("nickName") var nickName: String = "",
            @JsonName("number") var number: String = "",
            @JsonName("groupOwnerId") var groupOwnerId:String = ""
    )
}
