/*
 * Wraps the list adapter in a PagerAdapter that builds a fresh page view per position, and rolls
 * the pages with a runnable that reposts itself on this view. start arms it, attach re-arms it
 * only after start, and detach removes it.
 */
package com.pelviza.live.lib.common.widget.banner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import unnamed.SimpleListAdapter

/**
 * Pages through the views of a [SimpleListAdapter]. After [start] it moves on by itself every
 * [ROLL_MILLIS] while rolling is enabled and there is more than one page; a tap on a page is
 * reported with its position.
 */
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val viewPager = ViewPager(context)
    private var adapter: SimpleListAdapter<*>? = null
    private var enableRoll = true
    private var started = false
    private var pageClickListener: ((Int) -> Unit)? = null

    /**
     * Reposts itself every time, even with one page or with rolling off, so turning rolling back
     * on needs no new start; from the last page it wraps to the first, so page 2 of 3 goes to 0.
     */
    private val roll = object : Runnable {
        override fun run() {
            val count = adapter?.getCount() ?: 0
            if (count > 1 && enableRoll) {
                viewPager.currentItem = (viewPager.currentItem + 1) % count
            }
            postDelayed(this, ROLL_MILLIS)
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setAdapter(adapter: SimpleListAdapter<*>) {
        this.adapter = adapter
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = adapter.getCount()

            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // No view is reused: each instantiated page is a new view from the adapter.
                val page = adapter.getView(position, null)
                // The position is captured per page, so a tap reports the page it was built for.
                page.setOnClickListener { pageClickListener?.invoke(position) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
    }

    fun setEnableRoll(enableRoll: Boolean) {
        this.enableRoll = enableRoll
    }

    fun setOnBannerPagerClickListener(listener: (Int) -> Unit) {
        pageClickListener = listener
    }

    /** Starts rolling; it pauses while the view is off the window. */
    fun start() {
        started = true
        // Removing first keeps repeated start calls from stacking several rolls.
        removeCallbacks(roll)
        postDelayed(roll, ROLL_MILLIS)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (started) {
            removeCallbacks(roll)
            postDelayed(roll, ROLL_MILLIS)
        }
    }

    override fun onDetachedFromWindow() {
        // Removed on detach so the runnable no longer fires for a view that is off the window.
        removeCallbacks(roll)
        super.onDetachedFromWindow()
    }

    private companion object {
        const val ROLL_MILLIS = 3000L
    }
}
