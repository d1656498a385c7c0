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

/** Click that ignores repeated taps within 500 ms. */
fun View.onSingleClick(block: (View) -> Unit) {
    setOnClickListener(object : OnViewClickListener() {
        override fun onViewClick(view: View) {
            block(view)
        }
    })
}
