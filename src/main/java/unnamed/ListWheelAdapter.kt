/*
 * Backs a wheel with a list; getItem throws outside 0 until size.
 */
package unnamed

import com.pelviza.live.lib.wheelview.adapter.WheelAdapter

/** Wheel items from a list. */
class ListWheelAdapter<T>(private val items: List<T>) : WheelAdapter<T> {

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): T = items[index]
}
