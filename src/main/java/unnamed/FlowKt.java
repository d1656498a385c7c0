package unnamed;

public final class FlowKt {

    /**
     * Creates a flow from the given suspending block.
     */
    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Only delegates to FlowBuilder.flow and adds no behaviour.
        return FlowBuilder.flow(block);
    }
}
