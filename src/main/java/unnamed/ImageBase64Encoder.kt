package unnamed

import android.util.Base64
import java.io.File

object ImageBase64Encoder {
    /** The file's bytes as Base64 without line breaks; "" when it can't be read. */
    @JvmStatic
    fun encode(path: String): String = try {
        Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        Logger.error("ImageBase64Encoder", e)
        ""
    }
}
