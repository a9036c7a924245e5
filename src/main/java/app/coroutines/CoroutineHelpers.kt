package app.coroutines

import logging.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * CoroutineExceptionHandler that logs uncaught exceptions.
 */
val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Only logs; the exception is neither rethrown nor passed on.
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.error(exception)
    }
}

/**
 * Resumes with a [Result.failure] of [exception] if the given continuation
 * [CancellableContinuation.isActive], otherwise does nothing.
 */
fun CancellableContinuation<*>.resumeWithExceptionIfActive(exception: Throwable) {
    // Resuming an already-resumed continuation throws IllegalStateException; the isActive check
    // skips resumes after completion or cancellation.
    if (isActive) resumeWith(Result.failure(exception))
}

/**
 * The helpers above, reached through one name.
 */
object CoroutineHelpers {
    val exceptionHandler: CoroutineExceptionHandler
        get() = app.coroutines.exceptionHandler

    fun resumeWithExceptionIfActive(continuation: CancellableContinuation<*>, exception: Throwable) =
        continuation.resumeWithExceptionIfActive(exception)
}
