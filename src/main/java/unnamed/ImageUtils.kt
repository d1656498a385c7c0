package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageUtils {
    private val sizeInName = Regex("""(\d+)[xX*](\d+)""")

    /**
     * Pixel size carried by an image URL: the "width"/"height" (or "w"/"h") query parameters, else
     * a "<width>x<height>" part of the file name. Point(0, 0) when the URL tells no size.
     */
    @JvmStatic
    fun getSize(url: String?): Point {
        if (url.isNullOrEmpty()) return Point(0, 0)
        try {
            val uri = Uri.parse(url)
            val w = (uri.getQueryParameter("width") ?: uri.getQueryParameter("w"))?.toIntOrNull()
            val h = (uri.getQueryParameter("height") ?: uri.getQueryParameter("h"))?.toIntOrNull()
            if (w != null && h != null) return Point(w, h)
        } catch (e: Exception) {
            // not a hierarchical URI: fall through to the file name
        }
        val name = url.substringBefore('?').substringAfterLast('/')
        val match = sizeInName.find(name) ?: return Point(0, 0)
        return Point(match.groupValues[1].toIntOrNull() ?: 0, match.groupValues[2].toIntOrNull() ?: 0)
    }

    /** Loads the image as a bitmap; the callback gets null when it fails. */
    @JvmStatic
    fun downloadBitmap(context: Context, url: String?, callback: BitmapCallback) {
        GlideRequests.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback.onResult(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                callback.onResult(null)
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}
