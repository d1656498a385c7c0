package unnamed

/** Tap on an item of a WrapRecyclerView, with the item's position. */
fun interface WrapRecyclerItemClickListener {
    fun onItemClick(position: Int)
}
