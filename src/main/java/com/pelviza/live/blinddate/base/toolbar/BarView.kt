/*
 * A FrameLayout that builds its children in code: a back icon pinned to the start, a vertical
 * title and subtitle column in the centre, a right text pinned to the end, and a divider along the
 * bottom. The init block sets the default look, and apply then overwrites it from a Builder. A
 * null builder field keeps the default, while a set field replaces it. The Builder's many setter
 * names funnel into a few fields and each returns the builder, so calls chain. Colors, icons and
 * backgrounds in the builder are resource ids resolved in apply, whereas dividerHeight is in
 * pixels.
 */
package com.pelviza.live.blinddate.base.toolbar

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pelviza.live.R

/**
 * The title bar of the screens: back icon on the left, title (and subtitle) in the middle, a text
 * button on the right and a divider line at the bottom. Screens fill a [Builder] in their toolbar
 * hook and the base activity applies it with [apply].
 */
class BarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val leftBackImage = ImageView(context)
    val titleView = TextView(context)
    val subTitleView = TextView(context)
    val rightTextView = TextView(context)
    val divider = View(context)

    init {
        // Sizes are written in dp and multiplied by the screen density; e.g. 48 dp at density 3
        // gives a minimum height of 144 px.
        val dp = resources.displayMetrics.density
        minimumHeight = (48 * dp).toInt()
        setBackgroundColor(Color.WHITE)
        leftBackImage.setImageResource(R.drawable.bar_arrow_back_black)
        leftBackImage.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
        // Because the icon is full height with start gravity, taps anywhere in the left strip's
        // height reach it.
        addView(leftBackImage, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START or Gravity.CENTER_VERTICAL))
        val center = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; gravity = Gravity.CENTER }
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_333333))
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        subTitleView.minHeight = (24 * dp).toInt()
        subTitleView.gravity = Gravity.CENTER
        // The subtitle and right text start hidden; apply shows each only when its text is
        // non-empty.
        subTitleView.visibility = View.GONE
        center.addView(titleView)
        center.addView(subTitleView)
        addView(center, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTextView.setPadding((12 * dp).toInt(), 0, (12 * dp).toInt(), 0)
        rightTextView.gravity = Gravity.CENTER
        rightTextView.visibility = View.GONE
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END or Gravity.CENTER_VERTICAL))
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.color_E0E0E0))
        // The divider is half a dp rounded down but at least one pixel: at density 1.5 that is
        // 0.75, which rounds to 0 and becomes 1 px, and at density 3 it is 1.5, which becomes 1
        // px.
        addView(divider, LayoutParams(LayoutParams.MATCH_PARENT, maxOf(1, (0.5f * dp).toInt()), Gravity.BOTTOM))
    }

    /** Shows what [builder] holds; [onBack] runs on the back icon when the builder sets no listener. */
    fun apply(builder: Builder, onBack: (View) -> Unit) {
        titleView.text = builder.title
        // The color fields hold resource ids, resolved here with ContextCompat.getColor.
        builder.titleColor?.let { titleView.setTextColor(ContextCompat.getColor(context, it)) }
        subTitleView.text = builder.subTitle
        subTitleView.visibility = if (builder.subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null click lambda sets a null listener, which clears any earlier one.
        subTitleView.setOnClickListener(builder.subTitleClick?.let { c -> OnClickListener { c(it) } })
        leftBackImage.visibility = if (builder.showBack) View.VISIBLE else View.GONE
        builder.backIcon?.let { leftBackImage.setImageResource(it) }
        // A builder back listener replaces onBack entirely, so the activity's onBackPressed no
        // longer runs from this icon.
        val back = builder.backClick ?: onBack
        leftBackImage.setOnClickListener { back(it) }
        rightTextView.text = builder.rightText
        rightTextView.visibility = if (builder.rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        builder.rightTextColor?.let { rightTextView.setTextColor(ContextCompat.getColor(context, it)) }
        rightTextView.setOnClickListener(builder.rightClick?.let { c -> OnClickListener { c(it) } })
        divider.visibility = if (builder.showDivider) View.VISIBLE else View.GONE
        builder.dividerColor?.let { divider.setBackgroundColor(ContextCompat.getColor(context, it)) }
        // dividerHeight is in pixels and replaces the height in the layout params set in init.
        builder.dividerHeight?.let { divider.layoutParams = divider.layoutParams.apply { height = it } }
        builder.backgroundColor?.let { setBackgroundColor(ContextCompat.getColor(context, it)) }
        // backgroundRes is applied after backgroundColor, so when both are set the drawable wins.
        builder.backgroundRes?.let { setBackgroundResource(it) }
    }

    /** What the toolbar shows; every setter returns the builder. */
    class Builder {
        /**
         * Only title decides whether the base activity shows the bar at all; the other fields
         * matter only when it is non-null.
         */
        var title: String? = null
        var subTitle: String? = null
        var rightText: String? = null
        var titleColor: Int? = null
        var rightTextColor: Int? = null
        var backIcon: Int? = null
        /**
         * The back icon and the divider are shown unless a setter turns them off.
         */
        var showBack = true
        var showDivider = true
        var dividerColor: Int? = null
        var dividerHeight: Int? = null
        var backgroundColor: Int? = null
        var backgroundRes: Int? = null
        var backClick: ((View) -> Unit)? = null
        var rightClick: ((View) -> Unit)? = null
        var subTitleClick: ((View) -> Unit)? = null

        fun setTitle(title: String?) = apply { this.title = title }
        fun title(title: String?) = setTitle(title)
        fun content(title: String?) = setTitle(title)
        fun setSubTitle(subTitle: String?) = apply { this.subTitle = subTitle }
        fun setTitleColor(colorRes: Int) = apply { titleColor = colorRes }
        fun setTitleColorRes(colorRes: Int) = setTitleColor(colorRes)
        fun setRightText(text: String?) = apply { rightText = text }
        fun endTextViewTxt(text: String?) = setRightText(text)
        fun setRightTextColor(colorRes: Int) = apply { rightTextColor = colorRes }
        fun setRightClickListener(listener: (View) -> Unit) = apply { rightClick = listener }
        fun endTextViewClickListener(listener: (View) -> Unit) = setRightClickListener(listener)
        fun setOnSubTitleClick(onSubTitleClick: (View) -> Unit) = apply { subTitleClick = onSubTitleClick }
        fun setLeftClickListener(listener: (View) -> Unit) = apply { backClick = listener }
        fun setLeftClick(listener: (View) -> Unit) = setLeftClickListener(listener)
        fun onLeftIconClick(listener: (View) -> Unit) = setLeftClickListener(listener)
        fun setOnBackClickListener(listener: (View) -> Unit) = setLeftClickListener(listener)
        fun setOnBackIconClick(onBackIconClick: (View) -> Unit) = setLeftClickListener(onBackIconClick)
        fun setBackIcon(drawableRes: Int) = apply { backIcon = drawableRes }
        fun setLeftIcon(drawableRes: Int) = setBackIcon(drawableRes)
        fun setBackDrawable(drawableRes: Int) = setBackIcon(drawableRes)
        fun setShowBack(show: Boolean) = apply { showBack = show }
        fun showBack(show: Boolean) = setShowBack(show)
        fun showLeftIcon(show: Boolean) = setShowBack(show)
        fun setShowDivider(show: Boolean) = apply { showDivider = show }
        fun setShowLine(show: Boolean) = setShowDivider(show)
        fun setShowBottomLine(show: Boolean) = setShowDivider(show)
        fun showBottomLine(show: Boolean) = setShowDivider(show)
        fun showDivider(show: Boolean) = setShowDivider(show)
        fun setDividerColor(colorRes: Int) = apply { dividerColor = colorRes }
        fun setDividerHeight(heightPx: Int) = apply { dividerHeight = heightPx }
        fun setBarBackgroundColor(colorRes: Int) = apply { backgroundColor = colorRes }
        /**
         * Unlike the View methods with the same names, these Builder methods take resource ids and
         * only record them for apply.
         */
        fun setBackgroundColor(colorRes: Int) = setBarBackgroundColor(colorRes)
        fun setBackgroundColorRes(colorRes: Int) = setBarBackgroundColor(colorRes)
        fun setBackgroundRes(drawableRes: Int) = apply { backgroundRes = drawableRes }
        fun setBackground(drawableRes: Int) = setBackgroundRes(drawableRes)
    }
}
