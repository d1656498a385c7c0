package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowKt {

    /**
     * Creates a flow from the given suspending block.
     */
    public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        // Only delegates to the coroutines library's flow builder and adds no behaviour.
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }
}
