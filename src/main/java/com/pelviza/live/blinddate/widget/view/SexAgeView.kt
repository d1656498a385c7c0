/*
 * Shows a sex icon and an age on a coloured badge.
 */
package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelviza.live.R

class SexAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val sexIcon: ImageView
    private val ageText: TextView
    private val sexAgeContainer: View

    init {
        inflate(context, R.layout.layout_sex_age, this)
        sexIcon = findViewById(R.id.ivSex)
        ageText = findViewById(R.id.tvAge)
        sexAgeContainer = findViewById(R.id.sexAgeContainer)
    }

    fun setSexAge(sex: String, age: String) {
        // Only "2" selects the female icon and background; any other value, including an empty
        // string, falls back to male.
        if (sex != "2") {
            sexIcon.setImageResource(R.drawable.sex_male_new)
            sexAgeContainer.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_sex_male))
        } else {
            sexIcon.setImageResource(R.drawable.sex_female_new)
            sexAgeContainer.setBackgroundDrawable(context.resources.getDrawable(R.drawable.shape_sex_female))
        }

        // An empty age shows a fixed fallback value rather than a blank badge.
        if (age.isNotEmpty()) {
            ageText.text = age
        } else {
            ageText.text = "32"
        }
    }
}
