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
import androidx.datastore.preferences.core.edit
import app.engagement.getAppSessionDataStore
import app.homehost.HomeHostRoute
import app.navigation.BackRoute
import coach.zing.fitness.feature.paywall.PaywallDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.navigation.Route
import newexercises.banner.NewExercisesBanner
import newexercises.banner.newExercisesDataStore
import newexercises.banner.NewExercisesBannerFeature
import app.fitnesstest.routes.FitnessTestRoute
import app.welcome.ui.WelcomeRoute
import coach.zing.fitness.ZingApplication
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertTrue
import testing.settle
import testing.shown
import testing.tap
import testing.StubServers
import testing.launchApp
import testing.signedUp
import testing.waitFor
import testing.waitForRoute
import org.junit.After
import org.junit.ClassRule
import testing.closeScreens

/**
 * The start's jobs: the launch count the application's start keeps and the install attribution it
 * reports on the first launch only (job 1), and the streak notification tap (job 5), on their own;
 * then the real app through the manifest (ZingApplication, MainActivity opened by the launcher
 * intent, the stand-in servers): splash, welcome and the auth host (jobs 2, 6, 7), the start's
 * tasks and the fitness test deep link once home shows (jobs 3, 5), the new exercises banner on
 * the first home arrival (job 4) and the streak notification the activity was opened from (job 5).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StartJobsTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val app = RuntimeEnvironment.getApplication()

    /** A screen or coroutine left waiting on the main thread would stall the next test's (see closeScreens). */
    @After
    fun closeApp() = closeScreens()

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

        // A fresh install: no launch counted yet (the activity's tests start the whole app).
        await { app.getAppSessionDataStore().edit { it.clear() } }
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

    @Test
    @Config(application = ZingApplication::class)
    fun theLauncherOpensTheSplashThenWelcomeAndTheAccountButtonOpensTheAuthHost() {
        assertTrue(app is ZingApplication)
        val (_, routes) = launchApp()

        // The splash is the graph's start (no route is sent for it); with no profile stored it
        // routes on to welcome.
        waitFor("Get Started")
        assertEquals(listOf(WelcomeRoute.name), routes.map { it.name })
        assertTrue("I already have an account" in shown())

        tap("I already have an account")
        waitFor("Log In to Your Account")
        val auth = routes.last() as AuthHostRoute
        assertEquals(AuthHostRoute().name, auth.name)
    }

    @Test
    @Config(application = ZingApplication::class)
    fun aFitnessTestDeepLinkOpensTheFitnessTestOnceHomeIsShownAndTheStartTasksRun() {
        // A signed-up user: the start routes to home, where the deep link waits.
        signedUp()
        // ...who has already seen the new exercises banner, which would otherwise open over home too.
        await { NewExercisesBannerFeature(app).enable() }

        val (activity, routes) = launchApp {
            putExtra("uri", "fitnessapp://app.example/route/main/analytics_tab/fitness_test")
        }
        waitForRoute(routes) { it is FitnessTestRoute }
        val names = routes.map { it.name }
        assertEquals(names.toString(), listOf(HomeHostRoute().name, FitnessTestRoute().name), names.filter { it == HomeHostRoute().name || it == FitnessTestRoute().name })
        assertEquals(FitnessTestRoute.FitnessTestSource.DEEPLINK, routes.first { it is FitnessTestRoute }.arguments["source"])
        // An unpaid user also gets the paywall on the first home arrival, once the purchases are
        // known (before or after the test opens); if it opened over the test, it is closed as a
        // user would.
        waitForRoute(routes) { it is PaywallDestination }
        if (routes.indexOfLast { it is PaywallDestination } > routes.indexOfFirst { it is FitnessTestRoute }) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
        // The test's preview, over home.
        waitFor("What to expect")
        assertTrue("Squats" in shown())
        // Meanwhile the start's tasks (AppInitializer) gave the signed-in user's id to the crash reporter.
        assertEquals("user-1", FirebaseCrashlytics.getInstance().userId)
    }

    @Test
    @Config(application = ZingApplication::class)
    fun onTheFirstHomeArrivalTheNewExercisesBannerOpensOverHome() {
        signedUp()
        // Not seen yet (the other tests here go through starts that mark it seen).
        await { app.newExercisesDataStore.edit { it.clear() } }

        val (_, routes) = launchApp()
        waitFor("We added new exercises.")
        assertEquals(listOf(HomeHostRoute().name, NewExercisesBanner.instance.name), routes.map { it.name })

        // Continue closes it (back to home), and the banner is remembered as seen.
        tap("Continue")
        settle(800)
        assertEquals(BackRoute().name, routes[2].name)
        assertTrue("We added new exercises." !in shown())
        assertTrue(await { NewExercisesBannerFeature(app).isEnabled() })
    }

    @Test
    @Config(application = ZingApplication::class)
    fun theActivityTracksTheStreakNotificationItWasOpenedFrom() {
        val firebase = FirebaseAnalytics.getInstance(app)
        val before = firebase.loggedEvents.size
        launchApp { putExtra("is_streak_notification", true) }
        settle(500)
        val opened = firebase.loggedEvents.drop(before).filter { it.name == "NotificationOpen" }
        assertEquals(1, opened.size)
        assertEquals("DONT_LOSE_ACTIVITY_STREAK", opened.single().params.getString("notification_name"))
    }
}
