package unnamed

import android.widget.EditText

/**
 * Reading and writing the text of an input field.
 */
object EditTextUtils {
    /** The field's text as typed (not trimmed); "" for no field. */
    @JvmStatic
    fun getText(editText: EditText?): String = editText?.text?.toString() ?: ""

    /** Replaces the text and puts the cursor at its end. */
    @JvmStatic
    fun setText(editText: EditText?, text: CharSequence?) {
        editText ?: return
        editText.setText(text ?: "")
        editText.setSelection(editText.text.length)
    }

    /** Inserts the text at the cursor, replacing any selection. */
    @JvmStatic
    fun insertText(editText: EditText?, text: CharSequence?) {
        editText ?: return
        val start = maxOf(editText.selectionStart, 0)
        val end = maxOf(editText.selectionEnd, 0)
        editText.text.replace(minOf(start, end), maxOf(start, end), text ?: "")
    }

    @JvmStatic
    fun clear(editText: EditText?) {
        editText?.setText("")
    }
}
