/*
 * Holds one group's details as Gson reads them from JSON keys of the same names: the group's name,
 * avatar, description, counts and member list, plus the leader's id, a membership flag and a role.
 */
package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; keys missing
 * from the JSON then keep an empty string or empty list. Counts and the membership flag stay
 * strings, so compare them as text or parse them first.
 */
data class GroupDetailBean (           //群组实体
        @SerializedName("avatarUrl") var avatarUrl: String = "",
        @SerializedName("description") var description: String = "",
        @SerializedName("femaleNumber") var femaleNumber: String = "",

        @SerializedName("groupId") var groupId: String = "",

        @SerializedName("groupName") var groupName: String = "",
        @SerializedName("members")
        var members: List<GroupMemberItem> = emptyList(),
        @SerializedName("nickName") var nickName: String = "",
        @SerializedName("number") var number: String = "",

        @SerializedName("groupLeaderUserId") var groupLeaderUserId: String = "",
        @SerializedName("isGroupMember") var isGroupMember: String = "",

        @SerializedName("role") var role: String = ""



)
