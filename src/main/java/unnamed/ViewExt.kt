package unnamed

import android.view.View

/** View.GONE */
fun View.gone() {
    visibility = View.GONE
}

/** View.VISIBLE */
fun View.show() {
    visibility = View.VISIBLE
}

/** View.INVISIBLE */
fun View.invisible() {
    visibility = View.INVISIBLE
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

/** Click that ignores repeated taps within [interval] ms. */
fun View.onSingleClick(interval: Long = 500L, block: (View) -> Unit) {
    setOnClickListener(object : OnViewClickListener(interval) {
        override fun onViewClick(view: View) {
            block(view)
        }
    })
}
