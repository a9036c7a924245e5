/*
 * Checks which trackers each event reaches when EventDispatcher routes it. Every test sends one
 * event to a dispatcher holding an Amplitude tracker and an AppsFlyer tracker, plus a separate
 * Amplitude object as the active-events tracker. It then reads back what each SDK object recorded.
 * AmplitudeEvent is expected to reach only the Amplitude tracker, and FirebaseInstallerTracker
 * neither of the two. An event with no destinations should reach both. The active-events tracker
 * records all three. AppsFlyer's log is read as a difference from a baseline because its object
 * comes from getInstance.
 */
package analytics.core

import analytics.AnalyticsEvent
import analytics.EventPayload
import app.analytics.amplitude.AmplitudeEvent
import app.analytics.amplitude.AmplitudeTracker
import app.di.FirebaseInstallerTracker
import app.tracking3.AppsFlyerTracker
import com.amplitude.core.Amplitude
import com.appsflyer.AppsFlyerLib
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * EventDispatcher hands events to the app's trackers: the Amplitude and AppsFlyer trackers
 * (on the SDK stand-ins, which keep what they are given), and an active-events tracker that sees
 * every event. An event's destinations() pick the trackers by id; none means all of them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EventDispatcherTest {

    /**
     * JUnit builds a new test-class instance per test, so each test gets fresh Amplitude objects
     * with empty recordedEvents, and single() means exactly one delivery.
     */
    private val amplitude = Amplitude()
    /**
     * Kept apart from the routed Amplitude so the active tracker's records can be told apart from
     * deliveries chosen by destinations().
     */
    private val activeAmplitude = Amplitude()
    private val appsFlyer = AppsFlyerLib.getInstance()
    /**
     * Baseline taken before any dispatch in this test. If four events were already logged,
     * appsFlyerNames() drops those four and compares only the rest.
     */
    private val appsFlyerBefore = appsFlyer.loggedEvents.size

    /**
     * Only the set passed as trackers is filtered by destinations(). The active-events tracker is
     * passed outside that set and is expected to see every event.
     */
    private val dispatcher = EventDispatcher(
        trackers = setOf(
            AmplitudeTracker(amplitude),
            AppsFlyerTracker(RuntimeEnvironment.getApplication(), appsFlyer),
        ),
        activeEventsTracker = AmplitudeTracker(activeAmplitude),
        loggingEnabled = true,
    )

    private fun appsFlyerNames() = appsFlyer.loggedEvents.drop(appsFlyerBefore).map { it.name }

    @Test
    fun eventNamingAmplitudeReachesAmplitudeAndTheActiveTrackerOnly() {
        dispatcher.dispatch(AmplitudeEvent(mapOf("media_source" to "organic", "campaign" to null)))

        // single() throws on zero or several events, so this line also asserts one delivery to
        // Amplitude.
        val sent = amplitude.recordedEvents.single()
        assertEquals("af_install", sent.eventType)
        assertEquals(mapOf("media_source" to "organic", "campaign" to null), sent.eventProperties)
        assertEquals(listOf("af_install"), activeAmplitude.recordedEvents.map { it.eventType })
        assertEquals(emptyList<String>(), appsFlyerNames())
    }

    @Test
    fun installerEventGoesToNoSdkTrackerButTheActiveTrackerSeesIt() {
        // The package name passed in is expected to come out as the "installer" property of an
        // event named "PackageInstaller".
        dispatcher.dispatch(FirebaseInstallerTracker("com.android.vending"))

        assertEquals(emptyList<Any>(), amplitude.recordedEvents)
        assertEquals(emptyList<String>(), appsFlyerNames())
        val seen = activeAmplitude.recordedEvents.single()
        assertEquals("PackageInstaller", seen.eventType)
        assertEquals(mapOf("installer" to "com.android.vending"), seen.eventProperties)
    }

    @Test
    fun eventWithoutDestinationsReachesEveryTrackerWithItsProperties() {
        val event = object : AnalyticsEvent {
            override fun name() = "WorkoutStart"
            override fun properties() = mapOf("workout_id" to "w-1", "duration" to 30)
            override fun destinations() = emptyList<String>()
            // Throwing here makes the test fail if any tracker in this dispatcher calls payload();
            // these trackers are expected to use only name() and properties().
            override fun payload(): EventPayload = throw AssertionError("no tracker here reads the payload")
        }

        dispatcher.dispatch(event)

        // The Int 30 must stay an Int, not become a string.
        assertEquals(mapOf("workout_id" to "w-1", "duration" to 30), amplitude.recordedEvents.single().eventProperties)
        assertEquals(listOf("WorkoutStart"), appsFlyerNames())
        assertEquals(
            mapOf<String, Any>("workout_id" to "w-1", "duration" to 30),
            appsFlyer.loggedEvents.last().values,
        )
        assertEquals(listOf("WorkoutStart"), activeAmplitude.recordedEvents.map { it.eventType })
    }
}
