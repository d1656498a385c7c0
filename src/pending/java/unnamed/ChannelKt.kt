/*
 * Picks a channel implementation from a capacity code and an overflow policy. createChannel passes
 * only the capacity, so the suspend policy and a null undelivered-element handler apply.
 */
package unnamed

fun <E> createChannel(capacity: Int): Channel<E> {
    return createChannelWithOptions(capacity)
}

fun <E> createChannelWithOptions(capacity: Int = Channel.RENDEZVOUS,
                                 onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
                                 onUndeliveredElement: ((E) -> Unit)? = null): Channel<E> {
    return when(capacity) {
        Channel.CONFLATED -> {
            // require throws IllegalArgumentException when CONFLATED is combined with any policy
            // other than SUSPEND.
            require(onBufferOverflow == BufferOverflow.SUSPEND) {
                "CONFLATED capacity cannot be used with non-default onBufferOverflow"
            }
            ConflatedChannel(onUndeliveredElement)
        }
        Channel.UNLIMITED -> LinkedListChannel(onUndeliveredElement)
        // A rendezvous channel has no slot to drop from. With a non-suspending policy it therefore
        // becomes a one-slot ArrayChannel.
        Channel.RENDEZVOUS -> when(onBufferOverflow) {
            BufferOverflow.SUSPEND -> RendezvousChannel(onUndeliveredElement)
            else -> ArrayChannel(1, onBufferOverflow, onUndeliveredElement)
        }
        // BUFFERED uses the default capacity only when the policy is SUSPEND; with any other
        // policy it shrinks to one slot.
        Channel.BUFFERED -> ArrayChannel(
            if (onBufferOverflow == BufferOverflow.SUSPEND) Channel.CHANNEL_DEFAULT_CAPACITY else 1,
            onBufferOverflow, onUndeliveredElement
        )
        else -> {
            // One slot that drops its oldest element is conflation, so this case reuses
            // ConflatedChannel. Capacity 1 with any other policy still gets ArrayChannel(1, …).
            if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST)
                ConflatedChannel(onUndeliveredElement)
            else ArrayChannel(capacity, onBufferOverflow, onUndeliveredElement)
        }
    }
}
