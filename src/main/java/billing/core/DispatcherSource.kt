package billing.core

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher the payments server client runs its requests on.
 */
interface DispatcherSource {
    val ioDispatcher: CoroutineDispatcher
}
