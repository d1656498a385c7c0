/*
 * Plugs Glide into the Matisse picker as its ImageEngine, so each load is tied to the given
 * context.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zhihu.matisse.engine.ImageEngine

/** Loads the image picker's thumbnails and previews with Glide. */
class MatisseImageEngine : ImageEngine {
    /**
     * Decodes a bitmap, scales it to a resize×resize square and center-crops it, so grid cells are
     * filled without distortion.
     */
    override fun loadThumbnail(context: Context, resize: Int, placeholder: Drawable?, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .asBitmap()
            .load(uri)
            .placeholder(placeholder)
            .override(resize, resize)
            .centerCrop()
            .into(imageView)
    }

    /**
     * Fits the whole image inside resizeX×resizeY with fitCenter, keeping its proportions, for the
     * preview.
     */
    override fun loadImage(context: Context, resizeX: Int, resizeY: Int, imageView: ImageView, uri: Uri) {
        Glide.with(context)
            .load(uri)
            .override(resizeX, resizeY)
            .fitCenter()
            .into(imageView)
    }
}
