package unnamed

import com.kc.openset.listener.OSETNativeListener

/** Native-ad load listener for callers that only handle a loaded ad; a failed load inserts nothing. */
abstract class SimpleNativeAdListener : OSETNativeListener {
    override fun onError(code: String?, message: String?) {
    }
}
