/*
 * Sends one AgeTapEvent through a dispatcher whose trackers are Braze and Firebase Analytics and
 * whose active-events tracker is the first of that set. It then reads the events each SDK object
 * logged after a baseline count. Braze is expected to get the name and a properties map. Firebase
 * is expected to get the name with the properties in a Bundle.
 */
package app.analytics

import analytics.core.AnalyticsTracker
import analytics.core.EventDispatcher
import app.analytics.braze.BrazeTracker
import app.analytics.events.AgeTapEvent
import app.analytics.firebase.FirebaseAnalyticsTracker
import app.analytics.model.Destination
import com.braze.Braze
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The Braze and Firebase Analytics sinks of EventDispatcher, on the SDK stand-ins, which keep what
 * they are given.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsSinksTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun anEventForAllTrackersReachesBrazeAndFirebaseWithItsProperties() {
        // getInstance objects can outlive a single test, so their logs are counted before dispatch
        // and only the newer entries are checked.
        val braze = Braze.getInstance(context)
        val firebase = FirebaseAnalytics.getInstance(context)
        val brazeBefore = braze.loggedEvents.size
        val firebaseBefore = firebase.loggedEvents.size
        // setOf keeps insertion order, so first() on the next line is the BrazeTracker. Swapping
        // the two would make Firebase the active tracker and change both counts below.
        val trackers: Set<AnalyticsTracker> = setOf(BrazeTracker(braze), FirebaseAnalyticsTracker(firebase))
        val dispatcher = EventDispatcher(trackers, trackers.first(), false)

        // The Destination enum is expected to arrive as its name under the key "source".
        dispatcher.dispatch(AgeTapEvent(Destination.SETTINGS))

        // The Braze tracker is also the active-events tracker here, so it sees the event twice.
        val toBraze = braze.loggedEvents.drop(brazeBefore)
        assertEquals(listOf("AgeTap", "AgeTap"), toBraze.map { it.name })
        assertEquals(mapOf("source" to "SETTINGS"), toBraze.first().properties)
        // single() checks that Firebase, not being the active tracker, got the event once.
        val toFirebase = firebase.loggedEvents.drop(firebaseBefore).single()
        assertEquals("AgeTap", toFirebase.name)
        // Firebase params are a Bundle, so the value is read by key rather than compared as a map.
        assertEquals("SETTINGS", toFirebase.params.getString("source"))
    }
}
