package unnamed

import com.pelviza.live.R
import com.pelviza.live.blinddate.CustomApplication

/**
 * Texts of the login pages.
 */
class MerChannelHelper private constructor() {

    /** The line about the app's users shown under the login buttons. */
    fun getCounterText(): String = CustomApplication.getContext().getString(R.string.login_counter_text)

    companion object {
        private val INSTANCE = MerChannelHelper()

        @JvmStatic
        fun getInstance(): MerChannelHelper = INSTANCE
    }
}
