/*
 * Resolves one colour attribute against the application's theme.
 */
package unnamed

import android.util.TypedValue
import com.blankj.utilcode.util.Utils

object ThemeColors {
    /** The app theme's accent colour. */
    @JvmStatic
    fun getThemeColor(): Int {
        val value = TypedValue()
        // With references resolved, data holds the colour itself, not a resource id.
        Utils.getApp().theme.resolveAttribute(android.R.attr.colorAccent, value, true)
        return value.data
    }
}
