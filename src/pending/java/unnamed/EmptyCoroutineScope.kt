/*
 * Shared scope whose context wraps EmptyJob combined with EmptyInterceptor in
 * WrappedCoroutineContext.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * 空协程作用域
 */
object EmptyCoroutineScope : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        WrappedCoroutineContext(EmptyJob() + EmptyInterceptor)
}
