package unnamed

/**
 * Red pack kinds as the server names them in redPackType.
 */
enum class RedPackType(val value: String) {
    LIVEROOMROSEPACK("LIVEROOMROSEPACK"),//直播间玫瑰红包
    LIVEROOMGIFTPACK("LIVEROOMGIFTPACK"),//直播间礼物红包(平台)
}
