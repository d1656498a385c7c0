/*
 * Both loaders set or clear the ring first, then have the image circle-cropped into the view.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * Loads an image cropped to a circle, optionally inside a ring of [borderColor], [borderWidthDp] dp wide.
 */
object CircleImageLoader {
    @JvmStatic
    fun loadUrl(context: Context, url: String?, imageView: ImageView, border: Boolean, @ColorInt borderColor: Int, borderWidthDp: Int) {
        applyBorder(imageView, border, borderColor, borderWidthDp)
        GlideRequests.with(context).load(url).circleCrop().into(imageView)
    }

    @JvmStatic
    fun loadResource(context: Context, @DrawableRes resId: Int, imageView: ImageView, border: Boolean, @ColorInt borderColor: Int, borderWidthDp: Int) {
        applyBorder(imageView, border, borderColor, borderWidthDp)
        GlideRequests.with(context).load(resId).circleCrop().into(imageView)
    }

    private fun applyBorder(imageView: ImageView, border: Boolean, borderColor: Int, borderWidthDp: Int) {
        // Without a border, the background and padding are reset, so a view ringed by an earlier
        // call loses its ring.
        if (!border) {
            imageView.background = null
            imageView.setPadding(0, 0, 0, 0)
            return
        }
        // The ring width in px, converted from dp; the same value sets both the stroke and the
        // padding.
        val width = DensityUtils.dp2px(borderWidthDp).toInt()
        imageView.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setStroke(width, borderColor)
        }
        // Padding equal to the stroke width keeps the cropped image inside the oval ring instead
        // of under it.
        imageView.setPadding(width, width, width, width)
    }
}
