package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Builds coloured text for chat lines and descriptions.
 */
class RichTextHelper private constructor() {
    /** [text] with [start] until [end] drawn in [color]; the range is clamped to the text. */
    fun buildColoredSpan(text: String?, start: Int, end: Int, @ColorInt color: Int): CharSequence {
        val value = text ?: ""
        val span = SpannableString(value)
        val from = start.coerceIn(0, value.length)
        val to = end.coerceIn(from, value.length)
        if (to > from) span.setSpan(ForegroundColorSpan(color), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    companion object {
        private val instance = RichTextHelper()

        @JvmStatic
        fun getInstance(): RichTextHelper = instance
    }
}
