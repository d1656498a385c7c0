package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors

/**
 * Shrinks photos before upload: each image is scaled so its longer side is at most 1280 px and
 * saved as JPEG (quality 80) in the cache dir. Work runs in the background, one image after another
 * (the native graphics runtime aborts on images decoded at once on several threads); the listener is
 * called on the main thread, once per image.
 */
object ImageCompressor {
    private const val MAX_SIDE = 1280
    private val mainHandler = Handler(Looper.getMainLooper())
    private val worker = Executors.newSingleThreadExecutor()

    interface ImageCompressListener {
        fun onSuccess(file: File)
        fun onError(e: Throwable)
    }

    @JvmStatic
    fun compress(context: Context, path: String, listener: ImageCompressListener) {
        compress(context, listOf(path), listener)
    }

    @JvmStatic
    fun compress(context: Context, paths: List<String>, listener: ImageCompressListener) {
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        paths.forEachIndexed { index, path ->
            worker.execute {
                try {
                    val file = compressFile(path, File(dir, "${System.currentTimeMillis()}_$index.jpg"))
                    mainHandler.post { listener.onSuccess(file) }
                } catch (e: Throwable) {
                    mainHandler.post { listener.onError(e) }
                }
            }
        }
    }

    private fun compressFile(path: String, target: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not an image: $path")
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val scaled = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap
        FileOutputStream(target).use { scaled.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return target
    }
}
