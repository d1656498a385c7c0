package unnamed

import android.app.Activity
import android.util.Log

/**
 * Alipay payment of an order string made by the server. This build carries no Alipay SDK and no
 * Alipay app can be reached, so every payment reports failure to the listener. Nothing is paid.
 */
class AliPayManager(private val activity: Activity) {

    private var listener: OnAliPaySuccessListener? = null

    fun setOnAliPaySuccessListener(listener: OnAliPaySuccessListener) {
        this.listener = listener
    }

    fun pay(orderInfo: String) {
        Log.w(TAG, "pay: Alipay is not available")
        listener?.onPayFailed()
    }

    interface OnAliPaySuccessListener {
        fun onPaySuccess()
        fun onPayFailed()
    }

    companion object {
        private const val TAG = "AliPayManager"
    }
}
