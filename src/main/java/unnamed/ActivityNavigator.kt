package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Opens activities by class, with optional extras and request code.
 */
object ActivityNavigator {
    /** A [requestCode] of 0 or more starts for a result when [activity] is an Activity. */
    @JvmStatic
    @JvmOverloads
    fun start(activity: Context, targetClass: Class<*>, bundle: Bundle? = null, requestCode: Int = -1) {
        val intent = Intent(activity, targetClass)
        bundle?.let { intent.putExtras(it) }
        if (activity is Activity) {
            if (requestCode >= 0) activity.startActivityForResult(intent, requestCode) else activity.startActivity(intent)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun start(fragment: Fragment, targetClass: Class<*>, bundle: Bundle? = null, requestCode: Int = -1) {
        val intent = Intent(fragment.requireContext(), targetClass)
        bundle?.let { intent.putExtras(it) }
        if (requestCode >= 0) fragment.startActivityForResult(intent, requestCode) else fragment.startActivity(intent)
    }

    /** Starts without the window transition. */
    @JvmStatic
    fun startNoAnim(activity: Activity, targetClass: Class<*>) {
        activity.startActivity(Intent(activity, targetClass))
        activity.overridePendingTransition(0, 0)
    }
}
