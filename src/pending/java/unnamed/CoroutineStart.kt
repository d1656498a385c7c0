/*
 * Starts suspend blocks directly on the caller's thread. The two startCoroutine overloads, with
 * and without a receiver, invoke the block with the completion as its continuation under the
 * completion's thread context. They deliver a synchronous result or exception to the completion
 * themselves. startUndispatchedOrReturn instead returns a synchronous result to its caller and
 * throws a failure. It returns COROUTINE_SUSPENDED when the block suspended or the coroutine waits
 * on children.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 在当前线程直接启动协程，不经过拦截器调度
 */
public fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    // Both overloads follow the same steps: the completion's context is installed on this thread
    // only while the block runs and is restored in finally, even on a throw.
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            // The cast treats the suspend lambda as a function taking the continuation and
            // returning either its value or COROUTINE_SUSPENDED.
            @Suppress("UNCHECKED_CAST")
            (this as (Continuation<T>) -> Any?).invoke(completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // A synchronous throw goes to the completion rather than to the caller.
        completion.resumeWithException(e)
        return
    }
    // When the block suspended, it resumes the completion itself later, so it is resumed here only
    // for a direct result.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(value as T)
    }
}

public fun <R, T> (suspend R.() -> T).startCoroutine(receiver: R, completion: Continuation<T>) {
    probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as (R, Continuation<T>) -> Any?).invoke(receiver, completion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        completion.resume(value as T)
    }
}

/**
 * 直接执行 block，未挂起时立即返回结果，异常结果会被抛出
 */
internal fun <T, R> startUndispatchedOrReturn(
    coroutine: CoroutineImpl<T>,
    receiver: R,
    block: suspend R.() -> T
): Any? {
    // Unlike startCoroutine, a thrown exception is wrapped as CompletedExceptionally and then goes
    // through makeCompletingOnce like a normal result.
    coroutine.initCoroutine()
    val result = try {
        @Suppress("UNCHECKED_CAST")
        (block as (R, Continuation<T>) -> Any?).invoke(receiver, coroutine)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED
    else {
        val state = coroutine.makeCompletingOnce(result)
        // While the coroutine waits for children, the caller sees it as suspended.
        if (state === COMPLETING_WAITING_CHILDREN) COROUTINE_SUSPENDED
        else {
            if (state is CompletedExceptionally) {
                val exception = state.cause
                val frame = coroutine.completion
                // With stack-trace recovery on and a stack-frame completion, the thrown exception
                // is the one recoverFromStackFrame returns.
                throw if (RECOVER_STACK_TRACES && frame is CoroutineStackFrame)
                    recoverFromStackFrame(exception, frame)
                else exception
            }
            state.unboxState()
        }
    }
}
