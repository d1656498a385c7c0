/*
 * Removes the photo at position, tells the adapter about that removal, then calls ensureAddHolder.
 */
package com.pelviza.live.blinddate.page.mine

class RemovePhotoAction(private val fragment: MineFragment, private val position: Int) : () -> Unit {

    override fun invoke() {
        fragment.photoList.removeAt(index = position)
        fragment.photoAdapter.notifyItemRemoved(position)
        fragment.ensureAddHolder()
    }
}
