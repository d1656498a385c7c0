package unnamed

/** Picks the item layout of a RecyclerViewCommonAdapter row; the layout id is the view type. */
fun interface ItemViewTypeSelector<T> {
    fun getItemLayout(item: T): Int
}
