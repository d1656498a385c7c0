/*
 * Sets the badge height to 18 or 14 dp on each call, lets the width follow the image through
 * adjustViewBounds, and loads the url with Glide.
 */
package com.pelviza.live.blinddate.widget.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pelviza.live.lib.common.widget.magicindicator.buildins.UIUtil

/**
 * Badge image of a user's special ("good") id, in a big or a small height. An empty url clears it.
 */
class GoodUserIdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val badgeImage = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_START
    }

    init {
        addView(badgeImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setupDataBigSize(imageUrl: String?) = setupData(imageUrl, 18.0)

    fun setupDataSmallSize(imageUrl: String?) = setupData(imageUrl, 14.0)

    private fun setupData(imageUrl: String?, heightDp: Double) {
        // New layout params on each call replace the height set by the previous one.
        badgeImage.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, heightDp))
        if (imageUrl.isNullOrEmpty()) {
            // Clearing cancels a pending load, so an older url's image cannot arrive after the
            // badge has been emptied.
            Glide.with(this).clear(badgeImage)
            badgeImage.setImageDrawable(null)
        } else {
            Glide.with(this).load(imageUrl).into(badgeImage)
        }
    }
}
