package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Holds the coroutine dispatchers used by the app.
 */
data class AppDispatchers(
    val default: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    private val unconfined: CoroutineDispatcher
) {

    companion object {
        /**
         * Built once with the class; each field gets its own DispatcherFactory.create() result.
         */
        private val defaults = AppDispatchers(
            DispatcherFactory.create(),
            DispatcherFactory.create(),
            DispatcherFactory.create(),
            DispatcherFactory.create()
        )
    }

}
