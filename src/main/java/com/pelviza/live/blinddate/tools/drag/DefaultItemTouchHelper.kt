package com.pelviza.live.blinddate.tools.drag

import androidx.recyclerview.widget.ItemTouchHelper
import unnamed.ItemTouchCallback

/**
 * ItemTouchHelper for an [ItemTouchCallback], with dragging and swiping switched through it.
 */
class DefaultItemTouchHelper(private val callback: ItemTouchCallback) : ItemTouchHelper(callback) {

    fun setDragEnable(enable: Boolean) {
        callback.isDragEnabled = enable
    }

    fun setSwipeEnable(enable: Boolean) {
        callback.isSwipeEnabled = enable
    }
}
