/*
 * Reads the A/B tests from the repository, logs the full list, then sends one name-to-value map
 * both as an analytics event and as Amplitude identify properties.
 */
package app.abtest

import com.amplitude.android.Amplitude
import abtest2.AbTestRepository
import analytics.core.EventDispatcher
import app.analytics.events.AbTestTrackEvent
import logging.Logger

class AbTestSyncer(
    private val repository: AbTestRepository,
    private val analytics: EventDispatcher,
    private val amplitude: Amplitude
) {
    suspend fun syncAbTests() {
        val tests = repository.getAbTests()

        // If two tests share a name, associate keeps the later one; tests whose value string is
        // empty are left out after that.
        val tracked: Map<String, String> = tests.associate {
            it.name to it.value.asString()
        }.filterValues(String::isNotEmpty)

        Logger.d("AB tests: ${tests.joinToString(", ")}")
        analytics.dispatch(AbTestTrackEvent(tracked))
        amplitude.identify(tracked)
    }
}
