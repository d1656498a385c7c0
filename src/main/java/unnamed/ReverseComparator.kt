/*
 * Orders comparables in descending order; reversed() gives back natural ascending order.
 */
package unnamed

/**
 * 比较
 */
internal object ReverseComparator : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        // The operands are swapped, so compare(1, 2) is positive.
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any>> {
        return naturalOrder()
    }
}
