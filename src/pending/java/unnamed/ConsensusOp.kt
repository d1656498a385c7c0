/*
 * An operation that settles on one decision shared by every thread that resolves it. The first
 * thread to finish prepare stores its result in _consensus with a compare-and-set. Every resolver
 * then calls complete with that same stored decision.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class ConsensusOp<T : Any> : Operation() {
    @JvmField
    @Volatile
    var _consensus: Any? = Symbols.UNDECIDED

    override val atomicOp: ConsensusOp<*> get() = this

    abstract fun prepare(value: T): Any?

    abstract fun complete(value: T, result: Any?)

    open fun getPriority(): Long = 0

    @Suppress("UNCHECKED_CAST")
    final override fun resolve(value: Any?): Any? {
        val current = _consensus
        // A thread runs prepare only while the state is undecided; later resolvers skip it and
        // reuse the stored decision.
        val consensus = if (current === Symbols.UNDECIDED) {
            decide(prepare(value as T))
        } else {
            current
        }
        complete(value as T, consensus)
        return consensus
    }

    /**
     * Returns the decision that actually won, which may differ from the argument. UNDECIDED itself
     * is never accepted as a decision.
     */
    fun decide(decision: Any?): Any? {
        assert { decision !== Symbols.UNDECIDED }
        val current = _consensus
        if (current !== Symbols.UNDECIDED) return current
        return if (consensusUpdater.compareAndSet(this, Symbols.UNDECIDED, decision)) decision
        else _consensus // some other decision was made in a race
    }

    companion object {
        @JvmField
        val consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusOp::class.java, Any::class.java, "_consensus")
    }
}
