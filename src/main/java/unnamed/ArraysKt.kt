package unnamed

private fun mapCapacity(expectedSize: Int): Int = when {
    expectedSize < 3 -> expectedSize + 1
    expectedSize < (1 shl 30) -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE
}

private fun <T> Appendable.appendElement(element: T, transform: ((T) -> CharSequence)?) {
    when {
        transform != null -> append(transform(element))
        element is CharSequence? -> append(element)
        element is Char -> append(element)
        else -> append(element.toString())
    }
}

/**
 * Returns single character if an array has exactly one element or throws exception if the array is empty or has more than one element.
 */
public fun CharArray.single(): Char {
    return when (size) {
        0 -> throw NoSuchElementException("Array is empty.")
        1 -> this[0]
        else -> throw IllegalArgumentException("Array has more than one element.")
    }
}

/**
 * Returns single element or `null` if an array is empty or has more than one element.
 */
public fun <T> Array<T>.singleOrNull(): T? {
    // Also returns null when the only element is itself null. That case cannot be told apart from
    // an empty or longer array.
    return if (size == 1) this[0] else null
}

/**
 * Returns a list containing the elements at the specified [indices] range.
 */
public fun ByteArray.slice(indices: IntRange): List<Byte> {
    // Adds 1 because copyOfRange takes an exclusive end. For 2..4 it copies indices 2, 3 and 4.
    // Indices outside the array throw.
    return if (indices.isEmpty()) listOf() else this.copyOfRange(indices.start, indices.endInclusive + 1).asList()
}

/**
 * Returns an array containing all elements of the original array sorted by the specified [comparator].
 */
public fun <T> Array<T>.sortedArray(comparator: Comparator<in T>): Array<T> {
    // An empty array is returned as is instead of being copied. Otherwise the receiver is left
    // unsorted and a sorted copy is returned.
    if (isEmpty()) return this
    return this.copyOf().apply { sortWith(comparator) }
}

/**
 * Returns a `List` containing all elements of the original array sorted by the specified [comparator].
 */
public fun <T> Array<T>.sortedList(comparator: Comparator<in T>): List<T> {
    return sortedArray(comparator).asList()
}

/**
 * Appends all elements to the given [destination].
 */
public fun <T, C: MutableCollection<in T>> Array<out T>.toCollection(destination: C): C {
    for (element in this) {
        destination.add(element)
    }
    return destination
}

/**
 * Returns a [List] containing all elements.
 */
public fun <T> Array<out T>.toList(): List<T> {
    // Zero or one element gives a read-only list. More than one gives an ArrayList copy.
    return when (size) {
        0 -> emptyList()
        1 -> listOf(this[0])
        else -> this.toMutableList()
    }
}

/**
 * Returns a [MutableList] filled with all elements of this array.
 */
public fun <T> Array<out T>.toMutableList(): MutableList<T> {
    // asList only wraps the array, and the ArrayList constructor then copies it, so later writes
    // to the array do not show in the list.
    return ArrayList<T>(this.asList())
}

/**
 * Returns a [Set] of all elements.
 *
 * The returned set preserves the element iteration order of the original array.
 */
public fun <T> Array<T>.toSet(): Set<T> {
    // LinkedHashSet keeps the order in which elements are first seen. Duplicates collapse to their
    // first occurrence.
    return when (size) {
        0 -> emptySet()
        1 -> setOf(this[0])
        else -> this.toCollection(LinkedHashSet<T>(mapCapacity(size)))
    }
}

/**
 * Returns `true` if [element] is found in the array.
 */
public operator fun ByteArray.contains(element: Byte): Boolean {
    return indexOf(element) >= 0
}

/**
 * Returns `true` if [element] is found in the array.
 */
public operator fun <T> Array<out T>.contains(element: T): Boolean {
    return indexOf(element) >= 0
}

/**
 * Returns a list containing all elements that are not `null`.
 */
public fun <T : Any> Array<T?>.filterNotNullToList(): List<T> {
    return filterNotNullTo(mutableListOf())
}

/**
 * Appends all elements not equal to `null` to the given [destination].
 */
public fun <T : Any, C : MutableCollection<in T>> Array<T?>.filterNotNullTo(destination: C): C {
    for (element in this) if (element != null) destination.add(element)
    return destination
}

/**
 * Returns the last valid index for the array.
 */
public val <T> Array<T>.lastIndex: Int
    get() = this.size - 1

/**
 * Returns first index of [element], or -1 if the array does not contain element.
 */
public fun ByteArray.indexOf(element: Byte): Int {
    val size: Int = size
    for (index in 0..size - 1) {
        if (element == get(index)) {
            return index
        }
    }
    return -1
}

/**
 * Returns first index of [element], or -1 if the array does not contain element.
 */
public fun <T> Array<out T>.indexOf(element: T): Int {
    val size: Int = size
    // A null element matches only null entries.
    if (element == null) {
        for (index in 0..size - 1) {
            if (get(index) == null) {
                return index
            }
        }
    } else {
        for (index in 0..size - 1) {
            if (element == get(index)) {
                return index
            }
        }
    }
    return -1
}

/**
 * Appends string representations of the given array elements to the given [buffer], separated by [separator]
 * string. If the length of the array is more than [limit], only the first [limit] elements are
 * appended, followed by the [truncated] string.
 */
public fun <T, A : Appendable> Array<out T>.joinTo(buffer: A, separator: CharSequence, prefix: CharSequence, postfix: CharSequence, limit: Int, truncated: CharSequence, transform: ((T) -> CharSequence)?): A {
    buffer.append(prefix)
    var count = 0
    for (element in this) {
        // The separator is appended before the limit check, so it also precedes the truncated
        // marker. For a, b, c with limit 2 the result is "a, b, ...".
        if (++count > 1) buffer.append(separator)
        // A negative limit means no limit.
        if (limit < 0 || count <= limit)
            buffer.appendElement(element, transform)
        else break
    }
    if (limit >= 0 && count > limit) buffer.append(truncated)
    buffer.append(postfix)
    return buffer
}

/**
 * Creates a string from all the elements separated using [separator] and using the given [prefix] and [postfix] if supplied. If the length of the array is more than [limit], only the first [limit] elements are used, followed by the [truncated] string (which defaults to "...").
 */
public fun <T> Array<out T>.joinToString(separator: CharSequence = ", ", prefix: CharSequence = "", postfix: CharSequence = "", limit: Int = -1, truncated: CharSequence = "...", transform: ((T) -> CharSequence)? = null): String {
    return joinTo(StringBuilder(), separator, prefix, postfix, limit, truncated, transform).toString()
}

/**
 * Returns last index of [element], or -1 if the array does not contain element.
 */
public fun ByteArray.lastIndexOf(element: Byte): Int {
    // Scans from the end, so the last match is found first. An empty array gives -1.
    var index = size - 1
    while (index >= 0) {
        if (element == get(index)) {
            return index
        }
        index--
    }
    return -1
}
