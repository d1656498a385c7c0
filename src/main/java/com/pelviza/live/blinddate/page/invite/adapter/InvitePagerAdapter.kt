/*
 * Shows each poster url as one full-page ImageView in a ViewPager, loaded with Glide. setItems
 * appends, so replacing the set takes clearItems, then setItems, then notifyDataSetChanged.
 */
package com.pelviza.live.blinddate.page.invite.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

/**
 * The invite posters, one picture a page.
 */
class InvitePagerAdapter(private val context: Context) : PagerAdapter() {

    val items = ArrayList<String>()

    /**
     * Appends to the current list and does not notify the pager.
     */
    fun setItems(list: List<String>) {
        items.addAll(list)
    }

    fun clearItems() {
        items.clear()
    }

    fun getItem(position: Int): String = items[position]

    override fun getCount(): Int = items.size

    /**
     * The page object is the ImageView that instantiateItem returns, so identity is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        Glide.with(context).load(items[position]).into(imageView)
        // Added at full size, so FIT_CENTER scales the poster to fill the page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    /** Pages are rebuilt on notifyDataSetChanged, since the posters may change. */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
