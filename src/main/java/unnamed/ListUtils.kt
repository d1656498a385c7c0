/*
 * Holds CompactList, a value wrapper that stores no element, one bare element, or an ArrayList of
 * several, so small sizes allocate no list. ListUtils returns new ArrayLists.
 */
package unnamed

private val assertionsEnabled = CompactList::class.java.desiredAssertionStatus()

// 无元素时为 null，单个元素时直接保存该元素，多个元素时保存在 ArrayList 中
@Suppress("UNCHECKED_CAST")
@JvmInline
value class CompactList<E>(private val holder: Any? = null) {

    operator fun plus(element: E): CompactList<E> {
        // With assertions on, List elements are rejected, because a lone ArrayList element would
        // later be mistaken for the holder list.
        if (assertionsEnabled && element is List<*>) throw AssertionError()
        return when (holder) {
            null -> CompactList(element)
            is ArrayList<*> -> {
                (holder as ArrayList<E>).add(element)
                CompactList(holder)
            }
            else -> {
                val list = ArrayList<E>(4)
                list.add(holder as E)
                list.add(element)
                CompactList(list)
            }
        }
    }
}

/** New mutable lists for bean defaults and list arguments. */
object ListUtils {
    @JvmStatic
    fun <T> emptyList(): ArrayList<T> = ArrayList()

    @JvmStatic
    fun <T> of(vararg items: T): ArrayList<T> = arrayListOf(*items)
}
