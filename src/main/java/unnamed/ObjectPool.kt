/*
 * Fixed-capacity last-in-first-out pool of object references. acquire pops the most recently
 * released instance, or returns null when the pool is empty. release pushes an instance unless the
 * pool is full, in which case it returns false and keeps nothing. It throws if that exact
 * reference is already pooled.
 */
package unnamed

/**
 * Helper class for creating pools of objects.
 */
open class ObjectPool(maxPoolSize: Int) {

    private val pool: Array<Any?>
    private var size = 0

    init {
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls(maxPoolSize)
    }

    open fun acquire(): Any? {
        if (size > 0) {
            val lastPooledIndex = size - 1
            val instance = pool[lastPooledIndex]
            // The vacated slot is cleared so the pool no longer holds the handed-out instance.
            pool[lastPooledIndex] = null
            size--
            return instance
        }
        return null
    }

    /**
     * Compares by identity (===) and scans only the occupied slots.
     */
    operator fun contains(instance: Any?): Boolean {
        for (index in 0 until size) {
            if (pool[index] === instance) {
                return true
            }
        }
        return false
    }

    open fun release(instance: Any?): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }
}
