package unnamed

import android.view.View

/** View.GONE; a null view is left alone. */
fun View?.gone() {
    this?.visibility = View.GONE
}

/** View.VISIBLE; a null view is left alone. */
fun View?.show() {
    this?.visibility = View.VISIBLE
}

/** View.INVISIBLE; a null view is left alone. */
fun View?.invisible() {
    this?.visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.click(block: (View) -> Unit) {
    setOnClickListener { block(it) }
}

/** Click that ignores repeated taps within 500 ms. */
fun View.onSingleClick(block: (View) -> Unit) {
    setOnClickListener(object : OnViewClickListener() {
        override fun onViewClick(view: View) {
            block(view)
        }
    })
}
