package com.pelviza.live.blinddate.entity.type

/**
 * Constants are declared in this order, so reordering them changes their ordinal values.
 */
enum class PkAction{
    STARTPK,//开始pk
    ACCEPTPK,//接受pk
    CANCELPK,//取消
    REFUSEPK,//拒绝
    GIVEUPPK,//放弃
    ENDPK,//结束
    QUITPKROOM,//退出直播间
    PUNISHMENT,//惩罚
    PKAGAIN,//再次PK
    RANDOMPK  //随机匹配PK
}
