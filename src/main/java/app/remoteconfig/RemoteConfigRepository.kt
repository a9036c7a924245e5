/*
 * Wraps Firebase Remote Config so reads can wait for a fetch to finish. fetchWithRetry calls
 * fetchAndActivate on the IO dispatcher until it completes, then sets a shared flag. Unless
 * fromCache is true, each getter first calls waitForFetch, which suspends until that flag is true
 * or the timeout passes.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import app.coroutines.AppDispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import logging.Logger

class RemoteConfigRepository(
    private val remoteConfig: FirebaseRemoteConfig,
    private val appDispatchers: AppDispatchers
) {

    /**
     * Only ever set to true, by a completed fetch or a wait timeout, and never reset.
     */
    private val fetchedState = MutableStateFlow(false)

    suspend fun getString(key: String, fromCache: Boolean = false) : String {
        if (!fromCache) {
            waitForFetch()
        }
        return remoteConfig.getString(key)
    }

    suspend fun getBoolean(key: String, fromCache: Boolean = false) : Boolean {
        Logger.log("getBoolean: $key, fromCache: $fromCache")
        if (!fromCache) {
            Logger.log("Waiting for fetch")
            waitForFetch()
        }
        return remoteConfig.getBoolean(key)
    }

    /**
     * Unlike the other getters, fromCache has no default value.
     */
    suspend fun getDouble(key: String, fromCache: Boolean) : Double {
        if (!fromCache) {
            waitForFetch()
        }
        return remoteConfig.getDouble(key)
    }

    suspend fun getValue(key: String, fromCache: Boolean = false) : FirebaseRemoteConfigValue {
        if (!fromCache) {
            waitForFetch()
        }
        return remoteConfig.getValue(key)
    }

    suspend fun fetchWithRetry() : Boolean {
        Logger.log("Start fetching")
        // Retries every 3 seconds with no attempt limit.
        while (true) {
            try {
                val result = withContext(appDispatchers.ioDispatcher) {
                    remoteConfig.fetchAndActivate().await()
                }
                // Any completed fetch releases waiters, whether or not new values were activated.
                fetchedState.value = true
                Logger.log("Fetch completed: $result")
                // True if new values were activated, false if the fetch completed with nothing new
                // to activate.
                return result
            } catch (e: Exception) {
                Logger.log(e)
                Logger.log("Fetch failed, retrying in 3 seconds")
                delay(3000)
            }
        }
    }

    // Suspends until a fetch has completed; on timeout the fetch is treated as done.
    suspend fun waitForFetch(timeout: Long = 5_000) {
        Logger.log("Start fetch waiting")
        try {
            withTimeout(timeout) {
                // A StateFlow hands its current value to new collectors, so the wait ends at once
                // if the flag is already true. take(1) stops collecting after the first true.
                fetchedState
                    .filter { it }
                    .take(1)
                    .collect()
                Logger.log("Fetch has been waited")
            }
        } catch (e: TimeoutCancellationException) {
            // With the default 5000 ms, a fetch still retrying after 5 s stops blocking this read
            // and every later one.
            fetchedState.value = true
            Logger.log("Skipped fetch waiting, due to timeout")
        }
    }
}
