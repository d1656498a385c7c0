package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * Glide request with the app's shared options; loads keep this type so the options can follow.
 */
@Suppress("UNCHECKED_CAST")
class GlideRequest<T>(transcodeClass: Class<T>, other: RequestBuilder<*>) : RequestBuilder<T>(transcodeClass, other) {

    override fun load(string: String?): GlideRequest<T> = super.load(string) as GlideRequest<T>

    override fun load(@DrawableRes resourceId: Int?): GlideRequest<T> = super.load(resourceId) as GlideRequest<T>

    override fun load(model: Any?): GlideRequest<T> = super.load(model) as GlideRequest<T>

    override fun load(uri: Uri?): GlideRequest<T> = super.load(uri) as GlideRequest<T>

    override fun load(file: File?): GlideRequest<T> = super.load(file) as GlideRequest<T>

    override fun load(bitmap: Bitmap?): GlideRequest<T> = super.load(bitmap) as GlideRequest<T>

    override fun load(drawable: Drawable?): GlideRequest<T> = super.load(drawable) as GlideRequest<T>

    /** Shows [placeholder] while loading and caches with [strategy]. */
    fun placeholderAndCache(@DrawableRes placeholder: Int, strategy: DiskCacheStrategy): GlideRequest<T> =
        placeholder(placeholder).diskCacheStrategy(strategy) as GlideRequest<T>

    override fun centerCrop(): GlideRequest<T> = super.centerCrop() as GlideRequest<T>

    /** Crops to the target and rounds the corners by [radiusPx] px. */
    fun roundedCorners(radiusPx: Int): GlideRequest<T> = transform(CenterCrop(), RoundedCorners(maxOf(radiusPx, 1))) as GlideRequest<T>
}
