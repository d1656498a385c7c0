package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * Shows a user's level icon from its url; an empty url clears it.
 */
class LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        adjustViewBounds = true
    }

    fun setUserLevel(levelUrl: String?) {
        if (levelUrl.isNullOrEmpty()) {
            Glide.with(this).clear(this)
            setImageDrawable(null)
        } else {
            Glide.with(this).load(levelUrl).into(this)
        }
    }
}
