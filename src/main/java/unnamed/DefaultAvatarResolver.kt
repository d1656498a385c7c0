package unnamed

import com.pelviza.live.R

/**
 * Bundled avatar for a user without a photo: "2" is female, any other sex male.
 */
object DefaultAvatarResolver {
    @JvmStatic
    fun getDefaultAvatar(sex: String?): Int =
        if (sex == "2") R.drawable.avatar_female else R.drawable.avatar_male
}
