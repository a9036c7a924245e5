package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds the coroutine dispatchers used by the app.
 */
data class AppDispatchers(
    val defaultDispatcher: CoroutineDispatcher,
    val ioDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    private val unconfined: CoroutineDispatcher
) {

    companion object {
        /**
         * Built once with the class, from the Dispatchers in constructor order.
         */
        private val defaults = AppDispatchers(
            Dispatchers.Default,
            Dispatchers.IO,
            Dispatchers.Main,
            Dispatchers.Unconfined
        )
    }

}
