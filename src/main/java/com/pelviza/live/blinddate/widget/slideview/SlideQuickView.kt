/*
 * Queues messages and shows them one by one on a single banner. showNext takes the head of the
 * queue, fills the texts and background, measures the banner and animates its translation from
 * beyond the right edge until it has left on the left. The running animator doubles as the busy
 * flag, and its end starts the next message. release empties the queue and cancels the animator
 * without moving on.
 */
package com.pelviza.live.blinddate.widget.slideview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import unnamed.WindScreenMessage
import java.util.LinkedList

/**
 * Slides wind-screen messages across the room from right to left, one at a time, in the order
 * they arrive.
 */
class SlideQuickView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val queue = LinkedList<WindScreenMessage>()
    /**
     * Non-null only while a message slides; show waits while it is set.
     */
    private var animator: ObjectAnimator? = null
    private val density = resources.displayMetrics.density

    private val banner = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        visibility = View.INVISIBLE
        val padding = (12 * density).toInt()
        setPadding(padding, 0, padding, 0)
    }
    private val messageText = TextView(context).apply {
        setTextColor(Color.WHITE)
        textSize = 13f
        setSingleLine()
    }
    private val buttonText = TextView(context).apply {
        textSize = 12f
        setSingleLine()
    }

    init {
        clipChildren = false
        banner.addView(messageText)
        banner.addView(buttonText, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            marginStart = (8 * density).toInt()
        })
        addView(banner, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun show(message: WindScreenMessage) {
        queue.add(message)
        if (animator == null) showNext()
    }

    private fun showNext() {
        // An empty queue hides the banner and leaves animator null, so the next show starts at
        // once.
        val message = queue.poll() ?: run {
            banner.visibility = View.INVISIBLE
            return
        }
        messageText.text = message.text
        buttonText.text = message.btnText
        buttonText.visibility = if (message.btnText.isEmpty()) View.GONE else View.VISIBLE
        // parseColor throws on a value it cannot read; the button then keeps its previous colour.
        runCatching { buttonText.setTextColor(Color.parseColor(message.btnTextColor)) }
        // Drops the previous message's background, so a message without bgUrl, or one whose image
        // is still loading, does not show it.
        banner.background = null
        if (message.bgUrl.isNotEmpty()) {
            Glide.with(this).load(message.bgUrl).into(object : CustomViewTarget<View, Drawable>(banner) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    view.background = resource
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {
                    view.background = null
                }
            })
        }
        // Measured here because layout has not run yet; the unbounded width gives the full text
        // width used as the end point.
        banner.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST))
        banner.visibility = View.VISIBLE
        // Starts past the right edge even when this view is narrower than the screen: a 720 px
        // view on a 1080 px screen starts at 1080.
        val start = width.toFloat().coerceAtLeast(resources.displayMetrics.widthPixels.toFloat())
        // Ends at minus the banner width, so its right edge has left the view; a longer banner
        // covers more distance in the same time and so moves faster.
        animator = ObjectAnimator.ofFloat(banner, View.TRANSLATION_X, start, -banner.measuredWidth.toFloat()).apply {
            duration = SLIDE_MILLIS
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel also fires onAnimationEnd; release nulls animator first, so this
                    // check keeps a cancelled slide from starting the next message.
                    if (animator === animation) {
                        animator = null
                        showNext()
                    }
                }
            })
            start()
        }
    }

    /** Stops the message on screen and drops the ones waiting. */
    fun release() {
        queue.clear()
        animator?.let {
            animator = null
            it.cancel()
        }
        banner.visibility = View.INVISIBLE
    }

    private companion object {
        const val SLIDE_MILLIS = 8000L
    }
}
