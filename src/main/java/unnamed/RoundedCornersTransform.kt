/*
 * Glide transformation whose dp radius becomes pixels at draw time. Its cache key, equals and
 * hashCode all come from the class id plus radiusDp, so two transforms with the same radius count
 * as one for Glide's caches.
 */
package unnamed

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that rounds the corners by [radiusDp] dp.
 */
class RoundedCornersTransform(private val radiusDp: Int) : BitmapTransformation() {

    /**
     * A radius under 1 px, such as radiusDp 0, is raised to 1, so the rounding call always gets a
     * positive radius.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, DensityUtils.dp2px(radiusDp).toInt().coerceAtLeast(1))

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The radius goes in as its four int bytes, so different radii give different disk keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusDp).array())
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radiusDp == radiusDp

    override fun hashCode(): Int = ID.hashCode() * 31 + radiusDp

    private companion object {
        const val ID = "unnamed.RoundedCornersTransform"
        val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
