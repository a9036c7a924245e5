package start

import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import analytics.core.EventDispatcher
import android.content.Intent
import app.launch2.StreakNotificationTracker
import app.repository.AppDataRepository
import app.streak.analytics.StreakProtectionAnalytics
import app.sync.AppStartupUseCase
import app.sync.AttributionTracker
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import datastore.AppDataStore
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testing.await

/**
 * The start's jobs that run without the activity: the launch count the application's start keeps
 * and the install attribution it reports on the first launch only (job 1), and the streak
 * notification tap that MainActivity passes on from its intent (job 5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    /** Every dispatched event, as the active-events tracker sees it. */
    private val seen = mutableListOf<AnalyticsEvent>()
    private val dispatcher = EventDispatcher(
        trackers = emptySet(),
        activeEventsTracker = object : AnalyticsTracker {
            override val id = "test"
            override fun track(event: AnalyticsEvent) {
                seen += event
            }
        },
        loggingEnabled = false,
    )

    @Test
    fun eachStartCountsALaunchAndAttributionIsReportedOnTheFirstLaunchOnly() {
        val repository = AppDataRepository(AppDataStore(app))
        val startup = AppStartupUseCase(repository)
        val amplitude = Amplitude(Configuration("key", app))
        val attribution = AttributionTracker(repository, dispatcher, amplitude)
        val install = mapOf(
            "af_status" to "Non-organic", "media_source" to "ads", "campaign" to "spring",
            "af_adset" to "set-1", "is_first_launch" to true,
        )

        await { startup.initialize() }
        assertEquals(1, await { repository.observeData().first() })
        // An explicit "not the first launch" from the SDK is never reported.
        await { attribution.handleAttributionData(install + ("is_first_launch" to false)) }
        assertEquals(emptyList<String>(), seen.map { it.name() })

        await { attribution.handleAttributionData(install) }

        assertEquals(listOf("af_install"), seen.map { it.name() })
        assertEquals(
            mapOf("media_source" to "ads", "campaign" to "spring", "adgroup_name" to "set-1"),
            amplitude.userProperties,
        )

        // A later launch: the count goes on and the same data is no longer reported.
        await { startup.initialize() }
        await { startup.initialize() }
        assertEquals(3, await { repository.observeData().first() })
        await { attribution.handleAttributionData(install - "is_first_launch") }
        assertEquals(1, seen.size)
    }

    @Test
    fun aStreakNotificationTapIsTrackedAndOtherIntentsAreNot() {
        val tracker = StreakNotificationTracker(StreakProtectionAnalytics(dispatcher))

        tracker.trackStreakNotification(null)
        tracker.trackStreakNotification(Intent(Intent.ACTION_MAIN))
        tracker.trackStreakNotification(Intent().putExtra("is_streak_notification", false))
        assertEquals(emptyList<String>(), seen.map { it.name() })

        tracker.trackStreakNotification(Intent().putExtra("is_streak_notification", true))
        val opened = seen.single()
        assertEquals("NotificationOpen", opened.name())
        assertEquals("DONT_LOSE_ACTIVITY_STREAK", opened.properties()["notification_name"])
    }
}
