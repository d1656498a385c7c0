package unnamed

import com.pelviza.live.R

/**
 * Mystery-man helpers. The flag is the user's mystery level: "1" (神秘人) or "2" (至尊神秘人);
 * any other value means an ordinary user.
 */
object FlagUtils {
    @JvmStatic
    fun isMysteryMan(flag: String?): Boolean = flag == "1" || flag == "2"

    @JvmStatic
    fun getMysteryManName(flag: String?): String = when (flag) {
        "1" -> "神秘人"
        "2" -> "至尊神秘人"
        else -> ""
    }

    /** The mystery name for a mystery user, the nickname otherwise. */
    @JvmStatic
    fun getDisplayName(flag: String?, nickName: String?): String =
        if (isMysteryMan(flag)) getMysteryManName(flag) else nickName ?: ""

    /** Head image shown instead of the avatar; 0 for an ordinary user. */
    @JvmStatic
    fun getMysteryAvatar(flag: String?): Int = when (flag) {
        "1" -> R.drawable.ic_mysteryman_three_l1
        "2" -> R.drawable.ic_mysteryman_three_l2
        else -> 0
    }

    /** Only level 2 has a head stroke. */
    @JvmStatic
    fun getStrokeRes(flag: String?): Int = if (flag == "2") R.drawable.mystery_man_stroke_l2 else 0

    /** No stroke image is served for mystery users, so the URL is always empty. */
    @JvmStatic
    fun getStrokeUrl(flag: String?): String = ""

    /** Level icon shown next to the name or in place of the kick button. */
    @JvmStatic
    fun getMysteryManIcon(flag: String?): Int = when (flag) {
        "1" -> R.drawable.ic_mystery_man_level_1
        "2" -> R.drawable.ic_mystery_man_level_2
        else -> 0
    }

    /** Marker a mystery user sees on their own card. */
    @JvmStatic
    fun getMineRes(flag: String?): Int = if (isMysteryMan(flag)) R.drawable.ic_mystic_head_mine_level1 else 0

    @JvmStatic
    fun getTips(flag: String?): String = when (flag) {
        "1" -> "TA已开启神秘人身份"
        "2" -> "TA已开启至尊神秘人身份"
        else -> ""
    }
}
