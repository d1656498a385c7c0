package com.pelviza.live.lib.dialog.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A popup drawn over its activity's window: the layout of [getImplLayoutId] on a dimmed
 * background; a tap on the background closes it. The layout is inflated on the first [show], then
 * [onCreate] runs.
 */
abstract class BasePopupView(context: Context) : FrameLayout(context) {

    /** Whether the popup is on screen. */
    var isShow = false
        private set
    private var created = false

    init {
        setBackgroundColor(Color.parseColor("#80000000"))
        setOnClickListener { dismiss() }
    }

    abstract fun getImplLayoutId(): Int

    /** Runs once, after the layout is inflated; find the popup's views here. */
    open fun onCreate() {}

    /** Where the inflated layout goes in the popup. */
    protected open fun contentLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    open fun show(): BasePopupView {
        if (isShow) return this
        val host = findActivity(context)?.window?.decorView as? ViewGroup ?: return this
        if (!created) {
            val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            content.isClickable = true
            addView(content, contentLayoutParams())
            created = true
            onCreate()
        }
        host.addView(this, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        isShow = true
        return this
    }

    open fun dismiss() {
        if (!isShow) return
        (parent as? ViewGroup)?.removeView(this)
        isShow = false
    }

    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    override fun onDetachedFromWindow() {
        isShow = false
        super.onDetachedFromWindow()
    }
}
