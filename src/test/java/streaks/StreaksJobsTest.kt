/*
 * Tests the streak features end to end under Robolectric: the Home streak card, streak details,
 * the debug editor, the Health Connect permissions screen, the health sync, the MET model, and the
 * alarm-driven sync service. Each view model is built directly over an in-memory Room database,
 * the streak preferences store and an analytics dispatcher that records into a local Amplitude
 * instance. Interfaces a test must not reach are JDK proxies that answer only the expected methods
 * and throw, naming the method, on any other call. JUnit creates a new instance per test, so every
 * field here is rebuilt for each test, and tearDown closes screens before clearing the streak
 * store and closing the database. Only the stub servers in the class rule and the spotlight
 * datastore outlive a single test.
 */
package streaks

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.room.Room
import activity.mapping.ActivityScoreMapper
import app.activity.score.ActivityDayLoader
import app.data.repository.MeasurementStore
import app.healthconnect.domain.ActivityRepository
import app.healthconnect2.PermissionAnalyticsReporter
import app.navigation.Navigator
import app.navigation.Route
import app.prefs.TaskQueue
import app.streak.ActivityStreakSpotlight
import app.streak.ChartStreakSpotlight
import app.streak.InfoStreakSpotlight
import app.streak.StreakSpotlight
import app.streaks.ActivityStreakDetailsMapper
import app.activitytype.ActivityTypeMapper
import coach.zing.fitness.feature.settings.web.SettingsWebRoute
import coach.zing.fitness.feature.streaks.ActivityStreakDetailsViewModel
import coach.zing.fitness.feature.streaks.debug.ActivityStreakDebugViewModel
import coach.zing.fitness.hc.permissions.HealthConnectPermissionsViewModel
import healthconnect.permissions.ui.HealthConnectPermissionsUiStateMapper
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import permission.mapping.PermissionMapper
import streakdetails.ActivityStreakDetailsCallbacks
import analytics.core.EventDispatcher
import app.activity.DailyActivityScore
import app.analytics.amplitude.AmplitudeTracker
import app.common.CloseListener
import app.coroutines.AppDispatchers
import app.coroutines.ScopeProvider
import app.di2.DatabaseModule
import app.engagement.ActiveEventRepository
import app.engagement2.ActiveEventTracker
import app.healthconnect2.AppPermissionChecker
import app.healthconnect2.HealthConnectAvailability
import app.healthconnect2.HealthConnectPermissions
import app.launch2.AndroidResourceProvider
import app.launch2.AppInfoProvider
import app.streak.flows.ActivityStreakFlowProvider
import app.streak.flows.DailyStatsLoader
import app.streak.flows.TodayPointsProvider
import app.streaks.share.ShareImageSharer
import app.streaks.share.ShareStreakScreen
import app.streaks.share.StreakChartMapper
import app.theme.ZingTheme
import coach.streak.StreakPreferences
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.feature.home.ui.streaks.ActivityStreakViewModel
import coach.zing.fitness.feature.streaks.share.ShareStreakScreenViewModel
import coach.zing.fitness.streaks.data.api.StreakApi
import com.amplitude.core.Amplitude
import feature.home.WhatsNewView
import java.lang.reflect.Proxy
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.await
import testing.nodes
import testing.settle
import testing.shown
import testing.tap
import testing.texts
import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import androidx.health.connect.client.records.ExerciseSegment
import androidx.health.connect.client.records.HeartRateRecord
import androidx.health.connect.client.units.Energy
import androidx.health.connect.client.units.Length
import androidx.health.connect.client.units.Velocity
import app.healthconnect.mapper.HealthActivityMapper
import app.healthdata.ChangesToken
import app.healthdata.HealthActivity
import app.healthdata.HealthActivityLite
import app.profile.ProfileRepository
import app.sync.MeasurementSync
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import met.METPredictorInputParams
import met.MetPredictor
import met.MetPredictorProfileParams
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import streakcard.ActivityStreakContent
import streakcard.ActivityStreakUiMapper
import streaks.repository.StreakRepository
import streaks.repository.StreakStoreAdapter
import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.Notification
import coach.zing.fitness.ZingApplication
import coach.zing.fitness.hc.service.HealthConnectBroadcastReceiver
import coach.zing.fitness.hc.service.HealthConnectForegroundService
import org.junit.ClassRule
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import testing.StubServers
import app.workout.data.WorkoutDataSource
import app.streaks.StreaksRoute
import app.streaks.share.ShareStreakRoute
import healthconnect.permissions.ui.HealthConnectPermissionsRoute
import permissions.PermissionsRoute
import streak.debug.StreakDebugRoute
import testing.openHome
import testing.closeScreens
import app.streak.spotlightsDatastore
import androidx.datastore.preferences.core.edit
import testing.signedUp
import testing.waitFor
import app.auth2.AuthStore
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.InMemoryHealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import androidx.health.connect.client.records.metadata.Metadata

/**
 * The streak jobs opened the way the app opens them, on a real activity: the Home streak card and
 * the share screen, each with its own model over the app's stores, tapped through the semantics
 * tree.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StreaksJobsTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    /**
     * The Robolectric application for the current test; every store and model below is built on
     * it.
     */
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * The database lives only in memory, so each test starts with no scores, and tearDown closes
     * it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ZingDatabase::class.java).build()
    /**
     * Main-dispatcher work runs on Robolectric's main looper, which the tests advance with
     * settle().
     */
    private val dispatchers = AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined)

    // Only the local store is read here; the backend is never reached.
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StreakApi::class.java)) { _, method, _ ->
        error("streak backend called: ${method.name}")
    } as StreakApi
    /**
     * Reads and writes daily scores through the in-memory database's DAO; any path that reaches
     * the API throws through the proxy above, so these tests also check that local reads stay
     * local.
     */
    private val scores = StreakRepository(DatabaseModule().provideDailyActivityScoreDao(db), api, ActivityScoreMapper())
    /**
     * Holds the streak count and its timestamp in preferences, which survive between tests until
     * tearDown calls clearAll.
     */
    private val streaks = StreakStoreAdapter(StreakPreferences(context))
    /**
     * The tests read recordedEvents from this instance to check that a tap was tracked as a
     * ButtonTap.
     */
    private val amplitude = Amplitude()
    /**
     * Routes every tracked event to the Amplitude tracker; logging is off, so nothing is printed.
     */
    private val analytics = EventDispatcher(
        trackers = setOf(AmplitudeTracker(amplitude)),
        activeEventsTracker = ActiveEventTracker(ActiveEventRepository(context), ScopeProvider()),
        loggingEnabled = false,
    )

    /**
     * Screens close first so nothing is left observing the stores, then the streak preferences are
     * cleared and the database is closed. await blocks until the suspend clear has finished.
     */
    @After
    fun tearDown() {
        closeScreens()
        await { streaks.clearAll() }
        db.close()
    }

    /**
     * Converts the local current time through the system zone, giving the current instant in epoch
     * milliseconds. Tests use it as a "saved today" timestamp, or subtract whole days from it, for
     * example three days for a stale streak.
     */
    private fun todayMillis() = LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()

    /**
     * Every WhatsNewView method goes to a proxy that returns null, except the two overrides, which
     * record their use. A method with a primitive return type would throw a NullPointerException
     * through that proxy, so only methods returning objects or Unit are safe to call.
     */
    private class HomeCalls : WhatsNewView by (Proxy.newProxyInstance(
        WhatsNewView::class.java.classLoader, arrayOf(WhatsNewView::class.java),
    ) { _, _, _ -> null } as WhatsNewView) {
        // Labels are appended in call order, so an assertion on the list checks both which
        // callbacks fired and how many times.
        val opened = mutableListOf<String>()
        override fun openHistory() { opened += "history" }
        // The label is recorded as written and is compared only through the list.
        override fun openPaywall() { opened += "health connect" }
    }

    /**
     * Builds a new card model over the test's shared stores and analytics. Only the navigation
     * callbacks differ per call.
     */
    private fun streakCardModel(calls: WhatsNewView) = ActivityStreakViewModel(
        TodayPointsProvider(scores),
        ActivityStreakFlowProvider(streaks),
        ActivityStreakUiMapper(AndroidResourceProvider(context)),
        HealthConnectAvailability(context),
        AppPermissionChecker(context),
        HealthConnectPermissions(context),
        calls,
        analytics,
    )

    /**
     * Saves a score of 160 and a three-day streak stamped now, then checks both the model state
     * and the rendered text.
     */
    @Test
    fun streakCardShowsTodaysPointsAndTheStreakAndOpensTheDetails() {
        // The data is stored before the model exists, so its first emission already reflects it.
        await {
            scores.saveStreak(DailyActivityScore(date = LocalDate.now(), score = 160.0, streak = 3))
            streaks.saveCount(3)
            streaks.saveTimestamp(todayMillis())
        }
        val calls = HomeCalls()
        val model = streakCardModel(calls)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The card is composed on a real activity inside the app theme; settle lets composition
        // and the model's flows run before the state is read.
        activity.setContent { ZingTheme { ActivityStreakContent(model = model) } }
        settle()

        // Reading uiState.value directly gives the latest state after settle, not only the first
        // emission.
        val state = model.uiState.value
        // The stored 160.0 is exposed as the whole number 160.
        assertEquals(160, state.score)
        assertEquals(3, state.streak)
        // At 160 points the bar counts as full and the caption switches to the above-target text.
        assertTrue(state.isProgressComplete)
        assertEquals(context.getString(coach.zing.fitness.R.string.caption_above_target), state.progressCaption)
        // Health Connect is not connected on this device: the running streak still counts.
        assertTrue(shown().contains(context.getString(coach.zing.fitness.R.string.streak_status_disconnected_subtitle)))
        assertTrue(shown().contains(context.getString(coach.zing.fitness.R.string.streak_status_on_track_title)))
        // The streak count of 3 appears on screen as its own text.
        assertTrue(shown().contains("3"))

        // The tap reaches the model, which calls openHistory on the callbacks and tracks a
        // ButtonTap through analytics.
        tap(context.getString(coach.zing.fitness.R.string.streak_status_on_track_title))
        assertEquals(listOf("history"), calls.opened)
        assertTrue(amplitude.recordedEvents.any { it.eventType == "ButtonTap" })
    }

    /**
     * A saved count of 9, stamped three days ago, combined with 40 points today.
     */
    @Test
    fun aStreakCountedDaysAgoIsNotShownAndLowPointsStayBelowTarget() {
        await {
            scores.saveStreak(DailyActivityScore(date = LocalDate.now(), score = 40.0, streak = 0))
            streaks.saveCount(9)
            // Subtracting three days of milliseconds makes the stored timestamp three days old.
            streaks.saveTimestamp(todayMillis() - Duration.ofDays(3).toMillis())
        }
        val model = streakCardModel(HomeCalls())
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ZingTheme { ActivityStreakContent(model = model) } }
        settle()

        val state = model.uiState.value
        // Although 9 was saved, the model reports 0 because the timestamp is not from today.
        assertEquals(0, state.streak)
        assertEquals(40, state.score)
        // At 40 points the bar is not full and the below-target caption and subtitle are used.
        assertFalse(state.isProgressComplete)
        assertEquals(context.getString(coach.zing.fitness.R.string.caption_below_target), state.progressCaption)
        assertTrue(shown().contains(context.getString(coach.zing.fitness.R.string.streak_status_underperforming_subtitle)))
    }

    // Health activities come from Health Connect and the workout store, neither of which is here:
    // both answer with no activities.
    private val noActivities = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityRepository::class.java)) { _, method, _ ->
        when (method.name) {
            "getActivitiesBetween", "getStoredActivities" -> emptyList<Any>()
            else -> error("health activities called: ${method.name}")
        }
    } as ActivityRepository
    /**
     * Only loadMeasurementsBetween is answered, with an empty list; any other call fails and names
     * the method.
     */
    private val noWorkouts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeasurementStore::class.java)) { _, method, _ ->
        if (method.name == "loadMeasurementsBetween") emptyList<Any>() else error("workouts called: ${method.name}")
    } as MeasurementStore

    /**
     * The details model is built from the streak store, the score loader, the day loader over
     * empty activity sources, four spotlights and a task queue.
     */
    @Test
    fun streakDetailsChartTheLastMonthOpenOnTodayAndLeadToSharing() {
        // The spotlights' store outlives the application between tests: none shown yet.
        await { context.spotlightsDatastore.edit { it.clear() } }
        // One day's score of 120.7 and a four-day streak stamped now.
        await {
            scores.saveStreak(DailyActivityScore(date = LocalDate.now(), score = 120.7, streak = 4))
            streaks.saveCount(4)
            streaks.saveTimestamp(todayMillis())
        }
        // Collects the callback labels so the test can check that share fired and back did not.
        val calls = mutableListOf<String>()
        val model = ActivityStreakDetailsViewModel(
            ActivityStreakFlowProvider(streaks),
            DailyStatsLoader(scores),
            ActivityDayLoader(noActivities, noWorkouts),
            ActivityStreakDetailsMapper(ActivityTypeMapper(), AndroidResourceProvider(context)),
            object : ActivityStreakDetailsCallbacks {
                override fun onBack() { calls += "back" }
                override fun onShare() { calls += "share" }
            },
            analytics,
            TaskQueue(CoroutineScope(Dispatchers.Default)),
            StreakSpotlight(context),
            ChartStreakSpotlight(context),
            ActivityStreakSpotlight(context),
            InfoStreakSpotlight(context),
        )
        // settle runs the model's start-up work; the following await then takes the first state
        // its flow emits.
        settle()

        // first() suspends until the flow emits, and await blocks the test thread until then.
        val state = await { model.uiState.first() }
        // 30 days back are padded with empty days; today is the last point and is selected.
        assertEquals(31, state.points.size)
        // 120.7 is exposed as 120, so the point drops the fraction rather than rounding it to 121.
        assertEquals(120, state.points.last().point)
        // The day field is the day of the month, not a full date.
        assertEquals(LocalDate.now().dayOfMonth, state.points.last().day)
        // The oldest point is a padded day with no score, so its value is 0.
        assertEquals(0, state.points.first().point)
        // With 31 points indexed from 0, index 30 is today, the last point.
        assertEquals(30, state.selectedIndex)
        assertEquals(4, state.streak)
        // The spotlights have not been shown yet, so scrolling waits on them.
        assertFalse(state.spotlightScroll.userScrollIsAllowed)

        // The info flag is read from a fresh first() after the click.
        model.onHowItWorksClick()
        assertTrue(await { model.uiState.first() }.showInfo)
        // The share click calls onShare exactly once; back was never called, so the list holds
        // only "share".
        model.onShareClick()
        assertEquals(listOf("share"), calls)
    }

    /**
     * Drives the debug editor: choose a day, type a score, save it, then set the streak count.
     */
    @Test
    fun streakDebugSavesAScoreForTheChosenDayAndSetsTheStreakCount() {
        await {
            streaks.saveCount(5)
            streaks.saveTimestamp(todayMillis())
        }
        // The debug model reads scores from the database repository, activities from the empty
        // source, and the count from the streak store.
        val model = ActivityStreakDebugViewModel(scores, noActivities, streaks)
        settle()
        // The database is new for this test, so the editor starts with no saved scores.
        assertTrue(model.debugStateFlow.value.scores.isEmpty())

        val day = LocalDate.now().minusDays(2)
        // The date is passed as epoch milliseconds at the start of that day in the system zone,
        // two days before today.
        model.setSelectedDate(day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        // Input that does not parse as a number writes nothing, so the repository still holds no
        // scores after saving.
        model.onScoreChanged("not a number")
        model.saveScore()
        settle()
        assertTrue(await { scores.getAllStreaks() }.isEmpty())

        // "75.5" parses and is saved for the chosen day; the editor then lists exactly one score,
        // dated that day.
        model.onScoreChanged("75.5")
        model.saveScore()
        settle()
        val shown = model.debugStateFlow.value.scores
        assertEquals(listOf(day), shown.map { it.date })
        // A delta of 0.0 requires the stored value to be exactly 75.5.
        assertEquals(75.5, shown.single().score, 0.0)

        // The streak text "2" replaces the count of 5 set earlier. observeAll can emit null, hence
        // the safe call.
        model.onStreakChanged("2")
        model.saveStreak()
        settle()
        assertEquals(2, await { streaks.observeAll().first() }?.streak)
    }

    /**
     * Checks the permissions list on a device without Health Connect, the request flags set by
     * clicks, and navigation to the policy page.
     */
    @Test
    fun healthConnectPermissionsRequestWhatIsMissingAndOpenThePrivacyPolicy() {
        // Records every route the model navigates to; the other navigator methods do nothing.
        val routes = mutableListOf<Route>()
        val navigator = object : Navigator {
            override val eventFlow = emptyFlow<Route>()
            override fun navigate(destination: Route) { routes += destination }
            override fun navigateBack() {}
            override fun navigateTo(route: String) {}
        }
        // The same permission set is shared by the model and the analytics reporter.
        val permissions = HealthConnectPermissions(context)
        val model = HealthConnectPermissionsViewModel(
            permissions,
            AppPermissionChecker(context),
            HealthConnectAvailability(context),
            PermissionAnalyticsReporter(analytics, permissions),
            analytics,
            HealthConnectPermissionsUiStateMapper(PermissionMapper()),
            navigator,
        )
        settle()

        // Health Connect is not installed on this device: its item comes first, off, offering set-up.
        var state = await { model.mappedStates.first() }
        assertFalse(state.isInstalled)
        // The Health Connect item, identified as "hc", is first in the list and is the one
        // offering set-up.
        assertEquals("hc", state.permissions.first().id)
        assertTrue(state.permissions.first().hasSetup)
        assertFalse(state.permissions.first().isActive)
        // No permission request is pending until an item is clicked.
        assertFalse(state.healthPermissionRequest)

        // Clicking "hc" raises only the health request; the alarm request stays false until
        // "alarms" is clicked.
        model.onItemClicked("hc")
        settle()
        state = await { model.mappedStates.first() }
        assertTrue(state.healthPermissionRequest)
        assertFalse(state.alarmPermissionRequest)
        model.onItemClicked("alarms")
        assertTrue(await { model.mappedStates.first() }.alarmPermissionRequest)

        // The policy link becomes a single SettingsWebRoute navigation and also tracks a
        // ButtonTap.
        model.onPrivacyPolicyClicked("https://example.org/privacy")
        assertTrue(routes.single() is SettingsWebRoute)
        assertTrue(amplitude.recordedEvents.any { it.eventType == "ButtonTap" })
    }

    // Health sync (job 109's work): Health Connect itself is a device service that can't run here,
    // so the sync runs over a recording ActivityRepository, and the mapper and MET model directly.
    private class RecordingActivities(
        private val latest: HealthActivity?,
        private val token: ChangesToken?,
        private val estimated: List<HealthActivity>,
        private val steps: List<HealthActivity>,
        private val deletedIds: List<String>,
        private val pushFails: Boolean = false,
    ) : ActivityRepository by (Proxy.newProxyInstance(ActivityRepository::class.java.classLoader, arrayOf(ActivityRepository::class.java)) { _, method, _ ->
        error("not part of a sync: ${method.name}")
    } as ActivityRepository) {
        // Each sync step appends one entry, so the tests compare the whole list to check both
        // which steps ran and in what order.
        val calls = mutableListOf<String>()
        // The latest activity is returned without being recorded, so it never shows up in calls.
        override suspend fun getLatestActivity() = latest
        override suspend fun getLatestSyncRecord() = token.also { calls += "token" }
        // The entry embeds the window start and the profile params through their toString, so the
        // expected strings depend on LocalDateTime's ISO form (midnight prints as T00:00) and on
        // the data class's text.
        override suspend fun estimateCalories(start: LocalDateTime, end: LocalDateTime, profileParams: MetPredictorProfileParams) =
            estimated.also { calls += "estimate from $start for $profileParams" }
        // The push is recorded before the optional failure, so a failed upload still appears in
        // calls.
        override suspend fun pushActivities(activities: List<HealthActivity>) {
            calls += "push ${activities.map { it.uid }}"
            if (pushFails) error("backend down")
        }
        override suspend fun getStepsRecords(start: LocalDateTime, end: LocalDateTime) = steps.also { calls += "steps from $start" }
        override suspend fun storeActivities(activities: List<HealthActivity>) { calls += "store ${activities.map { it.uid }}" }
        // Answers with deletedIds; the sync hands those ids to deleteActivities, as the expected
        // "delete [gone]" entry shows.
        override suspend fun getSavedActivityIds() = deletedIds
        override suspend fun deleteActivities(ids: List<String>) { calls += "delete $ids" }
        // Recorded as "new token", the last step of a full sync.
        override suspend fun performSync() { calls += "new token" }
    }

    /**
     * observeProfile emits a single null, meaning no profile; any other profile call fails.
     */
    private val noProfile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
        if (method.name == "observeProfile") flowOf(null) else error("profile called: ${method.name}")
    } as ProfileRepository

    /**
     * Sync analytics are collected here, so the tests can check whether a sync result was
     * reported.
     */
    private val syncEvents = mutableListOf<AnalyticsEvent>()
    /**
     * The dispatcher has no other trackers, so events reach only the active-events tracker defined
     * below.
     */
    private val syncAnalytics = EventDispatcher(
        trackers = emptySet(),
        activeEventsTracker = object : AnalyticsTracker {
            override val id = "active"
            override fun track(event: AnalyticsEvent) { syncEvents += event }
        },
        loggingEnabled = false,
    )

    /**
     * Builds a one-hour activity that ends at finish, using the uid as its title.
     */
    private fun activity(uid: String, finish: LocalDateTime) =
        HealthActivity(uid = uid, title = uid, startTime = finish.minusHours(1), finishTime = finish, exerciseType = 8)

    @Test
    fun healthSyncUploadsEstimatedActivitiesStoresThemWithTheDaysStepsAndDropsDeletedOnes() {
        // The run ends at 18:00 and the steps record at 23:59 on the same day, so both fall in the
        // same sync window.
        val run = activity("run", LocalDateTime.of(2024, 5, 10, 18, 0))
        val steps = activity("steps", LocalDateTime.of(2024, 5, 10, 23, 59))
        val repository = RecordingActivities(
            latest = run,
            token = ChangesToken(token = "t1", timestamp = todayMillis()),
            estimated = listOf(run),
            steps = listOf(steps),
            deletedIds = listOf("gone"),
        )

        // runBlocking runs the suspend sync to completion on the test thread.
        runBlocking { MeasurementSync(repository, noProfile, syncAnalytics).sync() }

        // The window starts at midnight of the latest activity's day, a week back; with no profile
        // the MET model gets the non-female default and nothing else.
        val params = MetPredictorProfileParams(age = null, gender = 1, height = null, weight = null)
        // Expected order: read the token, estimate calories from the window start, upload the
        // estimated run, read steps from the same start, store the run together with the steps,
        // delete the listed id, then fetch a new token. The start is midnight seven days before
        // the run's day.
        assertEquals(
            listOf(
                "token",
                "estimate from 2024-05-03T00:00 for $params",
                "push [run]",
                "steps from 2024-05-03T00:00",
                "store [run, steps]",
                "delete [gone]",
                "new token",
            ),
            repository.calls,
        )
        // Already synced today: the sync result is not reported again.
        assertTrue(syncEvents.isEmpty())
    }

    @Test
    fun aFailedUploadDoesNotStopTheSyncAndTheFirstSyncOfADayIsReported() {
        // A token stamped one day ago makes this the first sync of today.
        val yesterday = todayMillis() - Duration.ofDays(1).toMillis()
        // With no latest activity, the window falls back to 30 days back at midnight, the
        // first-run case.
        val repository = RecordingActivities(
            latest = null,
            token = ChangesToken(token = "t1", timestamp = yesterday),
            estimated = listOf(activity("walk", LocalDateTime.now())),
            steps = emptyList(),
            deletedIds = emptyList(),
            pushFails = true,
        )

        // The push throws inside the sync, yet sync() still returns normally.
        runBlocking { MeasurementSync(repository, noProfile, syncAnalytics).sync() }

        // With no stored activity the first-run window (30 days) is read.
        val start = LocalDate.now().minusDays(30).atStartOfDay()
        // Entry 0 is the token, so entry 1 is the estimate; startsWith skips the profile text that
        // follows the start.
        assertTrue(repository.calls[1].startsWith("estimate from $start"))
        // After the failed push, steps, store, delete and new token still run; the walk is stored
        // even though its upload failed, and the empty delete list is still passed.
        assertEquals(listOf("push [walk]", "steps from $start", "store [walk]", "delete []", "new token"), repository.calls.drop(2))
        // A single HealthConnectSync event is sent, with has_records true because the walk was
        // found.
        assertEquals(listOf("HealthConnectSync"), syncEvents.map { it.name() })
        assertEquals(mapOf("has_records" to true), syncEvents.single().properties())
    }

    /**
     * Maps one fully filled activity to the stored row, back to an activity, to the list summary
     * and to the upload form.
     */
    @Test
    fun healthSyncMapsRecordsToStoredRowsSummariesAndTheUpload() {
        val start = LocalDateTime.of(2024, 5, 10, 7, 0)
        val zone = ZoneId.systemDefault()
        val activity = HealthActivity(
            uid = "hc-1",
            title = "Morning run",
            startTime = start,
            finishTime = start.plusMinutes(30),
            packageName = "com.example.watch",
            exerciseType = 56,
            totalActiveTime = Duration.ofMinutes(29).plusSeconds(30),
            totalSteps = 4200,
            totalDistance = Length.meters(5000.0),
            totalEnergyBurned = Energy.kilocalories(352.9),
            avgSpeed = Velocity.metersPerSecond(2.5),
            heartRateSeries = listOf(HeartRateRecord.Sample(start.plusMinutes(1).atZone(zone).toInstant(), 142)),
            segments = listOf(ExerciseSegment(start.atZone(zone).toInstant(), start.plusMinutes(30).atZone(zone).toInstant(), ExerciseSegment.EXERCISE_SEGMENT_TYPE_RUNNING, 0)),
            met = 8.0f,
            metMinutes = 232f,
        )
        // The same mapper instance serves all four conversions below.
        val mapper = HealthActivityMapper()

        // Stored and read back, the activity keeps its samples, segments and amounts.
        val dbo = mapper.toDbo(activity)
        // The stored row keeps the distance in metres: 5000.0.
        assertEquals(5000.0, dbo.totalDistance!!, 1e-6)
        // The heart-rate sample is stored with its bpm as a Long: 142L.
        assertEquals(142L, dbo.heartRateRecords.single().bpm)
        // Reading the row back must reproduce the samples, segments, energy and speed of the
        // original activity.
        val restored = mapper.toActivity(dbo)
        assertEquals(activity.heartRateSeries, restored.heartRateSeries)
        assertEquals(activity.segments, restored.segments)
        assertEquals(352.9, restored.totalEnergyBurned!!.inKilocalories, 1e-6)
        assertEquals(2.5, restored.avgSpeed!!.inMetersPerSecond, 1e-6)

        // The list summary narrows the steps and starts as not the app's own workout.
        assertEquals(
            HealthActivityLite("Morning run", start, start.plusMinutes(30), 56, 232f, Duration.ofSeconds(1770), 4200, false),
            mapper.toSummary(dbo),
        )

        // The upload: km, km/h twice, whole seconds and whole kilocalories.
        val dto = mapper.toHealthActivityDto(activity)
        // 5000 m becomes 5.0 km.
        assertEquals(5.0, dto.distanceKm!!, 1e-9)
        // 2.5 m/s × 3.6 = 9.0 km/h, and the same value is sent in both speed fields.
        assertEquals(9.0, dto.avgSpeedKm!!, 1e-9)
        assertEquals(9.0, dto.speedKmh!!, 1e-9)
        // An active time of 29 min 30 s is sent as 1770 whole seconds.
        assertEquals(1770, dto.totalActiveTime)
        // 352.9 kcal is sent as 352, so the fraction is dropped rather than rounded.
        assertEquals(352, dto.totalEnergyBurnedKcal)
        assertEquals(142, dto.heartRateSeries.single().bpm)
        // The sample's instant is converted back to local time in the system zone, giving one
        // minute after the start.
        assertEquals(start.plusMinutes(1), dto.heartRateSeries.single().time)
    }

    /**
     * Checks the MET prediction against the mean of its inputs and the 1–20 bounds.
     */
    @Test
    fun theMetModelsAnswerIsKeptWithinOneToTwenty() {
        val predictor = MetPredictor(context)
        // Fixes age 20, gender 0, height 1.7, 45 minutes, a watch source, not the app's own
        // workout, and type 8; only weight and energy vary between calls.
        fun predict(weight: Double?, energy: Double?) = predictor.predict(
            METPredictorInputParams(
                profileParams = MetPredictorProfileParams(age = 20, gender = 0, height = 1.7, weight = weight),
                durationMin = 45,
                energyBurned = energy,
                source = METPredictorInputParams.DeviceSource.WATCH,
                isZingWorkout = false,
                activityType = 8f,
            ),
        )
        // The placeholder model answers the mean of the nine features.
        assertEquals((20 + 0 + 1.7f + 0.7f + 45 + 10 + 0 + 0 + 8) / 9f, predict(0.7, 10.0), 1e-3f)
        // With weight 300 and energy 900, the mean is (20+0+1.7+300+45+900+0+0+8)/9 = 1274.7/9 ≈
        // 141.6, which is capped at 20. The first check's mean is 85.4/9 ≈ 9.49, which is inside
        // the bounds and kept as is.
        assertEquals(20f, predict(300.0, 900.0))
        // With every profile value null and activity type 0, the answer is held at the lower bound
        // of 1.
        assertEquals(1f, MetPredictor(context).predict(METPredictorInputParams(MetPredictorProfileParams(null, null, null, null), null, null, null, null, 0f)))
    }

    /**
     * Runs under the real application class, so the receiver and service get the app's own setup.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theRemindersWakeTheReceiverWhichStartsTheSyncServiceThatWarnsOfAStreakInDanger() {
        // The shadow exposes the alarms the receiver schedules.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Calls onReceive directly with an explicit intent carrying the streak-check flag, the
        // same extra the receiver forwards to the service.
        fun receive(streakCheck: Boolean) = HealthConnectBroadcastReceiver().onReceive(
            context, Intent(context, HealthConnectBroadcastReceiver::class.java).putExtra("show_streak_notification_if_needed", streakCheck),
        )

        // Health Connect is not on this device: the alarm's broadcast starts nothing and sets no alarm.
        receive(true)
        // Without Health Connect, nothing is started and no alarm is scheduled.
        assertEquals(null, shadowOf(context).nextStartedService)
        assertTrue(alarms.scheduledAlarms.isEmpty())

        // With it (the system service present) and the activity and exact-alarm permissions, the
        // receiver starts the sync service with the alarm's extras and sets the day's two alarms.
        shadowOf(context).setSystemService("healthconnect", Any())
        shadowOf(context).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // Allowing exact alarms is one of the conditions for the receiver to schedule them.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        receive(true)
        // The started service intent is kept and reused below, so later service runs carry the
        // same extras.
        val started = shadowOf(context).nextStartedService
        assertEquals(HealthConnectForegroundService::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("show_streak_notification_if_needed", false))
        // Each alarm's trigger time is converted to its local hour in the system zone.
        val times = alarms.scheduledAlarms.map { java.time.Instant.ofEpochMilli(it.triggerAtTime).atZone(ZoneId.systemDefault()).hour }
        assertEquals(2, times.size)
        // The message shows the actual hours if the check fails; one alarm is at 17 and the other
        // at 11 or 15.
        assertTrue(times.toString(), 17 in times && (11 in times || 15 in times))
        // Clearing the service again makes the next run behave as if Health Connect were absent.
        shadowOf(context).setSystemService("healthconnect", null)

        // The service, as the receiver starts it, for a signed-up user whose data was synced: a 3-day
        // streak with no points today posts the warning.
        signedUp()
        // Opens the app's on-disk database by name, the file the service reads, and closes it
        // before the service starts.
        val stored = Room.databaseBuilder(context, ZingDatabase::class.java, "zing-database").build()
        await {
            // Turns on auto sync before the run is stored in the same blocking step.
            WorkoutDataSource(context).setExportAutoSync(true)
            // A run yesterday started a 1-day streak; today's points (a third of it) are below target.
            stored.getMeasurementDao().upsertAll(listOf(
                HealthActivityMapper().toDbo(activity("run", LocalDate.now().minusDays(1).atTime(19, 0)).copy(metMinutes = 300f)),
            ))
        }
        stored.close()
        // The service gets the alarm's intent, with the streak flag, and start id 1.
        val service = Robolectric.buildService(HealthConnectForegroundService::class.java, started).create().startCommand(0, 1).get()
        // Polls for up to 10 s in 100 ms steps until the service stops itself, then asserts that
        // it did.
        var left = 10_000L
        while (!shadowOf(service).isStoppedBySelf && left > 0) { settle(100); left -= 100 }
        assertTrue(shadowOf(service).isStoppedBySelf)
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }
        // Titles and texts are compared as pairs, and the whole list is printed if the check
        // fails.
        assertTrue(posted.toString(), ("Streak in danger \u26A0\uFE0F" to "Tap for a tailored workout to save your 1 day Streak!") in posted)

        // With Health Connect present and allowed, where a watch's app wrote a walk yesterday morning,
        // a sync-only run reads the walk and uploads it for the signed-in account.
        shadowOf(context).setSystemService("healthconnect", Any())
        // Maps the bearer token to the backend user whose uploaded activities are checked below.
        servers.server.backend.registerBearerToken("hc-token", "user-1")
        await { AuthStore(context).run { setAuthToken("hc-token"); setSignedIn(true) } }
        // The cast only works because this setup supplies an in-memory client; any other client
        // would throw here.
        val healthConnect = HealthConnectClient.getOrCreate(context) as InMemoryHealthConnectClient
        // Granting the app's required permission set lets the service read from the client.
        healthConnect.grantPermissions(HealthConnectPermissions(context).requiredPermissions)
        // The walk starts at 08:00 yesterday in the system zone and lasts 30 minutes.
        val walkStart = LocalDate.now().minusDays(1).atTime(8, 0).atZone(ZoneId.systemDefault())
        // writeFrom stores the session under the watch package and returns the new record id;
        // single() takes the only one.
        val walk = healthConnect.writeFrom("com.example.watch", listOf(ExerciseSessionRecord(
            walkStart.toInstant(), walkStart.offset, walkStart.plusMinutes(30).toInstant(), walkStart.offset,
            Metadata.unknownRecordingMethod(), ExerciseSessionRecord.EXERCISE_TYPE_WALKING, exerciseRoute = null,
        ))).single()
        // Built without an intent, this run lacks the streak flag, so it only syncs; it uses start
        // id 2.
        val syncOnly = Robolectric.buildService(HealthConnectForegroundService::class.java).create().startCommand(0, 2).get()
        left = 10_000L
        while (!shadowOf(syncOnly).isStoppedBySelf && left > 0) { settle(100); left -= 100 }
        // The user's uploaded activities are keyed by record id, so exactly the walk's id must be
        // there.
        assertEquals(setOf(walk), servers.server.backend.user("user-1")!!.healthActivities.keys)

        // The alarm's run with Health Connect present: the walk read from it lifts today's score
        // (a weighted week) over the target, so the streak is kept without a warning.
        val notifications = context.getSystemService(NotificationManager::class.java)!!
        // Cancelling first means the check below sees only what the third run posts.
        notifications.cancelAll()
        // The third run reuses the alarm's intent, so it syncs and then checks the streak.
        val warning = Robolectric.buildService(HealthConnectForegroundService::class.java, started).create().startCommand(0, 3).get()
        left = 10_000L
        while (!shadowOf(warning).isStoppedBySelf && left > 0) { settle(100); left -= 100 }
        assertTrue(shadowOf(warning).isStoppedBySelf)
        assertTrue(shadowOf(notifications).allNotifications.none { it.extras.getString(Notification.EXTRA_TITLE) == "Streak in danger \u26A0\uFE0F" })
        // After reading the walk, today's points reach at least 150 and the stored streak becomes
        // 2.
        assertTrue(await { warning.observeTodayActivityScoreUseCase.observeTodayPoints().first() } >= 150.0)
        assertEquals(2, await { warning.observeActivityStreakUseCase.observeStreak().first() }?.streak)
        // The service is removed so that later tests start without Health Connect.
        shadowOf(context).removeSystemService("healthconnect")
    }

    /**
     * Native graphics are needed so that drawing the decor view produces real pictures for
     * sharing.
     */
    @Test
    @Config(application = ZingApplication::class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStreakCardOpensTheDetailsAndSharingHealthConnectAndTheOtherRoutesOpenAsTheAppSendsThem() {
        // openHome starts the app on Home and returns the activity together with the list of
        // routes it navigates to.
        val (activity, routes) = openHome(servers)

        // The streak card opens the details: the day's activities and sharing.
        tap("Activity streak")
        waitFor("Share")
        // Routes are compared by name, so only the destination matters.
        assertEquals(StreaksRoute.name, routes.last().name)
        assertTrue(shown().toString(), shown().any { it.startsWith("Activities on ") })
        tap("Share")
        waitFor("Share Your Activity")
        assertEquals(ShareStreakRoute.INSTANCE.name, routes.last().name)
        // The cards' pictures are recorded as they are drawn.
        activity.window.decorView.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)))
        // The second "Share" is the share screen's button, which starts a system chooser.
        tap("Share")
        settle(1000)
        // nextStartedActivity pops the chooser intent that the share button started.
        val chooser = shadowOf(context).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps an ACTION_SEND intent, read as a typed parcelable extra.
        assertEquals(Intent.ACTION_SEND, chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
        // Two back presses leave the share screen and then the details, returning to Home.
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Connect Health")

        // Health Connect is not installed: its permissions screen offers to set it up.
        tap("Connect Health")
        waitFor("Not installed or updated")
        assertEquals(HealthConnectPermissionsRoute.name, routes.last().name)
        // The set-up entry and both device permissions appear as items on the permissions screen.
        assertTrue(shown().containsAll(listOf("Set up", "Alarms & reminders", "Physical activity")))
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Connect Health")

        // The debug menu's streak editor: a score that is not a number is not saved; a number is.
        activity.navigator.navigate(StreakDebugRoute)
        waitFor("Change score")
        type("not a number")
        tap("Change score")
        // The invalid input was not saved, so no score line is shown.
        assertFalse(shown().any { it == "Score: 75.5" })
        type("75.5")
        tap("Change score")
        waitFor("Score: 75.5")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Connect Health")

        // The permissions destination shows the onboarding host from its start.
        activity.navigator.navigate(PermissionsRoute)
        waitFor("What results do you expect from training?")
    }

    /**
     * Types into the first on-screen node that supports SetText, replacing its text, then settles.
     * It throws if no such field is on screen.
     */
    private fun type(text: String) {
        val field = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        settle()
    }
}
