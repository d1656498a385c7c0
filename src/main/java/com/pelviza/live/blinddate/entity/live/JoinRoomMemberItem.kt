package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * Every property has a default, so it builds with no arguments; numbers and flags like isFriend
 * stay Strings, empty until set, and only fold and select are Booleans.
 */
data class JoinRoomMemberItem(
    @ug1("age") var age: String = "",
    @ug1("avatarUrl") var avatarUrl: String = "",
    @ug1("calledTimes") var calledTimes: String = "",
    @ug1("city") var city: String = "",
    @ug1("heigh") var heigh: String = "",
    @ug1("balance") var balance: String = "",
    @ug1("nickName") var nickName: String = "",
    @ug1("userId") var userId: String = "",
    @ug1("sex") var sex: String = "",
    @ug1("isRequest") var isRequest: String = "",
    @ug1("isBlock") var isBlock: String = "",
    @ug1("isFriend") var isFriend: String = "",
    @ug1("hasInvite") var hasInvite: String = "",
    @ug1("level") var level: String = "",
    @ug1("levelUrl") var levelUrl: String = "",
    @ug1("medalUrl") var medalUrl: String = "",
    @ug1("fold") var fold: Boolean = false,
    @ug1("select") var select: Boolean = false,
    @ug1("mysteryMan") var mysteryMan: String = "",//是否是神秘人
)
