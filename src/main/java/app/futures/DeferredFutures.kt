/*
 * Bridges a coroutine Deferred to a Guava ListenableFuture: the adapter's callback registers a
 * completion handler on the Deferred, which then forwards its value, failure or cancellation to
 * the completer.
 */
package app.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

/**
 * @param tag Value returned from the completer callback
 */
fun Deferred<Any?>.asListenableFuture(tag: Any? = "Deferred.asListenableFuture"): ListenableFuture<Any?> =
    CallbackToFutureAdapter.getFuture { completer ->
        completer.attachCompleter(this, tag)
    }

private fun CallbackToFutureAdapter.Completer<Any?>.attachCompleter(deferred: Deferred<Any?>, tag: Any?): Any? {
    // The handler runs once the Deferred finishes, even if it already has.
    deferred.invokeOnCompletion(CompletionCallback(this, deferred))
    return tag
}

private class CompletionCallback(
    private val completer: CallbackToFutureAdapter.Completer<Any?>,
    private val deferred: Deferred<Any?>,
) : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) = onComplete(e)
    fun onComplete(e: Throwable?) {
        if (e != null) {
            // A CancellationException cancels the future instead of failing it
            if (e is CancellationException) {
                completer.setCancelled()
            } else {
                completer.setException(e)
            }
        } else {
            // This branch runs only with a null cause, so the Deferred completed normally and
            // getCompleted returns its result without suspending.
            completer.set(deferred.getCompleted())
        }
    }
}
