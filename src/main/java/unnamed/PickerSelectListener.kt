package unnamed

/** The positions and texts chosen on a two-wheel picker. */
fun interface PickerSelectListener {
    fun onSelected(firstIndex: Int, firstItem: String, secondIndex: Int, secondItem: String)
}
