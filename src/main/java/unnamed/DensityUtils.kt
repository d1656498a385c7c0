package unnamed

import android.content.Context
import android.content.res.Resources

/**
 * dp/sp to px and screen size, from the system display metrics.
 */
object DensityUtils {
    private var density = Resources.getSystem().displayMetrics.density
    private var scaledDensity = Resources.getSystem().displayMetrics.scaledDensity

    /** Reads the display metrics again (after a density or font-scale change). */
    @JvmStatic
    fun init() {
        density = Resources.getSystem().displayMetrics.density
        scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
    }

    @JvmStatic
    fun dp2px(dp: Number): Float = dp.toFloat() * density

    @JvmStatic
    fun dp2px(context: Context?, dp: Double): Int =
        (dp * (context?.resources ?: Resources.getSystem()).displayMetrics.density + 0.5).toInt()

    @JvmStatic
    fun spToPx(sp: Number): Float = sp.toFloat() * scaledDensity

    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}

/** dp to px: `3F.dp` */
val Number.dp: Float
    get() = DensityUtils.dp2px(this)
