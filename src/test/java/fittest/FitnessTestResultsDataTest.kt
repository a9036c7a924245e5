package fittest

import android.os.Looper
import androidx.room.Room
import app.res.ids2.StringIds
import app.account.SessionManager2
import app.auth2.AuthStore
import app.di2.DatabaseModule
import app.di2.NetworkModule
import app.fitness.mapping.FitnessTestResultMapper
import app.fitness.repository.FitnessTestRepository
import auth.AuthHeaderProvider
import app.network.AuthTokenInterceptor
import app.profile.AuthRepositoryImpl
import auth.provider.AuthApiFactory
import app.fitness.score.FitnessLevelCalculator
import app.usecase.BuildReportUseCase
import app.usecase.CreateSessionUseCase
import app.usecase.GetLatestUseCase
import app.usecase.SaveItemUseCase
import coach.zing.fitness.database.ZingDatabase
import coach.zing.fitness.test.data.api.FitnessTestApi
import datastore.FitnessTestDataStore
import javax.inject.Provider
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.first
import okhttp3.Interceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phase.result.PushUpPhaseResult
import phase.result.SprintPhaseResult
import posedetector.models.DurationedValue
import posedetector.models.Gender
import phase.result.TelroVanResult
import posedetector.models.OverallFitnessLevel
import posedetector.models.Tier
import posedetector.models.TimestampedRepsPerSec
import retrofit2.Retrofit
import stubs.server.StubServer
import analytics.core.AnalyticsTracker
import analytics.core.EventDispatcher
import analytics.base.FitnessTestAnalytics
import androidx.lifecycle.SavedStateHandle
import app.account.ProfileFetcher
import app.auth2.AdditionalProfileParamsRepository
import app.callbacks.DebugCallbacks
import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.fitnesstest.routes.FitnessTestResultRoute
import app.launch2.AndroidResourceProvider
import app.measurement.Length
import app.measurement.Measurement
import app.measurement.Weight
import app.profile.ProfileRepositoryImpl
import app.results.ResultFormatter
import app.usecase.ClearAllUseCase
import app.usecase.GetSessionUseCase
import app.usecase.UpdateSessionUseCase
import coach.zing.fitness.feature.fitnesstest.results.FitnessTestResultsViewModel
import mapper.ResultMapper
import permission.nav.GetCurrentBatteryLevelUseCase
import permission.nav.GetCurrentThermalStateUseCase
import profilemapper.ProfileMapper
import results.ResultsAnalytics
import app.fitness.Gender as ProfileGender
import app.account.ProfileFlowSource
import coach.zing.fitness.feature.analytics.fitnesstest.FitnessTestBlockUiState
import coach.zing.fitness.feature.analytics.fitnesstest.FitnessTestBlockViewModel
import mappers.FitnessTestResultMapper as BlockMapper
import navigation.FitnessTestBlockCallbacks
import tests.ObserveFitnessTestResultUseCase
import android.graphics.Bitmap
import app.audio2.FeedbackAudioPlayer
import app.body.landmarks.JointLandmarkMapper
import app.coroutines.ScopeProvider
import app.exercise3.ExerciseVideoMapper
import app.fitnesstest.routes.LandeLioRoute2
import app.healthconnect2.AppPermissionChecker
import app.navigation.Route
import app.navigation.RouteNavigatorImpl
import app.navigation.BackRoute
import app.player.CacheFactory
import app.player.PlayerPool
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.reps.RepCounter
import app.telrovan.TelroVanConfiguration
import coach.zing.fitness.feature.fitnesstest.exercise.squats.FitnessTestSquatsViewModel
import com.google.mediapipe.framework.image.BitmapImageBuilder
import com.google.mediapipe.tasks.components.containers.NormalizedLandmark
import com.google.mediapipe.tasks.vision.poselandmarker.PoseLandmarker
import fitness.state.FitnessTestExerciseUiState.ExerciseState
import java.time.Duration
import java.util.concurrent.Executors
import kotlinx.coroutines.launch
import permission.nav.PermissionNavigator
import analytics.base.FitnessTestPreviewPresenter
import app.fitnesstest.routes.FitnessTestRoute
import app.fitnesstest2.FitnessTestScreenMapper
import app.fitnesstest2.FitnessTestStateMapper
import coach.zing.fitness.feature.fitnesstest.FitnessTestHostViewModel
import feature.fitness.pose.SharedFlowEmitter
import fitness.test.FitnessTestComponentManager
import fitness.test.FitnessTestDaggerComponent
import testing.await
import coach.zing.fitness.feature.paywall.PaywallDestination
import newexercises.banner.NewExercisesBannerFeature
import app.homehost.HomeHostRoute
import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import app.fitnesstest.routes.LandeLioRoute
import coach.zing.fitness.ZingApplication
import dagger.hilt.EntryPoints
import fitness.test.FitnessTestComponent
import fitness.test.FitnessTestManagerHolder
import testing.launchApp
import testing.routesOf
import testing.settle
import testing.shown
import testing.signedUp
import testing.tap
import testing.waitFor
import testing.waitUntil
import coach.zing.fitness.MainActivity
import testing.FitBodyData
import testing.StubServers
import org.junit.ClassRule
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.awaitCancellation
import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import app.fitnesstest.routes.LandeLioRoute3
import app.fitnesstest.routes.LandeLioRoute4
import app.fitnesstest.routes.LandeLioRoute5
import app.fitnesstest.routes.LandeLioRoute6
import app.fitnesstest.routes.SquatsRestDestination
import kotlin.math.cos
import kotlin.math.sin
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import posedetector.models.HumanPose
import testing.nodes
import app.fitnesstest.routes.PushUpsRestDestination
import testing.bound
import testing.signedUpProfile
import testing.texts
import app.fitnesstest.routes.FitnessTestPreviewRoute
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers

/**
 * Fitness test results through the data layer: a test is started, each exercise's result is added
 * to it in the database, read back, completed with its overall score, and sent to the stand-in
 * backend (v3/benchmark/fitness_test).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FitnessTestResultsDataTest {

    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val data = FitBodyData()
    private val context = data.context
    private val server get() = servers.server
    private val authRepository = data.authRepository
    private val profiles = data.profiles

    private val repository = FitnessTestRepository(
        data.retrofit.create(FitnessTestApi::class.java),
        DatabaseModule().provideFitnessTestResultDao(data.db),
        FitnessTestResultMapper(),
        FitnessTestDataStore(context),
    )

    /** A screen left drawing an endless animation would stall the next test's (see closeScreens). */
    @After
    @OptIn(InternalComposeUiApi::class)
    fun tearDown() {
        data.close()
        testing.closeScreens()
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
    }

    private val squats = TelroVanResult(
        totalReps = 21, correctReps = 19, movementQuality = 0.7, maxSpeed = 0.5, avgSpeed = 0.35,
        totalTime = 60.seconds, fitnessAge = 29, fitnessScore = 48, fitnessLevel = 0.5,
        fitnessGrade = Tier.GOOD, movementQualityGrade = Tier.GREAT,
        repsPerSecPlotData = listOf(TimestampedRepsPerSec(0.0, 0.25), TimestampedRepsPerSec(1.0, 0.5)), endurance = 0.7,
    )
    private val pushUps = PushUpPhaseResult(
        totalReps = 12, correctReps = 10, movementQuality = 0.5, maxSpeed = 0.4, avgSpeed = 0.2,
        totalTime = 45.seconds, fitnessAge = 35, fitnessScore = 30, fitnessLevel = 0.3,
        fitnessGrade = Tier.MODERATE, movementQualityGrade = Tier.GOOD, endurance = 0.5,
        repsPerSecPlotData = listOf(TimestampedRepsPerSec(0.0, 0.2)),
    )

    @Test
    fun exerciseResultsAddUpInTheStartedTestWhichIsCompletedAndSentToTheBackend() {
        // Before a test is started an exercise result has nowhere to go and is dropped.
        await { SaveItemUseCase(repository).saveItem(pushUps) }
        assertNull(await { GetLatestUseCase(repository).getLatest() })

        await { CreateSessionUseCase(repository).createSession() }
        val started = requireNotNull(await { GetLatestUseCase(repository).getLatest() })
        assertEquals(false, started.isCompleted)
        assertEquals(started.name, await { repository.loadSettings() }?.id)

        await { SaveItemUseCase(repository).saveItem(squats) }
        await { SaveItemUseCase(repository).saveItem(pushUps) }
        val inProgress = requireNotNull(await { GetLatestUseCase(repository).getLatest() })
        val (squatsBack, pushUpsBack) = inProgress.phaseResults
        assertEquals(squats.copy(repsPerSecPlotData = emptyList()), (squatsBack as TelroVanResult).copy(repsPerSecPlotData = emptyList()))
        assertEquals(listOf(1.0 to 0.5), squatsBack.repsPerSecPlotData.drop(1).map { it.timestamp to it.repsPerSec })
        assertEquals(pushUps.copy(repsPerSecPlotData = emptyList()), (pushUpsBack as PushUpPhaseResult).copy(repsPerSecPlotData = emptyList()))
        // Not complete yet: nothing to show as a finished test.
        assertNull(await { repository.observeResults().first() })

        await { repository.saveFitnessTest(OverallFitnessLevel(31, 55, 40, 80, 0.5), Tier.GOOD) }
        val done = requireNotNull(await { repository.observeResults().first() })
        assertTrue(done.isCompleted)
        assertEquals(55, done.totalScore)
        assertEquals(Tier.GOOD, done.grade)
        assertEquals(31, done.fitnessAge)

        await { SessionManager2(authRepository).ensureSession("anon-ft") }
        await { repository.submitResult(done, "ana") }
        val sent = requireNotNull(server.backend.user("anon-ft")!!.fitnessTests[done.name])
        assertEquals(12, (sent["push_ups_total_reps"] as Number).toInt())
        assertEquals(19, (sent["squats_correct_reps"] as Number).toInt())
        assertEquals(0, (sent["sprint_total_reps"] as Number).toInt())
        assertEquals("ana", (sent["fitness_challenge_info"] as Map<*, *>)["username"])
    }

    private val sprint = SprintPhaseResult(
        totalReps = 80, correctReps = 70, maxSpeed = 2.5, avgSpeed = 1.8, movementQuality = 0.6,
        totalTime = 60.seconds, fitnessLevel = 0.5, fitnessScore = 42, fitnessAge = 32,
        fitnessGrade = Tier.GOOD, movementQualityGrade = Tier.GOOD,
        stepsPerSecPlotData = listOf(DurationedValue(1.5, 1.seconds)),
    )

    private fun report() = BuildReportUseCase(
        repository,
        FitnessLevelCalculator(app.strength.RecoveryCalculator(), app.recovery.RecoveryCalculator()),
    )

    @Test
    fun theOverallScoreComesFromAllThreeExercisesAndIsGradedForAgeAndGender() {
        await { CreateSessionUseCase(repository).createSession() }
        await { SaveItemUseCase(repository).saveItem(squats) }
        await { SaveItemUseCase(repository).saveItem(pushUps) }
        // The running result is still missing: no overall score yet.
        await { report().createReport(age = 30, gender = Gender.MALE) }
        assertNull(await { repository.observeResults().first() })

        await { SaveItemUseCase(repository).saveItem(sprint) }
        await { report().createReport(age = 30, gender = Gender.MALE) }
        val done = requireNotNull(await { repository.observeResults().first() })
        // Scores 48, 30 and 42 average to 40; for a man of 30 that lies in the 25..50 band (level
        // 0.3) and is graded MODERATE. The fitness age is the exercises' average.
        assertEquals(40, done.totalScore)
        assertEquals(25, done.speed)
        assertEquals(50, done.fitnessScore)
        assertEquals(0.3, requireNotNull(done.fitnessLevel), 1e-9)
        assertEquals(32, done.fitnessAge)
        assertEquals(Tier.MODERATE, done.grade)
        assertEquals(3, done.phaseResults.size)
    }

    private val events = mutableListOf<String>()
    private val dispatcher = EventDispatcher(emptySet(), object : AnalyticsTracker {
        override val id = "recorder"
        override fun track(event: analytics.AnalyticsEvent) { events += event.name() }
    }, false)
    private val callbacks = mutableListOf<String>()

    /** [uuid] signed in on the stand-in backend, with Ana's profile (a woman of 30). */
    private fun signIn(uuid: String) =
        data.signIn(uuid, "Ana", 30, ProfileGender.FEMALE, height = 170.0, weight = 60.0, TrainingLocation.HOME, days = 3)

    private fun resultsModel(id: String, source: FitnessTestResultRoute.ResultSource) = FitnessTestResultsViewModel(
        GetSessionUseCase(repository),
        ProfileFetcher(profiles),
        UpdateSessionUseCase(repository),
        ClearAllUseCase(repository),
        ResultFormatter(AndroidResourceProvider(context), ResultMapper()),
        FitnessTestAnalytics(GetCurrentBatteryLevelUseCase(context), GetCurrentThermalStateUseCase(context), dispatcher),
        ResultsAnalytics(dispatcher),
        object : DebugCallbacks {
            override fun navigateBack() { callbacks += "back" }
            override fun onFinished() { callbacks += "finished" }
            override fun close() { callbacks += "close" }
            override fun onRetryBack() { callbacks += "retryBack" }
            override fun onRetryHome() { callbacks += "retryHome" }
        },
        SavedStateHandle(mapOf("result_id" to id, "source" to source)),
    )

    private fun settleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun resultsAfterTheTestShowEachExerciseAreSentUnderTheUsersNameAndEndTheTest() {
        signIn("anon-res")
        await { CreateSessionUseCase(repository).createSession() }
        listOf(squats, pushUps, sprint).forEach { await { SaveItemUseCase(repository).saveItem(it) } }
        await { report().createReport(age = 30, gender = Gender.FEMALE) }
        val done = requireNotNull(await { repository.observeResults().first() })

        // Opened from Home with an id nothing was stored under: no result, nothing sent, the
        // test in progress stays.
        val missing = resultsModel("no-such-test", FitnessTestResultRoute.ResultSource.HOME)
        repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(!missing.uiState.value.hasResult)
        assertTrue(server.backend.user("anon-res")!!.fitnessTests.isEmpty())
        assertEquals(done.name, await { repository.loadSettings() }?.id)

        val model = resultsModel(done.name, FitnessTestResultRoute.ResultSource.FITNESS_TEST)
        settleUntil { server.backend.user("anon-res")!!.fitnessTests.isNotEmpty() && await { repository.loadSettings() } == null }
        val shown = model.uiState.value
        assertTrue(shown.isFitnessTest)
        assertEquals(done.totalScore!!.toFloat(), shown.percentage)
        assertTrue(shown.title, shown.title.startsWith("Test date:"))
        assertEquals(listOf("21", "12", "80"), shown.entries.map { it.value })
        assertEquals(listOf("0,35 reps/sec", "0,20 reps/sec", "1,80 steps/sec"), shown.entries.map { it.score })
        assertEquals(listOf(app.res.ids2.DrawableIds.SQUAT_FEMALE, app.res.ids2.DrawableIds.PUSH_UP_FEMALE, app.res.ids2.DrawableIds.SPRINT_FEMALE), shown.entries.map { it.imageRes })
        val sent = requireNotNull(server.backend.user("anon-res")!!.fitnessTests[done.name])
        assertEquals("Ana", (sent["fitness_challenge_info"] as Map<*, *>)["username"])
        assertNull(await { repository.loadSettings() })
        assertTrue(events.containsAll(listOf("BenchmarkTestResultsShown", "BenchmarkTestComplete")))

        model.setPage(1)
        model.retryAndNavigateHome()
        model.closeAndNavigateBack()
        assertEquals(1, model.uiState.value.currentPage)
        assertEquals(listOf("retryHome", "back"), callbacks)
    }

    /**
     * The squats step as its screen runs it: the model sets up the landmarker, shows the skeleton of
     * every frame and hands poses to the squat counter once the test runs (the countdown follows the
     * intro sound; the frames here come before the looper's clock moves, so the test forwards them
     * as the model then does). A counted rep arms the no-rep wait, and so does the test's start at
     * the countdown's end; when it runs out the result is measured and stored in the test begun on
     * entry, and the rest between exercises comes next.
     */
    @Test
    fun squatsFromFedLandmarksAreCountedByTheModelStoredAndFollowedByTheRest() {
        val manager = PoseLandmarkerManager(context)
        val poses = PoseResultDispatcher(manager, JointLandmarkMapper())
        val counter = RepCounter(TelroVanConfiguration())
        val navigator = RouteNavigatorImpl(ScopeProvider())
        val routes = java.util.Collections.synchronizedList(mutableListOf<Route>())
        ScopeProvider().launch { navigator.routes.collect { routes += it } }
        val executor = Executors.newSingleThreadExecutor()
        val model = FitnessTestSquatsViewModel(
            poses, manager, executor,
            FeedbackAudioPlayer(PlayerPool(context, CacheFactory(context).createDataSourceFactory("fitness_test_audio_cache"))),
            navigator, counter, ProfileFetcher(profiles), PermissionNavigator(AppPermissionChecker(context), navigator),
            GetLatestUseCase(repository), SaveItemUseCase(repository), CreateSessionUseCase(repository),
            ExerciseVideoMapper(AndroidResourceProvider(context)), dispatcher,
            FitnessTestAnalytics(GetCurrentBatteryLevelUseCase(context), GetCurrentThermalStateUseCase(context), dispatcher),
        )
        executor.submit {}.get()
        settleUntil { await { GetLatestUseCase(repository).getLatest() } != null }
        assertEquals(ExerciseState.IDLE, model.stateFlow.value.state)

        val frame = BitmapImageBuilder(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)).build()
        fun show(pose: List<NormalizedLandmark>) {
            PoseLandmarker.feed(listOf(pose))
            manager.detect(frame, System.currentTimeMillis())
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(40)
        }
        // Before the test runs the skeleton is drawn but nothing is counted.
        // (A frame seen before the landmarker is set up is dropped: frames come until one is drawn.)
        settleUntil { show(standing(0.5f)); model.stateFlow.value.pose.limbs.isNotEmpty() }
        assertTrue(model.stateFlow.value.pose.limbs.isNotEmpty())
        val toModel = requireNotNull(poses.listener)
        poses.listener = { toModel(it); counter.onPose(it) }
        counter.reset()
        // A half squat is seen but not counted; two deep ones are.
        for (depth in listOf(0.7f, 0.85f, 0.86f)) {
            (List(8) { standing(0.5f) } + List(12) { standing(depth) } + List(8) { standing(0.5f) }).forEach(::show)
        }
        settleUntil { model.stateFlow.value.stats.count == 2 }
        assertEquals(2, model.stateFlow.value.stats.count)

        // The intro sound (1 s) and the 5 s countdown start the test; no rep within 5 s, then the
        // 5 s rest countdown: the test ends.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); Thread.sleep(20) }
        settleUntil { model.stateFlow.value.state == ExerciseState.COMPLETED && await { GetLatestUseCase(repository).getLatest() }!!.phaseResults.isNotEmpty() }
        val stored = requireNotNull(await { GetLatestUseCase(repository).getLatest() }).phaseResults.single() as TelroVanResult
        assertEquals(2, stored.totalReps)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        settleUntil { routes.isNotEmpty() }
        assertEquals(LandeLioRoute2.RestExercise.SQUATS, (routes.single() as LandeLioRoute2).arguments["source"])
        executor.shutdown()
    }

    /**
     * The fitness test's host (job 80) as the app's graph opens it: it starts on the preview when
     * opened for the test (the debug view when opened for debugging), and back asks before
     * leaving: staying keeps the test, leaving closes it; once the exercises have begun the
     * dialog says so.
     */
    @Test
    fun theHostStartsOnThePreviewAndBackAsksBeforeLeaving() {
        val closeDialog = SharedFlowEmitter()
        val steps = RouteNavigatorImpl(ScopeProvider())
        val left = mutableListOf<String>()
        val callbacks = object : DebugCallbacks {
            override fun navigateBack() { left += "back" }
            override fun onFinished() { left += "finished" }
            override fun close() { left += "close" }
            override fun onRetryBack() { left += "retryBack" }
            override fun onRetryHome() { left += "retryHome" }
        }
        val audio = FeedbackAudioPlayer(PlayerPool(context, CacheFactory(context).createDataSourceFactory("fitness_test_audio_cache")))
        fun host(route: FitnessTestRoute) = FitnessTestHostViewModel(
            steps, audio,
            Executors.newSingleThreadExecutor(), closeDialog, FitnessTestStateMapper(AndroidResourceProvider(context)), callbacks,
            ScopeProvider(), FitnessTestComponentManager { object : FitnessTestDaggerComponent.Builder { override fun build() = object : FitnessTestDaggerComponent {} } },
            FitnessTestPreviewPresenter(dispatcher, FitnessTestScreenMapper(), steps), SavedStateHandle(route.arguments),
        )
        assertEquals(FitnessTestRoute.FitnessTestDestination.DEBUG, host(FitnessTestRoute(FitnessTestRoute.FitnessTestDestination.DEBUG)).state.value.destination)
        val model = host(FitnessTestRoute())
        assertEquals(FitnessTestRoute.FitnessTestDestination.FITNESS_TEST, model.state.value.destination)
        assertEquals(FitnessTestRoute.FitnessTestSource.BANNER, model.source.value)
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        model.onBackPressed()
        settleUntil { model.state.value.dialog != null }
        assertEquals("Fitness test", model.state.value.dialog?.title)
        assertEquals("Check your fitness level", model.state.value.dialog?.subtitle)
        model.onDismissClicked()
        assertNull(model.state.value.dialog)
        assertTrue(left.isEmpty())

        // The pose adjustment turns the emitter off once the user stands in frame.
        closeDialog.setEnabled(false)
        model.onBackPressed()
        settleUntil { model.state.value.dialog != null }
        assertEquals("Your plan was adjusted", model.state.value.dialog?.subtitle)
        model.onContinueClicked()
        assertNull(model.state.value.dialog)
        assertEquals(listOf("close"), left)
        assertTrue(events.count { it == "ButtonTap" } >= 3)
    }

    /**
     * The fitness test as the app runs it (jobs 80-82): from home the test opens on its preview,
     * where back asks before leaving (staying keeps the test); start opens the instructions, whose last page asks for the camera: refused for good, the
     * app's settings open and the test stays on the instructions.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theTestOpensOnItsPreviewAndTheInstructionsAskForTheCamera() {
        val (activity, component, routes) = openFitnessTest(FitnessTestRoute(), "What to expect")
        val steps = routesOf(component.getSurveyScope())
        // Back asks before leaving; staying keeps the test (no further back: a paywall closed on the way sent one).
        val backs = routes.count { it is BackRoute }
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Check your fitness level")
        tap(context.getString(StringIds.stringRes27)) // the first button, the dialog's cancel
        assertTrue("Check your fitness level" !in shown() && routes.count { it is BackRoute } == backs)

        tap("The camera counts your reps.")
        val asked = shadowOf(activity)
        repeat(3) { tap("Tracker") }
        // From its fourth page the button takes the last page's label.
        tap(context.getString(StringIds.stringRes43))
        val refused = asked.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), refused.requestedPermissions.toList())
        activity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, asked.nextStartedActivity.action)
        assertEquals(listOf(LandeLioRoute.name), steps.map { it.name })
    }

    /**
     * A signed-up user's app opened on home, then the fitness test opened from there as
     * FitnessTestNavigator does, until [shows] is on screen; gives the activity and the test's
     * component (its own navigator, pose landmarker and results dispatcher) and the routes the app's navigator sent.
     */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun openFitnessTest(route: FitnessTestRoute, shows: String? = null): Triple<MainActivity, FitnessTestComponent, List<Route>> {
        // Endless animations (the calibration's arrows) hold still, as in Compose's own tests:
        // under Robolectric each of their frames would ask for the next one at once, without end.
        WindowRecomposerPolicy.setFactory { it.createLifecycleAwareWindowRecomposer(stillInfiniteAnimations) }
        signedUp()
        // ...who has seen the new exercises banner, which would otherwise open over home too.
        await { NewExercisesBannerFeature(context).enable() }
        val (activity, routes) = launchApp()
        // Home first (the start's work runs on real threads: waited for in real time).
        val end = System.currentTimeMillis() + 30_000
        while (routes.none { it is HomeHostRoute } && System.currentTimeMillis() < end) settle(200)
        activity.navigator.navigate(route)
        while (shows != null && shows !in shown() && System.currentTimeMillis() < end) settle(200)
        // An unpaid user may also get the paywall on the first home arrival: closed, if it opened over the test.
        settle(1500)
        if (routes.indexOfLast { it is PaywallDestination } > routes.indexOfFirst { it is FitnessTestRoute }) {
            activity.onBackPressedDispatcher.onBackPressed()
        }
        shows?.let { waitFor(it) }
        return Triple(activity, EntryPoints.get(EntryPoints.get(activity, FitnessTestManagerHolder::class.java).manager, FitnessTestComponent::class.java), routes)
    }

    /**
     * The pose debug view (job 90) opened as the host's debug start: the camera's frames go
     * through the pose landmarker (fed a standing pose) to the view's model.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theDebugViewGetsPosesFromTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (activity, component) = openFitnessTest(FitnessTestRoute(FitnessTestRoute.FitnessTestDestination.DEBUG))
        val dispatcher = component.getBodyMetricsProvider()
        // The view's model takes the dispatcher once the screen has composed.
        waitUntil("the debug view's model listens") { dispatcher.listener != null }
        val toModel = requireNotNull(dispatcher.listener)
        val seen = java.util.concurrent.atomic.AtomicInteger()
        dispatcher.listener = { seen.incrementAndGet(); toModel(it) }
        PoseLandmarker.feed(List(20) { standing(0.5f) })
        val end = System.currentTimeMillis() + 10_000
        while (seen.get() < 20 && System.currentTimeMillis() < end) settle(100)
        assertEquals(20, seen.get())
    }

    private val stillInfiniteAnimations = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /**
     * Shows the camera each pose for one frame: each is fed to the landmarker stand-in and waited
     * for until the frame that takes it reaches the screen's model (through [poses]); fed again
     * if it went to a model that was just being replaced.
     */
    private inner class Camera(private val poses: PoseResultDispatcher) {
        private var toModel: ((HumanPose) -> Unit)? = null
        private val seen = java.util.concurrent.atomic.AtomicInteger()
        private val counting: (HumanPose) -> Unit = { seen.incrementAndGet(); toModel?.invoke(it) }

        /** [frameMillis]: real time between frames, for the counters that time moves in real time. */
        fun show(vararg shown: List<NormalizedLandmark>, frameMillis: Long = 0) = shown.forEach { pose ->
            Thread.sleep(frameMillis)
            val before = seen.get()
            val end = System.currentTimeMillis() + 5_000
            while (seen.get() == before && System.currentTimeMillis() < end) {
                // A screen's model sets its own listener when it starts.
                if (poses.listener !== counting) {
                    toModel = poses.listener
                    poses.listener = counting
                }
                PoseLandmarker.feed(listOf(pose))
                val again = System.currentTimeMillis() + 500
                while (seen.get() == before && System.currentTimeMillis() < again) settle(16)
            }
        }
    }

    /**
     * The fitness test's first camera steps as the app runs them (jobs 82-84): with the camera
     * allowed, the instructions lead to the phone angle calibration, whose info button opens the
     * phone placement guide ("Got it" comes back). A phone leaning back is told to tilt up and
     * nothing completes; held upright, the calibration completes and, once its done sound has
     * played, the pose adjustment follows: the camera finds the user standing in frame and, once
     * the ready sound has played, the squats begin. Back then goes back to the preview, where back
     * asks to leave telling of the adjusted plan; leaving closes the test.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun thePhoneIsSetUprightAndTheUserFoundInFrameBeforeTheSquats() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val sensors = app.getSystemService(SensorManager::class.java)
        val rotation = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        shadowOf(sensors).addSensor(rotation)
        val (activity, component, routes) = openFitnessTest(FitnessTestRoute(), "What to expect")
        val steps = routesOf(component.getSurveyScope())
        tap("The camera counts your reps.")
        // With the camera allowed the guide has no camera page: its third page's button opens the calibration.
        repeat(3) { tap("Tracker") }
        waitFor("Set the phone angle")

        nodes().last { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        waitFor("Phone placement")
        tap("Got it")
        waitFor("Set the phone angle")

        // The phone turned [degrees] up from lying flat (a rotation about its x axis).
        fun tilt(degrees: Double) {
            val half = Math.toRadians(degrees) / 2
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(rotation, floatArrayOf(sin(half).toFloat(), 0f, 0f, cos(half).toFloat())).setTimestamp(System.nanoTime()).build(),
            )
            settle(1500)
        }
        tilt(60.0)
        waitFor("Tilt the phone up")
        assertEquals(listOf(LandeLioRoute, LandeLioRoute4, LandeLioRoute3), steps.take(3))
        assertTrue(LandeLioRoute5 !in steps)
        tilt(88.0)
        var end = System.currentTimeMillis() + 10_000
        while (LandeLioRoute5 !in steps && System.currentTimeMillis() < end) settle(100)
        assertEquals(LandeLioRoute5, steps.last())

        val camera = Camera(component.getBodyMetricsProvider())
        end = System.currentTimeMillis() + 15_000
        while (LandeLioRoute6 !in steps && System.currentTimeMillis() < end) camera.show(standing(0.5f))
        assertEquals(LandeLioRoute6, steps.last())

        // Back goes back in the test, to its preview; there back asks before leaving, now telling
        // of the plan adjusted since the user stood in frame; leaving closes the test.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("What to expect")
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Your plan was adjusted")
        // Both buttons show the same label: leaving is the second (the dialog's confirm button).
        val leave = context.getString(StringIds.stringRes29)
        nodes().last { leave in texts(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!()
        settle()
        assertTrue(routes.last() is BackRoute)
    }

    /**
     * The squats step as the app runs it (jobs 85, 88): opened on the test's own navigator as the
     * pose adjustment opens it, it counts after its intro and countdown: a half squat is not
     * counted, two deep ones are. With no further rep the result is stored, the rest follows and
     * its timer leads on to the push-ups.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun squatsAreCountedFromTheCameraThenTheRestLeadsToThePushUps() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (_, component) = openFitnessTest(FitnessTestRoute(), "What to expect")
        val steps = routesOf(component.getSurveyScope())
        component.getSurveyScope().navigate(LandeLioRoute6)
        val camera = Camera(component.getBodyMetricsProvider())
        // The intro sound and the 5 s countdown (the looper's clock), the user standing; then the
        // test runs (its clock shows).
        while (shown().none { it.startsWith("00:") }) camera.show(standing(0.5f))
        for (depth in listOf(0.7f, 0.85f, 0.86f)) {
            camera.show(*(List(8) { standing(0.5f) } + List(12) { standing(depth) } + List(8) { standing(0.5f) }).toTypedArray(), frameMillis = 40)
        }
        camera.show(standing(0.5f))
        assertEquals("2", shown().first())
        var end = System.currentTimeMillis() + 20_000
        // The test ends on its clock; no frame is waited for (the rest takes none, and waiting for one would run its timer out).
        while (steps.none { it is LandeLioRoute2 } && System.currentTimeMillis() < end) settle(200)
        assertEquals(LandeLioRoute2.RestExercise.SQUATS, (steps.last() as LandeLioRoute2).arguments["source"])
        waitFor("Rest")
        end = System.currentTimeMillis() + 20_000
        while (SquatsRestDestination !in steps && System.currentTimeMillis() < end) settle(200)
        assertEquals(SquatsRestDestination, steps.last())
    }

    // ---- the push-ups, the running and the results through the real app (jobs 86, 87, 89) ----

    /** The fitness test begun (as its squats step begins it) with [results] stored, in the app's own repository. */
    private fun begunWith(vararg results: phase.result.PhaseResult): FitnessTestRepository {
        val tests = bound<FitnessTestRepository>("fitnessTestRepository")
        await { CreateSessionUseCase(tests).createSession() }
        results.forEach { await { SaveItemUseCase(tests).saveItem(it) } }
        return tests
    }

    /** Shows [pose] until the test's clock runs (after the intro sound and the countdown). */
    private fun Camera.untilTheTestRuns(pose: List<NormalizedLandmark>) {
        val end = System.currentTimeMillis() + 30_000
        while (shown().none { it.startsWith("00:") } && System.currentTimeMillis() < end) show(pose)
        assertTrue(shown().toString(), shown().any { it.startsWith("00:") })
    }

    /**
     * The push-ups step as the app runs it (job 86): opened on the test's own navigator as the
     * squats' rest opens it, in a test begun with the squats' result. A push-up only a third of
     * the way down is not counted, two deep ones are; with no further rep the result is stored
     * after the squats', the rest follows and its timer leads on to the running.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun pushUpsAreCountedFromTheCameraThenTheRestLeadsToTheRunning() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val (_, component) = openFitnessTest(FitnessTestRoute(), "What to expect")
        val tests = begunWith(squats)
        val steps = routesOf(component.getSurveyScope())
        component.getSurveyScope().navigate(SquatsRestDestination)
        val camera = Camera(component.getBodyMetricsProvider())
        camera.untilTheTestRuns(plank(0.5f, bent = false))
        for (lowest in listOf(0.566f, 0.6f, 0.62f)) camera.show(*pushUp(lowest).toTypedArray())
        camera.show(plank(0.5f, bent = false))
        assertEquals("2", shown().first())
        var end = System.currentTimeMillis() + 20_000
        // The test ends on its clock (no frame waited for: the rest takes none).
        while (steps.none { it is LandeLioRoute2 } && System.currentTimeMillis() < end) settle(200)
        assertEquals(LandeLioRoute2.RestExercise.PUSH_UPS, (steps.last() as LandeLioRoute2).arguments["source"])
        val stored = requireNotNull(await { GetLatestUseCase(tests).getLatest() }).phaseResults
        assertEquals(listOf(21, 2), stored.map { it.totalReps })
        waitFor("Rest")
        end = System.currentTimeMillis() + 20_000
        while (PushUpsRestDestination !in steps && System.currentTimeMillis() < end) settle(200)
        assertEquals(PushUpsRestDestination, steps.last())
    }

    /**
     * The running step and the results as the app runs them (jobs 87, 89): opened as the
     * push-ups' rest opens it, in a test holding the squats' and push-ups' results. Feet shuffled
     * on the spot count no step; running in place counts the steps. With no further step the
     * result is stored, the test scored, and the app's navigator replaces the test by its
     * results, which show the score, are sent to the backend under the user's name and close to home.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun runningStepsAreCountedThenTheResultsShowTheScoreAndAreSent() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // The signed-up user with a session and the same profile at the backend.
        signedUpProfile.run { data.signIn(id, name, age, ProfileGender.FEMALE, height, startWeight, TrainingLocation.HOME, trainingFrequency) }
        val (activity, component) = openFitnessTest(FitnessTestRoute(), "What to expect")
        val tests = begunWith(squats, pushUps)
        val routes = routesOf(activity.navigator)
        component.getSurveyScope().navigate(PushUpsRestDestination)
        val camera = Camera(component.getBodyMetricsProvider())
        camera.untilTheTestRuns(runner(0f, 0f))
        camera.show(*running(lift = 0.02f, strides = 2).toTypedArray(), frameMillis = 40)
        assertEquals("0", shown().first())
        camera.show(*running(lift = 0.15f, strides = 3).toTypedArray(), frameMillis = 40)
        val counted = shown().first().toInt()
        assertTrue("$counted steps", counted >= 3)
        val end = System.currentTimeMillis() + 30_000
        while (routes.none { it is FitnessTestResultRoute } && System.currentTimeMillis() < end) settle(200)
        assertEquals(listOf("Back", "Fitness Test Result"), routes.map { it.name })
        assertEquals(FitnessTestResultRoute.ResultSource.FITNESS_TEST, routes.last().arguments["source"])
        waitFor("Congratulations!")
        val done = requireNotNull(await { tests.observeResults().first() })
        val sprint = done.phaseResults.last() as SprintPhaseResult
        assertTrue(sprint.totalReps >= counted)
        assertTrue(shown().toString(), shown().any { it.endsWith(" ${done.totalScore}") })
        val end2 = System.currentTimeMillis() + 10_000
        while (server.backend.user(signedUpProfile.id)?.fitnessTests.isNullOrEmpty() && System.currentTimeMillis() < end2) settle(200)
        val sent = requireNotNull(server.backend.user(signedUpProfile.id)!!.fitnessTests[done.name])
        assertEquals(sprint.totalReps, (sent["sprint_total_reps"] as Number).toInt())
        assertEquals(signedUpProfile.name, (sent["fitness_challenge_info"] as Map<*, *>)["username"])
        assertNull(await { tests.loadSettings() })
        // Its first button closes it to home.
        tap("Show my training plans")
        settle(1500)
        assertEquals("Back", routes.last().name)
        assertTrue(shown().toString(), "Congratulations!" !in shown())
    }

    /**
     * The rest (job 88) as the squats' result opens it: the camera still allowed, it stays; taken
     * away while the user was out of the app, back in the app the rest sends them to the preview.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun theRestGoesBackToThePreviewWhenTheCameraWasTakenAway() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val (activity, component) = openFitnessTest(FitnessTestRoute(), "What to expect")
        val steps = routesOf(component.getSurveyScope())
        component.getSurveyScope().navigate(LandeLioRoute2(LandeLioRoute2.RestExercise.SQUATS))
        waitFor("Rest")
        val controller = ReflectionHelpers.getField<ActivityController<MainActivity>>(shadowOf(activity), "controller")
        controller.pause().stop()
        settle(100)
        controller.restart().start().resume()
        settle()
        assertTrue(steps.last() is LandeLioRoute2)
        controller.pause().stop()
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        controller.restart().start().resume()
        settle()
        assertEquals(FitnessTestPreviewRoute, steps.last())
        waitFor("What to expect")
    }
}
