/*
 * Immutable pair of boolean flags with data-class equality, copy and toString.
 */
package com.bytedance.labcv.bytedcertsdk.model

data class CertConfig (//执行活体操作前opensdk中资源的检测同步状态
    val refSource: Boolean, //文本透出状态（播报权限）
    val textSpeech: Boolean)
