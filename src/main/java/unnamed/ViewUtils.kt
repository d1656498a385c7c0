package unnamed

import android.view.View

/**
 * Static form of the view extensions in ViewExt.kt; a null view is left alone.
 */
object ViewUtils {
    @JvmStatic
    fun gone(view: View?) {
        view?.gone()
    }

    @JvmStatic
    fun show(view: View?) {
        view?.show()
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.invisible()
    }

    @JvmStatic
    fun enable(view: View?) {
        view?.enable()
    }

    @JvmStatic
    fun disable(view: View?) {
        view?.disable()
    }

    @JvmStatic
    fun click(view: View?, block: (View) -> Unit) {
        view?.click(block)
    }

    @JvmStatic
    fun onSingleClick(view: View?, block: (View) -> Unit) {
        view?.onSingleClick(block)
    }
}
