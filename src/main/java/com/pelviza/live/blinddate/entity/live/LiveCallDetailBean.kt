package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * All values are Strings defaulting to empty, including durationTimes and totalIncome.
 */
data class LiveCallDetailBean(
    @ug1("avatarUrl") var avatarUrl: String = "",
    @ug1("durationTimes") var durationTimes: String = "",
    @ug1("nickName") var nickName: String = "",
    @ug1("startTime") var startTime: String = "",
    @ug1("totalIncome") var totalIncome: String = ""
)
