package unnamed

import android.text.Editable
import android.text.TextWatcher
import java.util.Locale

/**
 * String and number formatting for display.
 */
object StringFormatUtil {
    /** String.format in the default locale. */
    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(format, *args)

    /** An amount of 10000 or more as 万 with one decimal (12500 gives "1.3万"); smaller ones as they are. */
    @JvmStatic
    fun formatNumber(number: Any?): String {
        val text = number?.toString() ?: return ""
        val value = text.toDoubleOrNull() ?: return text
        if (value < 10000) return text
        return String.format(Locale.getDefault(), "%.1f", value / 10000).removeSuffix(".0") + "万"
    }

    /** Two decimals, e.g. 15.0 gives "15.00". */
    @JvmStatic
    fun formatDecimal(value: Double): String = String.format(Locale.getDefault(), "%.2f", value)

    /** The number in the string, or 0.0 when it is not one. */
    @JvmStatic
    fun toDoubleValue(value: String?): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    /** Height in px to which long text is folded (five 20dp lines). */
    @JvmStatic
    fun getFoldHeight(): Int = DensityUtils.dp2px(100).toInt()

    /** TextWatcher whose three callbacks do nothing until overridden. */
    open class TextWatcherAdapterImpl : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    }
}
