package unnamed

import com.blankj.utilcode.util.Utils
import java.io.File

object AppCacheDirs {
    /** The app's external cache dir, or the internal one when there is no external storage. */
    @JvmStatic
    fun getCacheDir(): File = Utils.getApp().externalCacheDir ?: Utils.getApp().cacheDir
}
