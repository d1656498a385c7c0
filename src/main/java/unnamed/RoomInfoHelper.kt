/*
 * Keeps one lazily created, shared instance. It maps room-type codes to Chinese display labels and
 * turns the sex value read from UserInfoManager into a Chinese label.
 */
package unnamed

/**
 * 房间信息帮助类
 */
class RoomInfoHelper {

    companion object{
        @Volatile private var instance: RoomInfoHelper? = null

        /**
         * Double-checked locking: the unlocked check skips the lock once the instance exists, and
         * the locked recheck stops two threads from both constructing it.
         */
        fun getOrCreateInstance(): RoomInfoHelper {
            if (instance == null) {
                synchronized(RoomInfoHelper::class.java) {
                    if (instance == null) {
                        instance = RoomInfoHelper()
                    }
                }
            }
            return instance!!
        }
    }


    fun translateRoomType(roomType: String): String {
        var roomType = roomType
        // An empty code is returned as is. Unknown codes also fall through unchanged, so "PARTY"
        // stays "PARTY".
        if (roomType.isEmpty()) {
            return roomType
        }
        roomType = when (roomType) {
            "SEVENANGEL" -> "七人天使"
            "HALL" -> "大厅"
            "SING" -> "k歌房"
            "TRAIN" -> "培训房"
            "EXCLUSIVE" -> "专属"
            else -> roomType
        }
        return roomType
    }


    /**
     * 性别
     */
    fun getGenderLabel(): String {
        val gender = UserInfoManager.getSex()
        // Only "1" and "2" get a label; any other value, including an empty one, maps to 未知.
        return when(gender) {
            "1" -> "男"
            "2" -> "女"
            else -> "未知"
        }
    }
}
