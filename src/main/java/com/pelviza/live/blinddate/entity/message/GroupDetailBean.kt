package com.pelviza.live.blinddate.entity.message

import unnamed.JsonName

/**
 * Every field has a default, so the class can be built with no arguments; unset values are empty
 * strings or lists, never null.
 */
data class GroupDetailBean (           //群组实体
        @JsonName("avatarUrl") var avatarUrl: String = "",
        @JsonName("description") var description: String = "",
        @JsonName("femaleNumber") var femaleNumber: String = "",

        @JsonName("groupId") var groupId: String = "",

        @JsonName("groupName") var groupName: String = "",
        @JsonName("members")
        var members: List<GroupMemberItem> = emptyList(),
        @JsonName("nickName") var nickName: String = "",
        @JsonName("number") var number: String = "",

        @JsonName("groupLeaderUserId") var groupLeaderUserId: String = "",
        @JsonName("isGroupMember") var isGroupMember: String = "",

        @JsonName("role") var role: String = ""



)
