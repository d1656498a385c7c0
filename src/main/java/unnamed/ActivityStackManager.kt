package unnamed

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ActivityUtils

/**
 * Activities that registered themselves between create and destroy, and the foreground activity.
 */
class ActivityStackManager private constructor() {
    private val activities = ArrayList<Activity>()

    fun add(activity: Activity) {
        synchronized(activities) { if (!activities.contains(activity)) activities.add(activity) }
    }

    fun remove(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }

    /** The activity in the foreground, or null when it is not an AppCompatActivity. */
    fun getTopActivity(): AppCompatActivity? = ActivityUtils.getTopActivity() as? AppCompatActivity

    companion object {
        private val instance = ActivityStackManager()

        @JvmStatic
        fun getInstance(): ActivityStackManager = instance
    }
}
