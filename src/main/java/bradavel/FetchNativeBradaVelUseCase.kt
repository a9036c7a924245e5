/*
 * Streams entitlements from the subscription repository, first as the cached list and then as a
 * non-cached one. Failed non-cached loads are logged, reported to Crashlytics and retried every
 * three seconds.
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

class FetchNativeBradaVelUseCase(
    private val bradaVelRepository: SubscriptionRepository
) {
    fun fetchFeatures(): Flow<FetchResult> = flow {
        val cachedFeatures = bradaVelRepository.loadSubscriptions(withCache = true)
        emit(FetchResult(true, cachedFeatures))
        // An entitled premium in the cache ends the flow early, re-emitting the cached list
        // flagged as non-cached and skipping the uncached load.
        if (findPremiumFeature(cachedFeatures) != null) {
            emit(FetchResult(false, cachedFeatures))
            return@flow
        }
        val uncachedFeatures = run {
            // Retry every 3 seconds while active; once inactive, make one last unguarded attempt
            while (coroutineContext.isActive) {
                try {
                    return@run bradaVelRepository.loadSubscriptions(withCache = false)
                } catch (e: Throwable) {
                    Logger.log("Got exception while executing block: $e. We will try again in 3000 ms")
                    FirebaseCrashlytics.getInstance().recordException(BillingException(e.message, e))
                    // The delay sits outside the try, so cancellation during the wait ends the
                    // flow instead of retrying.
                    delay(3000L)
                }
            }
            // Runs only if the loop condition finds the coroutine inactive, and its failures are
            // not caught.
            bradaVelRepository.loadSubscriptions(withCache = false)
        }
        emit(FetchResult(false, uncachedFeatures))
    }
}
