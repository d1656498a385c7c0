/*
 * Gson-mapped answer entry holding text content and an image URL, both defaulting to empty
 * strings.
 */
package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

data class AnswerContentItem(
    @SerializedName("content")
    var content: String = "",

    @SerializedName("imageUrl")
    var imageUrl: String = ""
)
