/*
 * Holds share details (app id, path, title, description and thumbnail data), each bound by Gson to
 * a same-named JSON key.
 */
package com.pelviza.live.blinddate.entity.invite

import com.google.gson.annotations.SerializedName

/**
 * thumbData is a plain string, so thumbnail content arrives as text.
 */
data class ShareMiniInfo (
        @SerializedName("appId")
        var appId: String = "",
        @SerializedName("description")
        var description: String = "",
        @SerializedName("path")
        var path: String = "",
        @SerializedName("thumbData")
        var thumbData: String = "",
        @SerializedName("title")
        var title: String = "",
)
