package unnamed

/**
 * The user's face beauty settings, kept across sessions: a value per setting of
 * [BeautyLevelSource] (its default until changed) and whether beauty is on. [faceBeauty] is the
 * map handed to [BeautyManager].
 */
class FaceBeautyParams {
    @JvmField
    val faceBeauty = HashMap<String, Double>()
    private val levels = BeautyLevelSource.getLevels()

    init {
        for ((key, level) in levels) {
            faceBeauty[key] = PreferenceStore.get(PREFIX + key, level.defaultValue)
        }
        faceBeauty[KEY_ENABLE] = if (PreferenceStore.get(PREFIX + KEY_ENABLE, true)) 1.0 else 0.0
    }

    fun getLevels(): HashMap<String, BeautyLevel> = levels

    fun getValue(key: String): Double = faceBeauty[key] ?: 0.0

    fun setValue(key: String, value: Double) {
        faceBeauty[key] = value
        PreferenceStore.put(PREFIX + key, value)
        BeautyManager.getInstance().refresh()
    }

    fun setEnable(enable: Boolean) {
        faceBeauty[KEY_ENABLE] = if (enable) 1.0 else 0.0
        PreferenceStore.put(PREFIX + KEY_ENABLE, enable)
        BeautyManager.getInstance().refresh()
    }

    companion object {
        const val KEY_ENABLE = "enable"
        private const val PREFIX = "key_face_beauty_"
    }
}
