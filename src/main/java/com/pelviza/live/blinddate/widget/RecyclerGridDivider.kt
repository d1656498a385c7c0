package com.pelviza.live.blinddate.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps of [dividerSize] px between the cells of a grid (between rows and between columns, not at
 * the outer edges), painted in [colorRes]. With a non-grid layout manager the list counts as one
 * column.
 */
class RecyclerGridDivider(context: Context?, dividerSize: Number, @ColorRes colorRes: Int) :
    RecyclerView.ItemDecoration() {

    private val size = dividerSize.toInt()
    private val paint = Paint().apply {
        color = if (context != null) ContextCompat.getColor(context, colorRes) else 0
        style = Paint.Style.FILL
    }

    private fun spanCount(parent: RecyclerView): Int =
        (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val column = position % spanCount
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * size / spanCount
        outRect.right = size - (column + 1) * size / spanCount
        outRect.top = if (position >= spanCount) size else 0
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (paint.color == 0) return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val left = child.left - lp.leftMargin - size
            val right = child.right + lp.rightMargin + size
            // Gap below the cell and gap to its right.
            c.drawRect(left.toFloat(), child.bottom.toFloat(), right.toFloat(), (child.bottom + size).toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), (child.right + size).toFloat(), child.bottom.toFloat(), paint)
        }
    }
}
