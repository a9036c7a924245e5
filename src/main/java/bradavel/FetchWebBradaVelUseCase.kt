/*
 * Streams the web subscription for one feature key, first as a cached refresh and then as a
 * non-cached one retried every three seconds. With a null key it emits two empty lists, cached
 * then non-cached, and stops.
 */
package bradavel

import billing.SubscriptionRepository
import coach.zing.fitness.billing.exception.BillingException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import logging.Logger
import kotlin.coroutines.coroutineContext

class FetchWebBradaVelUseCase(private val bradaVelRepository: SubscriptionRepository) {
    fun fetch(featureKey: String?): Flow<FetchResult> = flow {
        // A null key or a null repository result both become an empty list when emitted.
        val cachedFeatures = featureKey?.let { bradaVelRepository.refreshSubscription(it, true) }
        emit(FetchResult(true, cachedFeatures.orEmpty()))
        if (featureKey == null) {
            emit(FetchResult(false, emptyList()))
            return@flow
        }
        val uncachedFeatures = run {
            // Retry every 3 seconds while active; once inactive, make one last unguarded attempt
            while (coroutineContext.isActive) {
                try {
                    return@run bradaVelRepository.refreshSubscription(featureKey, false)
                } catch (e: Throwable) {
                    Logger.log("Got exception while executing block: $e. We will try again in 3000 ms")
                    FirebaseCrashlytics.getInstance().recordException(BillingException(e.message, e))
                    // The delay is outside the try, so cancellation while waiting ends the flow
                    // rather than retrying.
                    delay(3000L)
                }
            }
            // Runs only if the loop condition finds the coroutine inactive, and its failures
            // propagate to the collector.
            bradaVelRepository.refreshSubscription(featureKey, false)
        }
        emit(FetchResult(false, uncachedFeatures.orEmpty()))
    }
}
