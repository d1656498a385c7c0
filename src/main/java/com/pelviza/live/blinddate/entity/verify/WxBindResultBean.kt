package com.pelviza.live.blinddate.entity.verify

import unnamed.JsonName

/**
 * Missing keys leave empty strings, never null, and pass is kept as text.
 */
data class WxBindResultBean (

    @JsonName("pass")
    var pass: String = "",

    @JsonName("message")
    var message: String = ""
)
