package com.pelviza.live.blinddate.entity.other

import unnamed.ug1

/**
 * customSelect defaults to false when the constructor gets no value.
 */
data class ReportCateItem(
    @ug1("cateId")
    var cateId: String = "",
    @ug1("cateName")
    var cateName: String = "",
    @ug1("customSelect")
    var customSelect: Boolean = false,
)
