package com.pelviza.live.blinddate.entity.live

import unnamed.JsonField

/**
 * Unlike the String fields elsewhere, checkMinutes is numeric and defaults to 0 when absent.
 */
data class FaceLiveCheckBean(
    @JsonField("checkMinutes") var checkMinutes: Int = 0,
)
