/*
 * Gson maps the id and type, both kept as strings that default to empty.
 */
package com.pelviza.live.blinddate.entity.message

import com.google.gson.annotations.SerializedName

data class ServiceAnswerTypeItem(
    @field:SerializedName("id") var id: String = "",
    @field:SerializedName("type") var type: String = "",
)
