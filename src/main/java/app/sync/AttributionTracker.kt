/*
 * Sends install attribution data to analytics only on an early launch. handleAttributionData reads
 * the stored launch count and ignores data flagged as not a first launch. When the count is at
 * most one, it dispatches the whole map as an Amplitude event. It then sets Amplitude user
 * properties from the status and campaign fields through trackMediaSource.
 */
package app.sync

import analytics.core.EventDispatcher
import app.analytics.amplitude.AmplitudeEvent
import app.repository.AppDataRepository
import com.amplitude.android.Amplitude
import kotlinx.coroutines.flow.first

internal class AttributionTracker(
    private val appRepository: AppDataRepository,
    private val analytics: EventDispatcher,
    private val amplitude: Amplitude,
) {

    private fun trackMediaSource(deepLinks: Map<String, Any?>) {
        val attributionStatus = deepLinks["af_status"] as? String ?: return
        val attributes = mutableMapOf<String, String?>().apply {
            // Any status other than exactly "Non-organic", such as "Organic", records media_source
            // as organic only; campaign fields that are missing or not strings are removed by the
            // filter below.
            if (attributionStatus != "Non-organic") {
                put("media_source", "organic")
            } else {
                put("media_source", deepLinks["media_source"] as? String)
                put("campaign", deepLinks["campaign"] as? String)
                put("adgroup_name", deepLinks["af_adset"] as? String)
                put("creative_name", deepLinks["af_ad"] as? String)
            }
        }.filterValues { value -> value != null }

        amplitude.identify(attributes)
    }

    suspend fun handleAttributionData(data: Map<String, Any?>) {
        // A null stored count is treated as zero launches, so it passes the threshold.
        val launches = appRepository.observeData().first() ?: DEFAULT_APP_LAUNCHES_COUNT
        val isFirstLaunch = data["is_first_launch"] as? Boolean
        // A missing or non-Boolean is_first_launch value does not block tracking; only an explicit
        // false does.
        if (isFirstLaunch != null && !isFirstLaunch) return

        if (launches <= APP_LAUNCHES_COUNT_THRESHOLD) {
            analytics.dispatch(AmplitudeEvent(data))
            trackMediaSource(data)
        }
    }

    private companion object {
        const val DEFAULT_APP_LAUNCHES_COUNT = 0
        const val APP_LAUNCHES_COUNT_THRESHOLD = 1
    }
}
