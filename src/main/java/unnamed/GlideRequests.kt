/*
 * Wraps a Glide RequestManager and copies its drawable or bitmap builders into GlideRequests, so
 * the app's shared options stay chainable on every load.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * Entry to Glide that hands out [GlideRequest]s.
 */
class GlideRequests private constructor(private val manager: RequestManager) {

    fun asDrawable(): GlideRequest<Drawable> = GlideRequest(Drawable::class.java, manager.asDrawable())

    fun asBitmap(): GlideRequest<Bitmap> = GlideRequest(Bitmap::class.java, manager.asBitmap())

    /**
     * Each load overload first takes the drawable builder, so the result is always a
     * GlideRequest<Drawable>.
     */
    fun load(string: String?): GlideRequest<Drawable> = asDrawable().load(string)

    fun load(@DrawableRes resourceId: Int?): GlideRequest<Drawable> = asDrawable().load(resourceId)

    fun load(model: Any?): GlideRequest<Drawable> = asDrawable().load(model)

    /** Calls back with the loaded image or the failure. */
    abstract class Callback<T> {
        abstract fun onSuccess(t: T?)
        abstract fun onError(e: Throwable)
    }

    /**
     * Each with overload passes through to Glide.with, so requests follow the lifecycle of the
     * given context, activity, fragment or view.
     */
    companion object {
        @JvmStatic
        fun with(context: Context): GlideRequests = GlideRequests(Glide.with(context))

        @JvmStatic
        fun with(activity: Activity): GlideRequests = GlideRequests(Glide.with(activity))

        @JvmStatic
        fun with(fragment: Fragment): GlideRequests = GlideRequests(Glide.with(fragment))

        @JvmStatic
        fun with(view: View): GlideRequests = GlideRequests(Glide.with(view))
    }
}
