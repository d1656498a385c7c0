/*
 * Text view set only through setCity.
 */
package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a user's city.
 */
class CityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setCity(city: String?) {
        // A null city shows as empty text.
        text = city ?: ""
    }
}
