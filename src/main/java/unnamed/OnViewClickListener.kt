package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops taps arriving within [interval] ms of the last accepted one.
 */
abstract class OnViewClickListener @JvmOverloads constructor(private val interval: Long = 500L) :
    View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < interval) return
        lastClickTime = now
        onViewClick(v)
    }

    abstract fun onViewClick(view: View)
}
