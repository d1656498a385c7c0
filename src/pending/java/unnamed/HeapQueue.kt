/*
 * A binary min-heap stored in a growable array. Each node holds a link back to its queue and its
 * array slot, so it can be removed in logarithmic time without a search. remove, poll and
 * peekSynchronized lock on the queue itself, while insert, peek and ensureCapacity do not.
 * Concurrent callers of the unlocked methods must therefore hold that same monitor.
 */
package unnamed

open class HeapQueue<T>() where T: HeapNode, T: Comparable<in T> {
    @JvmField var heap: Array<T?>? = null
    /**
     * Volatile, so reads of size made outside the lock see the latest write.
     */
    @JvmField @Volatile var _size: Int = 0

    var size: Int
        get() = _size
        set(value) {
            _size = value
        }

    val isEmpty: Boolean
        get() = size == 0

    fun insert(node: T) {
        // A non-null heap means the node is already queued; inserting it again would corrupt its
        // index.
        assert { node.heap == null }
        node.heap = this
        val heap = this.ensureCapacity()
        val curSize = this.size
        this.size = curSize + 1
        heap[curSize] = node
        node.index = curSize
        siftUp(curSize)
    }

    fun peek(): T? {
        val a = heap
        return if (a != null) a[0] else null
    }

    fun peekSynchronized(): T? {
        return synchronized(this) {
            peek()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun ensureCapacity(): Array<T?> {
        val a = heap
        return if (a == null) {
            val arr = arrayOfNulls<HeapNode>(4) as Array<T?>
            heap = arr
            arr
        } else {
            if (size >= a.size) {
                val newArr = a.copyOf(size * 2)
                heap = newArr
                newArr
            } else a
        }
    }

    /**
     * Removes the specified [node] from this queue.
     *
     * Returns `true` if it was removed or `false` if it was not found in this queue.
     */
    fun remove(node: T): Boolean {
        return synchronized(this) {
            // A node with no heap link is not queued, so this returns false without touching the
            // array.
            if (node.heap == null) return@synchronized false
            val index = node.index
            assert { index >= 0 }
            removeAtIndex(index)
            true
        }
    }

    fun removeAtIndex(index: Int): T? {
        assert { size > 0 }
        val a = heap!!
        size = size - 1
        // The last element moves into the hole, then sifts up if it is smaller than its parent,
        // otherwise down. Removing the last slot needs no reordering.
        if (index < size) {
            swap(index, size)
            val j = (index - 1) / 2
            if (index > 0) {
                if (a[index]!! < a[j]!!) {
                    swap(index, j)
                    siftUp(j)
                } else {
                    siftDown(index)
                }
            } else {
                siftDown(index)
            }
        }
        // After the swap, the removed node sits in the old last slot. Its links are cleared so it
        // can be inserted again.
        val result = a[size]!!
        assert { result.heap === this }
        result.heap = null
        result.index = -1
        a[size] = null
        return result
    }

    /**
     * Removes the peek element from this queue. Returns `null` if the queue is empty.
     */
    fun poll(): T? {
        return synchronized(this) {
            if (size > 0) removeAtIndex(0) else null
        }
    }

    fun siftUp(index: Int) {
        val a = heap
        var curIndex = index
        while (curIndex > 0) {
            val p = (curIndex - 1) / 2
            // The parent of index i is (i-1)/2, so index 5 has parent 2. The loop stops once the
            // parent is not greater than the child.
            if (a!![p]!! <= a[curIndex]!!) {
                break
            } else {
                swap(curIndex, p)
                curIndex = p
            }
        }

    }

    fun siftDown(index: Int) {
        val a = heap
        var curIndex = index
        while (true) {
            var m = 2 * curIndex + 1
            if (m >= size) {
                break
            } else {
                // The children of index i are 2i+1 and 2i+2. The smaller child is chosen so the
                // parent ends up no greater than both.
                if (m + 1 < size && a!![m + 1]!! < a[m]!!) {
                    m += 1
                }
                if (a!![curIndex]!! <= a[m]!!) {
                    break
                } else {
                    swap(curIndex, m)
                    curIndex = m
                }
            }
        }

    }

    fun swap(i: Int, j: Int) {
        val a = heap
        val tmp = a!![j]
        a[j] = a[i]
        a[i] = tmp
        // Both swapped nodes get their index updated, which keeps node.index equal to the node's
        // slot; remove depends on that.
        tmp!!.index = i
        a[j]!!.index = j
    }
}
