package unnamed

/** Long press on an item of a WrapRecyclerView; returns whether the press was consumed. */
fun interface WrapRecyclerItemLongClickListener {
    fun onItemLongClick(position: Int): Boolean
}
