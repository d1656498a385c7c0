package com.pelviza.live.blinddate.entity.live

import unnamed.ug1

/**
 * Fields default to empty strings, so absent values are never null.
 */
data class AcceptOrRejectEntity(
    @ug1("accept")
    var accept: String = "",

    @ug1("customAction")
    var customAction: String = "",
)
