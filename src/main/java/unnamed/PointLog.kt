package unnamed

import com.blankj.utilcode.util.Utils
import com.umeng.analytics.MobclickAgent

/**
 * Analytics points: [track] logs the point, [report] sends it to Umeng.
 */
object PointLog {
    @JvmStatic
    fun track(event: String): PointLog {
        Logger.info("PointLog", event)
        return this
    }

    fun report(event: String) {
        MobclickAgent.onEvent(Utils.getApp(), event)
    }
}
