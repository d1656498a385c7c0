/*
 * Holds file URLs read by Gson, plus a requestCode mapped under its own property name.
 */
package com.pelviza.live.blinddate.entity.upload

import com.google.gson.annotations.SerializedName

data class UploadFileResult(
    @SerializedName("fileUrl")
    var fileUrl: ArrayList<String> = ArrayList(),
    var requestCode: Int = 0
)
