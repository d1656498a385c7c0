package com.pelviza.live.blinddate.entity.main

import com.google.gson.annotations.SerializedName

/**
 * 异常日志配置
 */
data class ExceptionLogConfigBean(
    @SerializedName("isNormalClosed")
    var isNormalClosed: String = "",
    @SerializedName("needUploadLog")
    var needUploadLog: String = ""
)
