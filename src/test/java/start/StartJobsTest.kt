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
import androidx.room.Room
import app.engagement.getAppSessionDataStore
import app.homehost.HomeHostRoute
import app.auth2.AuthStore
import app.navigation.BackRoute
import coach.zing.fitness.feature.paywall.PaywallDestination
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.navigation.Route
import newexercises.banner.NewExercisesBanner
import newexercises.banner.newExercisesDataStore
import newexercises.banner.NewExercisesBannerFeature
import app.fitnesstest.routes.FitnessTestRoute
import app.welcome.ui.WelcomeRoute
import coach.zing.fitness.MainActivity
import coach.zing.fitness.ZingApplication
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.presentation.authorization.AuthHostRoute
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Robolectric
import app.profile.db.ProfileDbo
import stubs.server.StubServer
import testing.settle
import testing.shown
import testing.tap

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
        private var server: StubServer? = null

        /** Before the application is created, so that its network modules read the stand-ins' URLs. */
        @BeforeClass @JvmStatic
        fun startServers() {
            server = StubServer.start(0).also { it.pointAppHere() }
        }

        @AfterClass @JvmStatic
        fun stopServers() {
            server?.stop()
        }
    }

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

    /**
     * Opens the activity the manifest's launcher intent names, as a phone's launcher does, and
     * records every route its navigator sends from then on.
     */
    private fun launch(intent: Intent.() -> Unit = {}): Pair<MainActivity, List<Route>> {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        assertEquals(MainActivity::class.java.name, target.name)
        launch.setClassName(app, target.name).intent()
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).create()
        val routes = CopyOnWriteArrayList<Route>()
        CoroutineScope(Dispatchers.Unconfined).launch { controller.get().navigator.routes.collect { routes += it } }
        controller.start().resume().visible()
        return controller.get() to routes
    }

    /** Lets the app run until [text] is on the screen (at most about [millis]). */
    private fun waitFor(text: String, millis: Long = 15_000) {
        var left = millis
        while (text !in shown() && left > 0) {
            settle(200)
            left -= 200
        }
        assertTrue("no '$text' in ${shown()}", text in shown())
    }

    @Test
    @Config(application = ZingApplication::class)
    fun theLauncherOpensTheSplashThenWelcomeAndTheAccountButtonOpensTheAuthHost() {
        assertTrue(app is ZingApplication)
        val (_, routes) = launch()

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
        val db = Room.databaseBuilder(app, ZingDatabase::class.java, "zing-database").build()
        await { db.getPlanDao().insertProfile(profile) }
        db.close()
        await { AuthStore(app).setAuthUuid("user-1") }
        // ...who has already seen the new exercises banner, which would otherwise open over home too.
        await { NewExercisesBannerFeature(app).enable() }

        val (activity, routes) = launch {
            putExtra("uri", "fitnessapp://app.example/route/main/analytics_tab/fitness_test")
        }
        var left = 15_000L
        while (routes.none { it is FitnessTestRoute } && left > 0) {
            settle(200)
            left -= 200
        }
        val names = routes.map { it.name }
        assertEquals(names.toString(), listOf(HomeHostRoute().name, FitnessTestRoute().name), names.filter { it == HomeHostRoute().name || it == FitnessTestRoute().name })
        assertEquals(FitnessTestRoute.FitnessTestSource.DEEPLINK, routes.first { it is FitnessTestRoute }.arguments["source"])
        // An unpaid user also gets the paywall on the first home arrival; if it opened over the test,
        // it is closed as a user would.
        settle(1500)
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
        val db = Room.databaseBuilder(app, ZingDatabase::class.java, "zing-database").build()
        await { db.getPlanDao().insertProfile(profile) }
        db.close()
        // Not seen yet (the other tests here go through starts that mark it seen).
        await { app.newExercisesDataStore.edit { it.clear() } }

        val (_, routes) = launch()
        waitFor("We added new exercises.")
        assertEquals(listOf(HomeHostRoute().name, NewExercisesBanner.instance.name), routes.map { it.name })

        // Continue closes it (back to home), and the banner is remembered as seen.
        tap("Continue")
        settle(500)
        assertEquals(BackRoute().name, routes[2].name)
        assertTrue("We added new exercises." !in shown())
        assertTrue(await { NewExercisesBannerFeature(app).isEnabled() })
    }

    @Test
    @Config(application = ZingApplication::class)
    fun theActivityTracksTheStreakNotificationItWasOpenedFrom() {
        val firebase = FirebaseAnalytics.getInstance(app)
        val before = firebase.loggedEvents.size
        launch { putExtra("is_streak_notification", true) }
        settle(500)
        val opened = firebase.loggedEvents.drop(before).filter { it.name == "NotificationOpen" }
        assertEquals(1, opened.size)
        assertEquals("DONT_LOSE_ACTIVITY_STREAK", opened.single().params.getString("notification_name"))
    }

    private val profile = ProfileDbo(
        id = "user-1", motivationalCoach = "erika", units = "metric", height = 170.5, fitnessLevel = "beginner",
        preferredEnvironment = "home", name = "Ana", targetMuscles = listOf(), startWeight = 62.0,
        preferredWorkoutDuration = 1800, age = 31, primaryGoal = "weight_loss", gender = "female",
        healthProblems = listOf(), homeEquipment = listOf(), gymEquipment = listOf(), workoutActivities = null,
        bodyType = null, trainingFrequency = 3, onboardingCompleted = true, isCalisthenicsEnabled = false,
    )
}
