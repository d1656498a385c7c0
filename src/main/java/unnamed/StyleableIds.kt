/*
 * Exposes each custom view's generated attribute array as a @JvmField on an object, so Java code
 * reads it as a plain static field with no getter. Each field refers to the same array as its
 * R.styleable entry.
 */
package unnamed

import com.pelviza.live.R

/**
 * The attribute arrays of the app's custom views (declared in res/values/attrs.xml); a view reads
 * its attributes from the array by index.
 */
object StyleableIds {
    /**
     * An attribute's index is its place in that view's array, so a view must read values with the
     * matching R.styleable index constants of the same view.
     */
    @JvmField val AutoNewLineLayout: IntArray = R.styleable.AutoNewLineLayout
    @JvmField val AvatarPileView: IntArray = R.styleable.AvatarPileView
    @JvmField val BannerScaleIndicatorView: IntArray = R.styleable.BannerScaleIndicatorView
    @JvmField val CeilingScrollView: IntArray = R.styleable.CeilingScrollView
    @JvmField val CounterStrokeView: IntArray = R.styleable.CounterStrokeView
    @JvmField val HeadView: IntArray = R.styleable.HeadView
    @JvmField val HeadViewLayer: IntArray = R.styleable.HeadViewLayer
    @JvmField val MarqueeTextView2: IntArray = R.styleable.MarqueeTextView2
    @JvmField val MoveFloatingView: IntArray = R.styleable.MoveFloatingView
    @JvmField val PKProgressBar: IntArray = R.styleable.PKProgressBar
    @JvmField val RatioConstraintLayout: IntArray = R.styleable.RatioConstraintLayout
    @JvmField val RatioImageView: IntArray = R.styleable.RatioImageView
    @JvmField val RedFloatingView: IntArray = R.styleable.RedFloatingView
    @JvmField val SpringGroupPkFloatingView: IntArray = R.styleable.SpringGroupPkFloatingView
}
