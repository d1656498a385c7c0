package com.pelviza.live.blinddate.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps for a grid made of sections: a section is a full-width header followed by its cells.
 * Cells get [gapHorizontalDp] between columns and [gapVerticalDp] between rows, and each section's
 * cells keep [sectionEdgeHPaddingDp] from the left and right edges and [sectionEdgeVPaddingDp] above
 * its first and below its last row. Headers get no offsets. Values are in dp.
 */
class GridSectionAverageGapItemDecoration(
    private val gapHorizontalDp: Float,
    private val gapVerticalDp: Float,
    private val sectionEdgeHPaddingDp: Float,
    private val sectionEdgeVPaddingDp: Float
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager ?: return
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = manager.spanCount
        val lookup = manager.spanSizeLookup
        if (lookup.getSpanSize(position) == spanCount) return

        // Index of the cell inside its section: count back to the section's header.
        var first = position
        while (first > 0 && lookup.getSpanSize(first - 1) != spanCount) first--
        var last = position
        while (last < adapter.itemCount - 1 && lookup.getSpanSize(last + 1) != spanCount) last++
        val index = position - first
        val cellCount = last - first + 1
        val column = index % spanCount
        val row = index / spanCount
        val lastRow = (cellCount - 1) / spanCount

        val density = parent.resources.displayMetrics.density
        val gapH = gapHorizontalDp * density
        val gapV = gapVerticalDp * density
        val edgeH = sectionEdgeHPaddingDp * density
        val edgeV = sectionEdgeVPaddingDp * density
        // Every cell gives up the same width: two edges plus the gaps, shared by the columns.
        val perCell = (2 * edgeH + (spanCount - 1) * gapH) / spanCount
        val left = edgeH + column * (gapH - perCell)
        outRect.left = left.toInt()
        outRect.right = (perCell - left).toInt()
        outRect.top = (if (row == 0) edgeV else gapV).toInt()
        outRect.bottom = (if (row == lastRow) edgeV else 0f).toInt()
    }
}
