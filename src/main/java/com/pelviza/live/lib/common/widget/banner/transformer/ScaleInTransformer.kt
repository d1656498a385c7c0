package com.pelviza.live.lib.common.widget.banner.transformer

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Shrinks the pages beside the current one, down to [MIN_SCALE] one page away.
 */
class ScaleInTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.pivotX = if (position < 0) page.width.toFloat() else 0f
        page.pivotY = page.height / 2f
        val scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - minOf(1f, kotlin.math.abs(position)))
        page.scaleX = scale
        page.scaleY = scale
    }

    private companion object {
        const val MIN_SCALE = 0.85f
    }
}
