package session

import android.app.Application
import testing.await
import coach.zing.fitness.MainActivity
import coach.zing.fitness.feature.workout.results.WorkoutResultsViewModel
import app.data.repository.SessionDao
import app.muscle.MuscleColorMapper
import app.muscle.MuscleDiagramLoader
import app.superset.SupersetMove
import app.superset.SupersetMoveHandler
import app.workout.results.WorkoutResultsCallbacks
import app.workout.summary.WorkoutUiStateMapper as ResultsUiStateMapper
import app.workout2.ExerciseReorderUseCase
import app.workout2.MoveExerciseHandler
import app.workout2.SplitExerciseHandler
import app.workout2.WorkoutReorderUseCase
import app.workout3.MuscleMapUseCase
import analytics.workout.WorkoutAnalytics
import app.coroutines.ScopeProvider
import app.data.repository.MetricsRepository
import app.measurement.ResourceProvider
import app.ui.overlay.RestStateCallbacks
import app.ui.setcomplete.SetCompleteUiMapper
import app.workout.Environment
import app.workout.SetPart
import app.workout.WorkoutSet
import app.workout.progress.WorkoutProgressState
import app.workout3.ProgressRecorder
import app.progress.WorkoutProgressTracker
import app.workout3.RoundStatusCalculator
import app.workout3.ExerciseStatusCalculator
import app.workout3.WorkoutPauseTracker
import app.workout3.WorkoutProgressTimeFiller
import app.workout8.LifecycleManager
import app.workout8.WorkoutPageLifecycle
import coach.zing.fitness.feature.workout.gym.rest.WorkoutRestViewModel
import coach.zing.fitness.presentation.setcomplete.WorkoutSetCompleteViewModel
import mapper.WorkoutSetTitleFormatter
import workout.rest.WorkoutRestStateMapper
import account.CodeVerifier
import account.DisabledChecker
import app.analytics.ExertionAnalytics
import app.gym.state.GymSetPreviewState
import app.mapping.ExerciseStateMapper
import app.measurement.Measurement
import app.measurement.Weight
import app.prefs.TaskQueue
import app.workout.Intensity2
import app.workout.data.PreferencesDataStore
import app.workout.progress.RoundState
import app.workout.repository.PreferencesStoreAdapter
import app.workout.spotlight.PrireRixSpotlight
import app.workout3.DeleteWorkoutById
import app.workout3.ItemCleaner
import app.workout3.ItemRefresher
import app.workout3.ItemUpdater
import app.workout8.ExerciseState
import app.workout8.WorkoutQueue
import coach.zing.fitness.feature.workout.gym.weightpesonalization.PrireRixViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import analytics.AnalyticsEvent
import analytics.core.AnalyticsTracker
import analytics.core.EventDispatcher
import app.analytics.model.WorkoutFeedbackReason
import app.launch2.AndroidResourceProvider
import app.result.ResultView
import app.workout.WorkoutConfig
import app.workout.data.WorkoutStore
import app.data.repository.WorkoutStore as WorkoutRepository
import app.workout3.ClearWorkoutHistory
import app.workout3.GetWorkoutConfigUseCase
import coach.zing.fitness.feature.workout.feedback.WorkoutFeedbackViewModel
import feedback.FeedbackTag
import feedback2.FeedbackUiBlock
import feedback2.LikeType
import java.lang.reflect.Proxy
import workout.feedback.ui2.FeedbackSectionsMapper
import workout.feedback.ui2.FeedbackStateFactory
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkerFactory
import app.coroutines.AppDispatchers
import app.player.CacheFactory
import app.player.ExerciseVideoCache
import app.videothumbnail.CacheVideoUseCase
import app.videothumbnail.CreateVideoThumbnailUseCase
import app.videothumbnail.VideoPreloader
import app.work.factory.WorkerFactoryBinder
import app.work.factory.WorkerProvider
import app.workout.VideoUrl
import coach.zing.fitness.workout.domain.video.WorkoutVideosPreloaderWorker
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.room.Room
import app.muscle.MuscleLoad
import app.workout.Exercise
import app.workout.ExerciseCoachNotes
import app.workout.HealthData
import app.workout.MuscleGroup
import app.workout.WorkoutResult
import app.workout.WorkoutResultData
import app.workout.WorkoutResultSettings
import app.workout.WorkoutSetResult
import app.workout.WorkoutSetResultRoundData
import app.workout.WorkoutType
import app.workout.dto.MuscleLoadMapper
import app.workout.dto.WorkoutResultMapper
import app.workout.repository.WorkoutResultRepository
import app.workout.summary.WorkoutSummaryMapper
import app.workout3.DeleteSessionById
import app.workout3.GetWorkoutResultUseCase
import coach.zing.fitness.database.ZingDatabase
import java.time.LocalDateTime
import workout.CalorieEstimator
import videocache.VideoReadyCache
import app.coach.CoachNotesMapper
import app.coach2.CoachPriority
import app.coach2.CoachSoundLibrary
import app.coach2.WelcomeType
import app.coach2.WorkoutState
import app.data.repository.ActivityRepository
import app.exercise.ExerciseSetResolver
import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.gym.uistate.GymExerciseState
import app.home.exercise.HomeExerciseState
import app.measurement.Length
import app.navigation.ExerciseNavigationListener
import app.analytics.model.AnalyticsScreen
import app.analytics.model.Destination
import app.workout.CompletionScreen
import app.workout.ExerciseChanges
import app.workout.ExerciseRoundProgress
import app.workout.ExerciseWithProgress
import app.workout.Modification
import app.workout.Progress
import app.workout.Workout
import app.workout.WorkoutData
import app.workout.WorkoutDuration
import app.workout.session.WorkoutSessionBuilder
import app.workout.session.WorkoutTimelineBuilder
import app.workout3.GetWorkoutByIdUseCase
import app.workout3.GetWorkoutExerciseSetsUseCase
import app.workout3.WorkoutCustomizer
import app.workout3.WorkoutSessionUseCase
import coach.zing.fitness.feature.workout.gym.modify.ModifyExerciseState
import coach.zing.fitness.feature.workout.gym.modify.SolneNoStateHolder
import coach.zing.fitness.feature.workout.gym.modify.SolneNoViewModel
import solneno.ModifyExerciseEvents
import app.account.ProfileFetcher
import app.coach.CoachPlayer
import app.profile.ProfileRepository
import app.workout.gym.HomeWorkoutStateCallbacks
import kotlinx.coroutines.flow.flowOf
import workout.viewmodel.factories.ExerciseAudioCacheModule
import solneno.SolneNo
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.theme.ZingTheme
import org.robolectric.Robolectric
import testing.settle
import testing.shown
import testing.tap
import app.tracking2.WorkoutContextTracker
import app.workout.mapper2.RoundSummaryMapper
import app.workout.mapper2.WorkoutUiStateMapper
import app.workout.progress.ChangeRoundDialogResult
import app.workout.spotlight.ExerciseListSpotlight
import app.workout.spotlight.GymExerciseMenuSpotlight
import app.workout.spotlight.GymExerciseRepsWeightSpotlight
import app.workout3.ObserveExerciseChangesForExercise
import app.workout3.WorkoutProgressSaver
import app.workout3.WorkoutSyncUseCase
import coach.zing.fitness.feature.workout.gym.exercise.GymWorkoutExerciseViewModel
import coach.zing.fitness.feature.workout.gym.exercise.WorkoutExerciseViewModel
import app.exercise.ui.WorkoutExerciseUiStateMapper
import kotlinx.coroutines.flow.MutableStateFlow
import logging.EventChannel
import mapper.DialogUiStateMapper
import mapper.RoundUiStateMapper
import mapper.UnitLabelMapper
import sdk.telemetry.EventSender
import workout.dialog.WorkoutEndDialog
import workout.overlay.GymWorkoutExerciseScreen
import workout.dialog.WorkoutFinishClickEvent
import androidx.lifecycle.SavedStateHandle
import app.account.ProfileFlowCombiner
import app.data.repository.MeasurementStore
import app.data.repository.ProfileStore
import app.player.PlayerHolder
import app.player.PlayerPool
import app.progress.WorkoutObserver
import app.tracking.WorkoutAnalyticsTracker
import app.ui.mapper.StateUiMapper
import app.ui.overlay.ExerciseFlowView
import app.workout.WorkoutStatus
import app.workout3.FinishWorkoutUseCase
import app.workout3.GetSetExerciseChangesUseCase
import app.workout3.GetWorkoutNumberUseCase
import app.workout3.ObserveWorkoutById
import app.workout3.RefreshUseCase
import app.workout3.WorkoutDetailsSource
import app.workout3.WorkoutProgressClearer
import app.workout3.WorkoutReporter
import coach.zing.fitness.feature.workout.gym.GymWorkoutViewModel
import coach.zing.fitness.feature.workout.gym.HomeWorkoutViewModel
import coach.zing.fitness.workout.domain.video.VideoPreloadManager
import repository.ChallengeRepository
import workout.VolumeCalculator
import workout.progress2.WarmupAdvancer
import app.workout3.WorkoutPlanFetchUseCase
import app.data.repository.SettingsStore
import app.workout.progress.RoundUIState
import app.workout.SetDuration
import app.workout3.WorkoutSyncer
import app.workout3.ObserveSetById
import app.workout3.WorkoutSessionStarter
import app.workout3.ObserveExerciseChangesBySet
import app.round.RoundStateMapper
import setpreview.SetPreviewNavigation
import app.workout.spotlight.SetPreviewReplaceSpotlight
import app.workout.spotlight.SetPreviewRepsWeightSpotlight
import coach.zing.fitness.feature.workout.gym.setpreview.WorkoutSetPreviewViewModel
import kotlinx.coroutines.flow.map
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.ExperimentalComposeUiApi
import app.account.SessionManager2
import app.di.BaseApplication
import app.homehost.HomeHostRoute
import app.workout.ExerciseFilter
import app.workout.Intensity
import app.workout.WorkoutKind
import app.workout.gym.HomeWorkoutRoute
import app.workout.gym2.GymWorkoutRoute
import app.workout3.SaveWorkoutUseCase
import coach.zing.fitness.ZingApplication
import org.junit.ClassRule
import testing.StubServers
import testing.closeScreens
import testing.openHome
import app.workout.data.prireRixDataStore
import androidx.datastore.preferences.core.edit
import app.workout.ExerciseType
import testing.texts
import feedback.route.FeedbackRoute
import app.workout.results.WorkoutResultsRoute
import testing.nodes
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import testing.launchApp
import testing.roots
import testing.signedUpProfile
import testing.waitFor
import testing.waitUntil
import workoutsource.WorkoutSource
import app.profile.ProfileRepositoryImpl
import app.workout3.GetWorkoutPlanUseCase
import profilemapper.ProfileMapper
import app.rallavan.QuadeVio

/** The workout session's jobs: the video preloading worker, workout feedback, the gym pages (weight personalization, rest, set complete). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutSessionTest {
    companion object {
        @JvmField @ClassRule
        val servers = StubServers()
    }

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() {
        closeScreens()
    }

    /** The analytics events the parts under test send, through a dispatcher that records them. */
    private val events = mutableListOf<AnalyticsEvent>()
    private val dispatcher = EventDispatcher(emptySet(), object : AnalyticsTracker {
        override val id = "test"
        override fun track(event: AnalyticsEvent) { events += event }
    }, false)
    private fun names() = events.map { it.name() }

    /** A part of the running app's own DI component (DaggerAppComponent), as its screens get it. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> part(name: String): T {
        val component = (app as BaseApplication).generatedComponent()
        return component.javaClass.getDeclaredMethod(name).apply { isAccessible = true }.invoke(component) as T
    }

    /** Lets the app run about [millis], laying its compose roots out each frame as a drawn window does (pagers compose their pages on layout). */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    private fun run(millis: Long) = repeat((millis / 200).toInt()) {
        roots().forEach { it.measureAndLayoutForTest() }
        settle(200)
    }

    /** Home for a subscriber: an unpaid user who has workouts gets the paywall instead of a workout's start. */
    private fun openHomeSubscribed() = servers.server.payments.recordPurchase(signedUpProfile.id).let { openHome() }

    /** Opens the workout [id]'s preview on the app's navigator and starts it, as the user does. */
    private fun startFromPreview(activity: MainActivity, id: String) {
        activity.navigator.navigate(WorkoutSource(id))
        waitFor("Start workout")
        tap("Start workout")
        run(3000)
    }

    /**
     * Swipes the running player on to the page [id], as a user swipes its pager, until the player
     * has taken it as current. After its pages are rebuilt the player takes no page until the pager
     * has shown it the current one again, so each try first swipes back there. The player takes a
     * page once it has stored it as the one shown (off the main thread), so each swipe waits for
     * that: a swipe before it (under load) leaves two pages to be taken, and the pager swings
     * between them, stopping each in turn.
     */
    private fun swipeTo(id: String) {
        val queue = part<WorkoutQueue>("workoutQueue")
        val progress = part<GetWorkoutConfigUseCase>("getWorkoutConfigUseCase")
        fun swipe(index: Int) {
            val page = queue.statesFlow.value[index].id
            nodes().firstOrNull { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }?.let { it.config[SemanticsActions.ScrollToIndex].action!!.invoke(index) }
            waitUntil("the player's stored page $page") { await { progress.execute() }?.currentWorkoutStateId == page }
            run(600)
        }
        repeat(20) {
            if (queue.currentId == id) return
            val index = queue.statesFlow.value.indexOfFirst { it.id == id }
            if (index >= 0) swipe(queue.statesFlow.value.indexOfFirst { it.id == queue.currentId }).also { swipe(index) } else run(600)
        }
        assertEquals(id, queue.currentId)
    }

    /** WorkManager's instance outlives each test's application: the app's own is built afresh, from its configuration. */
    private fun freshWorkManager(): WorkManager {
        listOf("sDelegatedInstance", "sDefaultInstance").forEach { WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        return WorkManager.getInstance(app)
    }

    /** Weight personalization's store is one for the process (it outlives each test's application): each test starts it empty. */
    private fun clearWeightPersonalization() = runBlocking { app.prireRixDataStore.edit { it.clear() } }

    /** A workout the stand-in backend generates for the signed-up user, stored as the app stores it. */
    private fun generatedWorkout(environment: Environment, muscle: MuscleGroup = MuscleGroup.CORE, equipment: List<ExerciseType> = emptyList()): String {
        await { SessionManager2(part("authRepository")).ensureSession(signedUpProfile.id) }
        return await {
            SaveWorkoutUseCase(part("workoutStore")).saveWorkout(ExerciseFilter(environment = environment, muscles = listOf(muscle),
                category = WorkoutKind.REGULAR, fitnessLevel = "beginner", goal = Intensity.MEDIUM, availableEquipment = equipment,
                totalDurationSeconds = 10 * 60, healthRestrictions = emptyList(), requiresBilateral = false, preferUnilateral = false, preferTimeBased = false))
        }
    }

    /**
     * The players (jobs 73, 74) and the resume of a paused workout (job 76) in the real app: a
     * workout's preview starts its environment's player (the player's model from the app's
     * component), which opens on the warm-up and counts it down; a later launch reopens the player
     * over home instead of the normal start.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun aHomeWorkoutStartedFromItsPreviewOpensItsPlayerAndALaterLaunchReopensIt() {
        val workManager = freshWorkManager()
        val (activity, routes) = openHomeSubscribed()
        // Legs: its main part has rep exercises (squats, lunges).
        val home = generatedWorkout(Environment.HOME, MuscleGroup.QUADRICEPS)
        startFromPreview(activity, home)
        // The preview had the workout's videos preloaded (job 79): its worker under the manager's unique name.
        assertEquals(listOf(WorkoutVideosPreloaderWorker::class.java.name), workManager.getWorkInfosForUniqueWork("workout").get().flatMap { it.tags }.filter { it.contains('.') })
        assertEquals(HomeWorkoutRoute(home).name to home, routes.last().let { it.name to it.arguments["workout_id"] })
        assertTrue(shown().toString(), shown().containsAll(listOf("Get ready", "Warm-up")))
        // The warm-up's Get ready counts down by itself (no skip): its first exercise runs.
        val queue = part<WorkoutQueue>("workoutQueue")
        run(3000)
        assertTrue(queue.currentId, queue.statesFlow.value.first { it.id == queue.currentId }.let { it is HomeExerciseState && it.exerciseType == SetPart.WARMUP })
        // The coach has notes for every exercise page, a rep exercise's too: its main tip 3 s before its time is up.
        val pages = queue.statesFlow.value.filterIsInstance<HomeExerciseState>()
        assertTrue(pages.any { it.exercise.hasRepeats() })
        pages.forEach { page -> assertTrue(page.id, CoachNotesMapper(CoachSoundLibrary()).mapToItems(page).any { it.trigger == WorkoutState.WorkoutTick(page.exercise.time!! - 3) }) }

        // A gym workout opens the gym player (job 74), on its warm-up too.
        val gym = generatedWorkout(Environment.GYM)
        startFromPreview(activity, gym)
        assertEquals(GymWorkoutRoute(gym).name to gym, routes.last().let { it.name to it.arguments["workout_id"] })
        // The warm-up's set preview, or (once its first exercise page has come) that page's counter.
        assertTrue(shown().toString(), "Warm-up" in shown() || "Warm-up 1/1" in shown())

        // The app opened again: the last started workout comes back over home.
        val (_, reopened) = launchApp()
        run(3000)
        assertEquals(listOf(HomeHostRoute().name, GymWorkoutRoute(gym).name), reopened.take(2).map { it.name })
        assertEquals(gym, reopened[1].arguments["workout_id"])
    }

    /**
     * A finished workout's feedback (job 77) and results (job 78) in the real app: the user swipes
     * today's workout of the plan (home, with dumbbells) on to its finish page, which ends the
     * workout (its result goes to the server, the plan is fetched again) and, 5 s on, asks for
     * feedback; an intensity is given but the like is left unanswered (sent as undefined), and the
     * submit opens the workout's results with its rounds, whose Complete goes home, where the
     * plan's card shows the weight its exercises lift.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun aFinishedWorkoutAsksForFeedbackAndOpensItsResults() {
        await { SessionManager2(part("authRepository")).ensureSession(signedUpProfile.id) }
        await { part<ProfileRepositoryImpl>("profileRepositoryImpl").createProfile(ProfileMapper().dboToProfile(signedUpProfile.copy(homeEquipment = listOf("dumbbells")))) }
        val (activity, routes) = openHomeSubscribed()
        val plans = part<GetWorkoutPlanUseCase>("getWorkoutPlanUseCase")
        var home = ""
        waitUntil(millis = 120_000) { await { plans.execute() }?.days?.minByOrNull { it.dayOfCycle }?.workoutId?.also { home = it } != null }
        val sets = await { GetWorkoutExerciseSetsUseCase(part("workoutStore")).execute(home) }
        val lifted = sets.sumOf { set -> set.repeats * set.exercises.sumOf { (it.repeats ?: 0) * (it.weight?.value ?: 0.0) } }
        assertTrue(lifted > 0)
        startFromPreview(activity, home)
        swipeTo("finish")
        run(7000)
        assertEquals(FeedbackRoute.name, routes.last().name)

        // At first only the intensity block shows, each titled by its label; picking one ("Too hard") asks for the like.
        waitFor("How was your workout?")
        assertFalse("What did you think of this workout?" in shown())
        assertTrue(shown().toString(), shown().containsAll(listOf("Too easy", "Perfect", "Too hard")))
        tap("Too hard")
        run(600)
        assertTrue("What did you think of this workout?" in shown())
        tap("Submit")
        run(3000)
        val sent = part<com.amplitude.android.Amplitude>("amplitude").recordedEvents.last { it.eventType == "WorkoutFeedback" }
        assertEquals(listOf("TOO_HARD", "UNDEFINED"), listOf(sent.eventProperties!!["intensity"], sent.eventProperties!!["rate"]))

        val results = routes.last()
        val resultId = results.arguments["resultId"] as String
        assertEquals(WorkoutResultsRoute(resultId, isAfterWorkout = true).let { it.name to it.arguments }, results.name to results.arguments)
        assertTrue(resultId in servers.server.backend.user(signedUpProfile.id)!!.workoutResults.keys)
        assertTrue(shown().toString(), shown().containsAll(listOf("Calories", "Complete")))
        assertTrue(shown().toString(), "${sets.filter { it.type == SetPart.MAIN_PART }.sumOf { it.repeats }}" to "Rounds" in shown().zipWithNext())
        tap("Complete")
        // Home, where the body scan's promo may come first (after a first workout without a store purchase): back leaves it.
        waitUntil("home's card with the weight lifted") {
            if (routes.last() is QuadeVio) activity.onBackPressedDispatcher.onBackPressed()
            "Your workout plan" in shown() && Weight(lifted, Measurement.UnitSystem.METRIC).toString() in shown()
        }
    }

    /**
     * Weight personalization (job 75) in the real app: in a started gym workout the user deletes all
     * but the weighted exercise of the main set from its preview; the set's completed preview then
     * introduces the effort prompt, asks for the set's effort (just right at first) and stores the
     * effort given for the exercise, and the player moves on.
     */
    @Test
    @Config(application = ZingApplication::class)
    fun weightPersonalizationAsksForTheEffortOfAOneExerciseSetInTheGymPlayer() {
        clearWeightPersonalization()
        val (activity, _) = openHomeSubscribed()
        val gym = generatedWorkout(Environment.GYM, MuscleGroup.BICEPS, listOf(ExerciseType.DUMBBELLS))
        val main = await { GetWorkoutExerciseSetsUseCase(part("workoutStore")).execute(gym) }.first { it.type == SetPart.MAIN_PART }
        val kept = main.exercises.first { it.weight != null }
        startFromPreview(activity, gym)
        swipeTo("set_preview_" + main.id)
        // Its rounds show the reps and the weight's figure, each with its unit beside it (once).
        val rounds = shown().joinToString(", ")
        assertTrue(rounds, Regex("${kept.repeats}\\W+reps").containsMatchIn(rounds) && Regex(Regex.escape(kept.weight!!.toShortString()) + "\\W+kg").containsMatchIn(rounds))
        assertFalse(rounds, Regex("kg\\W+kg").containsMatchIn(rounds))
        for (exercise in main.exercises - kept) {
            // The exercise's menu is the control after its name; the menu's Delete asks to confirm with another.
            val all = nodes()
            val menu = all.drop(all.indexOfFirst { exercise.title in texts(it) } + 1).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            menu.config[SemanticsActions.OnClick].action!!.invoke()
            run(1000)
            tap("Delete")
            run(1000)
            tap("Delete")
            run(1000)
        }
        swipeTo("set_completed_" + main.id)
        // The completed page asks for the effort only once the deletes have reached its own state.
        waitUntil("the deletes on the completed page") { (main.exercises - kept).none { it.title in shown() } }
        tap("Continue")
        waitFor("Got it")
        tap("Got it")
        run(2000)
        assertTrue(shown().toString(), shown().containsAll(listOf(kept.title, "${main.repeats} sets x ${kept.repeats} reps x ${kept.weight}", "Just right")))
        tap("Personalize Your Weight")
        run(3000)
        assertEquals(Intensity2.IDEAL, runBlocking { PreferencesDataStore(app).deleteSession(kept.exerciseId) })
        assertTrue(part<WorkoutQueue>("workoutQueue").currentId != "set_completed_" + main.id)
    }

    private fun awaitFinished(workManager: WorkManager, id: UUID): WorkInfo {
        repeat(3000) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(id).get()
            if (info != null && info.state.isFinished) return info
            Thread.sleep(20)
        }
        throw AssertionError("work $id did not finish")
    }

    @Test
    @Config(application = ZingApplication::class)
    fun preloadWorkerCachesPortraitAndLandscapeVideosThroughTheAppWorkerFactoryAndFailsWithoutItsLists() {
        val workManager = freshWorkManager()
        val videoCache: ExerciseVideoCache = part("exerciseVideoCache")
        val ready: VideoReadyCache = part("videoReadyCache")
        val media = servers.server.baseUrl + "media/video/"
        val squatPortrait = media + "1080x1920/female/squat.mp4"
        val squatLandscape = media + "1920x1080/female/squat.mp4"
        val workoutLandscape = media + "1920x1080/female/workout.mp4"

        // The workout's own video has no portrait variant: it goes into the landscape list only.
        val request = WorkoutVideosPreloaderWorker.buildRequest(
            listOf(VideoUrl(squatLandscape, squatPortrait), VideoUrl(workoutLandscape, null)),
        )
        assertEquals(listOf(squatPortrait), request.workSpec.input.getStringArray("portrait_video_urls")!!.toList())
        assertEquals(listOf(squatLandscape, workoutLandscape), request.workSpec.input.getStringArray("landscape_video_urls")!!.toList())

        workManager.enqueueUniqueWork("workout", androidx.work.ExistingWorkPolicy.REPLACE, request)
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished(workManager, request.id).state)

        val cache = videoCache.cacheFactory.cache!!
        for (url in listOf(squatPortrait, squatLandscape, workoutLandscape)) {
            assertEquals(url, 64L * 1024, cache.getCachedBytes(url, 0, Long.MAX_VALUE))
                assertTrue(url, runBlocking { ready.observeVideoReady(url).first() }!!.isReady)
        }

        // A request without its video lists fails and caches nothing more.
        val bare = OneTimeWorkRequest.Builder(WorkoutVideosPreloaderWorker::class.java).build()
        workManager.enqueue(bare)
        assertEquals(WorkInfo.State.FAILED, awaitFinished(workManager, bare.id).state)
        assertEquals(3, cache.keys.size)
    }

    /** Workout feedback (job 77), driven as the feedback screen drives its model. */
    @Test
    fun feedbackReportsTheAnswersCountsALikedWorkoutOfThreeMinutesAndOpensItsResults() {
        var historyCalls = 0
        val workouts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkoutRepository::class.java)) { _, method, _ ->
            if (method.name == "loadWorkoutHistory") historyCalls++
            Unit
        } as WorkoutRepository
        val opened = mutableListOf<String>()
        val store = WorkoutStore(app)

        fun feedback() = WorkoutFeedbackViewModel(
            ClearWorkoutHistory(workouts),
            GetWorkoutConfigUseCase(store),
            FeedbackSectionsMapper(),
            FeedbackStateFactory(AndroidResourceProvider(app)),
            object : ResultView { override fun openResultDetail(resultId: String) { opened += resultId } },
            dispatcher,
        )
        fun saveWorkout(minutesMs: Long) = runBlocking {
            store.saveWorkout(WorkoutConfig(workoutId = "w1", startTime = 1_000L, endTime = 1_000L + minutesMs, isCustom = false,
                currentWorkoutStateId = "finish", clientWorkoutId = "client-1", disabledSets = emptySet(), manuallySkippedSets = emptySet()))
        }
        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        saveWorkout(180_000L)
        val model = feedback()
        val sections = runBlocking { model.uiState.first() }
        // At first only the intensity block shows; picking an intensity reveals the like block.
        assertEquals(listOf(FeedbackUiBlock.IntensityUiBlock::class), sections.items.map { it::class })
        model.onItemSelected(2)
        model.onLikeTypeSelected(LikeType.LIKE)
        model.onSecondaryItemToggled(0)
        model.onCommentChanged("great")
        val shown = runBlocking { model.uiState.first() }.items.map { it::class }
        assertEquals(listOf(FeedbackUiBlock.IntensityUiBlock::class, FeedbackUiBlock.LikeUiBlock::class, FeedbackUiBlock.TellMoreUiBlock::class, FeedbackUiBlock.CommentUiBlock::class), shown)
        model.submitFeedback()
        idle()

        val event = events.single()
        assertEquals("WorkoutFeedback", event.name())
        assertEquals(mapOf("intensity" to "TOO_HARD", "rate" to "LIKE", "additional_feedback_options" to listOf(WorkoutFeedbackReason.fromValue(FeedbackTag.entries[0].code.toLong()).name), "comment" to "great"), event.properties())
        assertEquals(1, historyCalls)
        assertEquals(listOf("client-1"), opened)

        // A like for a workout a millisecond short of three minutes is not counted.
        saveWorkout(179_999L)
        val short = feedback()
        short.onLikeTypeSelected(LikeType.LIKE)
        short.submitFeedback()
        idle()
        assertEquals(1, historyCalls)
        assertEquals("UNDEFINED", events.last().properties()["intensity"])
    }

    /** Weight personalization (job 75), driven as PrireRixScreen drives its model over a gym set preview. */
    @Test
    fun weightPersonalizationIntroducesItselfOnceAsksEveryThirdTimeStoresTheEffortAndStopsWhenToldNotToAsk() {
        clearWeightPersonalization()
        val store = PreferencesDataStore(app)
        val dao = PreferencesStoreAdapter(store)
        val queue = WorkoutQueue()
        val rounds = List(3) { RoundState(isSelected = true, index = it, selectedIndex = 10, selectedWeight = Weight(20.0, Measurement.UnitSystem.METRIC)) }
        val preview = GymSetPreviewState(workoutId = "w1", setId = "s1", restTime = 60, name = "Legs", unitType = Measurement.UnitSystem.METRIC,
            exercises = listOf(GymSetPreviewState.ExerciseState("p1", "squat", 0, "Squat", "", "muscles.png", rounds, emptyList(), null, null)))
        // The model's coroutines run on the main looper; its clock moves on 20 ms a step, so its pauses pass.
        fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); Thread.sleep(10) }
        fun model(): PrireRixViewModel = PrireRixViewModel(CodeVerifier(dao), DisabledChecker(dao), ItemRefresher(dao), DeleteWorkoutById(dao),
            ItemCleaner(dao), ItemUpdater(dao), queue, ExerciseStateMapper(AndroidResourceProvider(app)),
            ExertionAnalytics(dispatcher), TaskQueue(CoroutineScope(Dispatchers.Unconfined)), PrireRixSpotlight(app))
            .also { idle() }
        fun state(model: PrireRixViewModel) = runBlocking { model.state.first() }

        // A current page that is not a set preview is a mistake the model catches: it just completes.
        runBlocking { queue.loadStates(listOf(ExerciseState.InitialState()), 0) }
        assertTrue(state(model()).isComplete)

        runBlocking { queue.loadStates(listOf(preview), 0) }
        // The first time, the intro shows; "got it" opens the effort prompt for the set's first exercise.
        val first = model()
        assertTrue(state(first).isIntroOverlayVisible)
        first.onStartIntro(); idle()
        val rating = state(first).ratingState!!
        assertTrue(state(first).isPrireRixVisible)
        assertEquals("Squat", rating.exercise.name)
        assertTrue(rating.exercise.description, rating.exercise.description.startsWith("3 sets x 10 reps x "))
        assertEquals(2, rating.selectedPointIndex)
        // The user picks "hard" and personalizes: the effort is stored for the exercise and the flow completes.
        first.setSelectedIndex(3)
        assertEquals("Hard", state(first).ratingState!!.title)
        first.onEffortSelected(); idle()
        assertTrue(state(first).isComplete)
        assertEquals(Intensity2.HARD, runBlocking { store.deleteSession("squat") })
        assertEquals(listOf("ButtonTap", "SurveyResult"), events.map { it.name() })

        // No intro again, and the prompt waits for every third offer: the next two sets complete at once.
        repeat(2) { assertTrue(state(model()).isComplete) }
        val third = model()
        assertFalse(state(third).isIntroOverlayVisible)
        assertTrue(state(third).isPrireRixVisible)
        // Skipping offers "don't ask again"; after it the prompt never shows.
        third.onCloseEffortDialog()
        assertTrue(state(third).isImprovePersonalizationVisible)
        third.onDontShowAgain(); idle()
        assertTrue(state(third).isComplete)
        repeat(3) { assertTrue(state(model()).isComplete) }
        assertNull(runBlocking { store.deleteSession("bench") })
    }

    /**
     * Workout results (job 78): a finished workout's result as the finish use case stores it, read
     * back by id with its set results as the results model reads them, and summarized: a gym
     * workout shows its lifted weight and only the completed rounds, a home workout its main-part
     * rounds; an unknown result id reads nothing.
     */
    @Test
    fun aStoredResultIsReadBackByIdAndSummarizedWithItsCompletedRoundsOnly() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(app, ZingDatabase::class.java).allowMainThreadQueries().build()
        try {
            val results = WorkoutResultRepository(db.getNoteDao(), WorkoutResultMapper(MuscleLoadMapper()))
            val start = LocalDateTime.of(2026, 12, 15, 18, 0)
            val result = WorkoutResult(
                id = "result-1",
                data = WorkoutResultData("w1", 1, Environment.GYM, WorkoutType.REGULAR, false, "strength", "full body", listOf(MuscleGroup.CHEST), emptyList(), 5f),
                healthData = HealthData(250f, 1200f),
                settings = WorkoutResultSettings(start, start.plusMinutes(30), 1800),
                muscleLoad = MuscleLoad.default,
            )
            results.saveMeasurements(listOf(result))
            results.removeMeasurements(listOf(
                WorkoutSetResult("result-1", "w1", "set-1", "squat", "p1", 2, listOf(
                    WorkoutSetResultRoundData(10, 40.0, 30, true),
                    WorkoutSetResultRoundData(8, 40.0, 30, false),
                )),
            ))

            assertEquals(result, GetWorkoutResultUseCase(results)("result-1"))
            assertNull(GetWorkoutResultUseCase(results)("no-such-result"))
            val setResults = DeleteSessionById(results).execute("result-1")
            assertEquals(listOf(true, false), setResults.single().roundData.map { it.isCompleted })

            fun exercise(id: String, title: String) = Exercise(id, id, 30, title, 10, null, null, 2, emptyList(), emptyList(), "", "", ExerciseCoachNotes(emptyList(), null, null), "", "", null, null, 0)
            val sets = listOf(WorkoutSet("set-1", "w1", null, SetPart.MAIN_PART, 0, 60, 3, 0, listOf(exercise("p1", "Squat"), exercise("p2", "Lunge"))))
            val summary = WorkoutSummaryMapper(CalorieEstimator(), WorkoutSetTitleFormatter(AndroidResourceProvider(app)))

            val gym = summary.map(Environment.GYM, null, true, result, Measurement.UnitSystem.METRIC, setResults, sets)
            assertEquals("Weight Lifted, kg", gym.headerState.leftBlock.caption)
            assertEquals("-", gym.headerState.rightBlock.title)
            // The lunge has no completed round, so only the squat's completed round is shown, without its duration.
            val squat = gym.exerciseSections.single().exercises.single()
            assertEquals("Squat", squat.title)
            assertEquals(listOf(10 to null), squat.setResults.map { it.reps to it.duration })
            assertEquals(listOf(MuscleGroup.CHEST), gym.primaryMuscles)

            val home = summary.map(Environment.HOME, null, false, result.copy(data = result.data.copy(environment = Environment.HOME)), Measurement.UnitSystem.METRIC, setResults, sets)
            assertEquals("3" to "Rounds", home.headerState.leftBlock.title to home.headerState.leftBlock.caption)
            assertEquals(listOf(10 to 30), home.exerciseSections.single().exercises.single().setResults.map { it.reps to it.duration })
        } finally {
            db.close()
        }
    }

    /** The gym player's rest and set-complete pages, driven by the page events the player's host sends them. */
    @Test
    fun restCountsDownTakesExtraTimeAndMovesOnAndSetCompleteSavesTheSetReportsItAndMovesOn() {
        val analytics = WorkoutAnalytics(dispatcher)
        val saved = mutableListOf<Any?>()
        val metrics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "applyMetricChange" -> { saved += args[0]; Unit }
                "fetchMetric" -> { saved += args[0]; Unit }
                "clearMetrics", "resetMetrics" -> emptyList<Any>()
                else -> Unit
            }
        } as MetricsRepository
        val callbacks = mutableListOf<String>()
        val stateCallbacks = object : RestStateCallbacks {
            override fun onExerciseStarted() {}
            override fun onExerciseTick(time: Int) {}
            override fun onExerciseFinished() {}
            override fun onCountdownTick(timeLeft: Int) {}
            override fun onRestTick(counter: Int) { callbacks += "tick $counter" }
            override fun onRestStopped() { callbacks += "rest stopped" }
            override fun onStop() { callbacks += "set stopped" }
            override fun onFinishStarted() {}
        }
        fun idle(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(2) }
        val queue = WorkoutQueue()
        val lifecycle = LifecycleManager()
        fun set(id: String, type: SetPart) = WorkoutSet(id, "w1", null, type, 10, 60, 3, 0, emptyList())
        val rest = ExerciseState.RestState(time = 2, progress = WorkoutProgressState(), id = "rest_1", currentSetId = "s1")
        val complete = ExerciseState.SetCompleteState(completedPlan = set("s1", SetPart.MAIN_PART), nextPlan = set("s2", SetPart.COOL_DOWN),
            progress = WorkoutProgressState(), mainPartDuration = 600, environment = Environment.GYM)
        runBlocking { queue.loadStates(listOf(rest, complete, ExerciseState.FinishState(mainPartDuration = 0, text = "", video = "", audio = "")), 0) }
        val resources = AndroidResourceProvider(app) as ResourceProvider

        val restModel = WorkoutRestViewModel(WorkoutRestStateMapper(), stateCallbacks, queue, lifecycle, analytics, rest,
            WorkoutPauseTracker(metrics), ScopeProvider())
        val completeModel = WorkoutSetCompleteViewModel(complete, stateCallbacks, analytics, WorkoutProgressTracker(RoundStatusCalculator(), ExerciseStatusCalculator(), metrics,
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkoutRepository::class.java)) { _, _, _ -> Unit } as WorkoutRepository),
            ProgressRecorder(metrics),
            WorkoutProgressTimeFiller(metrics), queue, lifecycle, SetCompleteUiMapper(WorkoutSetTitleFormatter(resources), resources),
            WorkoutPauseTracker(metrics), ScopeProvider())
        idle(100)
        // The rest page counts down once its page starts; extra time restarts the count from what was left plus 10 s.
        lifecycle.dispatch(WorkoutPageLifecycle.Start("rest_1"))
        idle(1100)
        assertEquals(listOf("rest stopped", "tick 2", "tick 1"), callbacks)
        restModel.addRestTime()
        idle(200)
        assertEquals("11", runBlocking { restModel.mappedState.first() }.time)
        assertEquals("rest_1", queue.currentId)
        // When the count is over, the workout moves on to the set-complete page, which saves its set as completed.
        idle(12_500)
        assertEquals(complete.id, queue.currentId)
        assertEquals(listOf("s1", WorkoutConfig.SetState.COMPLETED), saved)
        assertEquals(listOf("WorkoutRestStart"), names())
        // Its Start event reports the main part done and the cool-down begun, and moves on to the finish after 2 s.
        lifecycle.dispatch(WorkoutPageLifecycle.Start(complete.id))
        idle(300)
        assertEquals("set stopped", callbacks.last())
        assertFalse(runBlocking { completeModel.uiState.first() }.isPaused)
        assertEquals(listOf("WorkoutRestStart", "WorkoutMainPartComplete", "WorkoutCoolDownStart"), names())
        idle(3_500)
        assertEquals("finish", queue.currentId)
    }

    private fun exercise(id: String, rounds: Int, time: Int? = null, repeats: Int? = null, weight: Weight? = null, index: Int = 0,
                         notes: ExerciseCoachNotes = ExerciseCoachNotes(emptyList(), null, null)) =
        Exercise(id, "ex-$id", time, "Exercise $id", repeats, weight, null, rounds, emptyList(), emptyList(), "$id-muscles.png",
            "preview/{coach_sex}/$id.jpg", notes, "portrait/{coach_sex}/$id.mp4", "landscape/{coach_sex}/$id.mp4", null, null, index)

    private fun workout(environment: Environment) = Workout("w1", WorkoutType.REGULAR, environment, WorkoutData("Legs", null,
        WorkoutDuration(120, 900, 60), 1080, "", "", null, emptyList<Any>(), 3, "", CompletionScreen("Well done", "finish/{coach_sex}/done.m4a", "finish.mp4"),
        null, emptyList<Any>(), emptyList<Any>(), 0, 0, 0, null, null, false))

    private fun profile(units: Measurement.UnitSystem) = UserProfile(
        id = "u1", name = "Ana", age = 31, healthProblems = emptyList(), units = units, height = Length(170.0, Measurement.UnitSystem.METRIC),
        preferredWorkoutDuration = 1800, workoutActivities = emptyList(), bodyType = BodyType.values().first(), fitnessLevel = FitnessLevel.BEGINNER,
        preferredEnvironment = TrainingLocation.GYM, targetMuscles = UserProfile.defaultTargetMuscles, startWeight = Weight(62.0, Measurement.UnitSystem.METRIC),
        primaryGoal = FitnessGoal.LOSE_WEIGHT, gender = Gender.FEMALE, trainingFrequency = 3, homeEquipment = emptyList(), gymEquipment = emptyList(),
        onboardingCompleted = true, isCalisthenicsEnabled = false,
    )

    private fun config(currentSetId: String? = null, currentExercisePrimaryId: String? = null, disabledSets: Set<String> = emptySet()) = WorkoutConfig(
        workoutId = "w1", startTime = 0L, endTime = 0L, isCustom = false, currentWorkoutStateId = "", currentSetId = currentSetId,
        currentExercisePrimaryId = currentExercisePrimaryId, currentExerciseRound = 0, clientWorkoutId = "c1", disabledSets = disabledSets, manuallySkippedSets = emptySet())

    /**
     * The pages both players run on, built from one workout: a warm-up, a superset of A (3 rounds)
     * and B (2 rounds) with a change to A's second round, a disabled set, an empty set and a
     * cool-down. The gym's pages frame the superset with its preview and its completed preview and
     * rest before each later round; the home player's timeline rests after every round but the
     * last set's.
     */
    @Test
    fun bothPlayersRunASupersetRoundByRoundWithItsChangesAndSkipDisabledAndEmptySets() {
        val warmup = WorkoutSet("warm", "w1", null, SetPart.WARMUP, 0, null, 1, 0, listOf(exercise("jj", 1, time = 30)))
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 90, 3, 0,
            listOf(exercise("A", 3, repeats = 10, weight = Weight(20.0, Measurement.UnitSystem.METRIC), index = 0), exercise("B", 2, repeats = 12, index = 1)))
        val off = WorkoutSet("off", "w1", null, SetPart.MAIN_PART, 0, 60, 1, 0, listOf(exercise("X", 1, repeats = 5)))
        val empty = WorkoutSet("empty", "w1", null, SetPart.MAIN_PART, 0, 60, 1, 0, emptyList())
        val cool = WorkoutSet("cool", "w1", null, SetPart.COOL_DOWN, 0, null, 1, 0, listOf(exercise("st", 1, time = 40)))
        val sets = listOf(warmup, main, off, empty, cool)
        val changes = mapOf("main" to listOf(ExerciseChanges("A", "ex-A", "main", Weight(25.0, Measurement.UnitSystem.METRIC), 45, 8, 1)))
        val allowed = Modification(true, true, false)
        val builder = WorkoutSessionBuilder(WorkoutSetTitleFormatter(AndroidResourceProvider(app)))

        val gym = builder.assemble(workout(Environment.GYM), profile(Measurement.UnitSystem.METRIC), config(disabledSets = setOf("off")), sets, changes, mapOf("A" to allowed))
        assertEquals(listOf("next_set_warm", "exercise_jj_0", "next_set_main", "set_preview_main", "exercise_A_0", "exercise_B_0", "exercise_A_1",
            "exercise_B_1", "exercise_A_2", "set_completed_main", "next_set_cool", "exercise_st_0", "finish"), gym.map { it.id })
        gym.forEachIndexed { index, page -> if (page is GymExerciseState) assertEquals(page.id, index, page.pageNumber) }
        val rounds = listOf("A_0", "B_0", "A_1", "B_1", "A_2").map { gym.first { page -> page.id == "exercise_$it" } as GymExerciseState }
        // Rest comes before the first exercise of every later round; the change applies to its round only.
        assertEquals(listOf(0, 0, 90, 0, 90), rounds.map { it.restState.restTime })
        assertEquals(listOf(10, 12, 8, 12, 10), rounds.map { it.roundState.selectedIndex })
        assertEquals(25.0, rounds[2].roundState.selectedWeight!!.value, 0.0)
        assertEquals(listOf(0, 0, 1, 1, 2), rounds.map { it.positionInBlock })
        assertTrue(rounds.all { it.isSuperSet && it.totalRounds == 3 && it.type == SetPart.MAIN_PART })
        assertEquals("landscape/female/A.mp4", rounds[0].video)
        assertEquals(listOf(allowed, null), rounds.take(2).map { it.modificationPossibility })
        // The preview shows the changed round; the completed preview the set's own values.
        val preview = gym[3] as GymSetPreviewState
        val done = gym[9] as GymSetPreviewState
        assertEquals(app.getString(coach.zing.fitness.R.string.workout_superset), preview.name)
        assertEquals(listOf(10, 8, 10), preview.exercises[0].rounds.map { it.selectedIndex })
        assertEquals(listOf(false, true), listOf(preview.isCompletedSet, done.isCompletedSet))
        assertEquals(listOf(10, 10, 10), done.exercises[0].rounds.map { it.selectedIndex })
        assertEquals(listOf(1, 1, 0), done.progress.parts.map { it.completedPartsCount })
        // Each set opens with its set-complete page, stamped with the set's part; the first one gets ready.
        val opening = gym[0] as ExerciseState.SetCompleteState
        val mainOpening = gym[2] as ExerciseState.SetCompleteState
        assertEquals(ExerciseState.SetCompleteState.SetCompleteType.GET_READY, opening.type)
        assertEquals(warmup, mainOpening.completedPlan)
        assertEquals(SetPart.MAIN_PART, mainOpening.exerciseType)
        assertEquals(listOf(false, true, false), mainOpening.progress.parts.map { it.isCurrent })
        val finish = gym.last() as ExerciseState.FinishState
        assertEquals(Triple(true, 900, "Well done"), Triple(finish.withCooldown, finish.mainPartDuration, finish.text))
        // Weights are shown in the user's units.
        val imperial = builder.assemble(workout(Environment.GYM), profile(Measurement.UnitSystem.IMPERIAL), config(), sets, emptyMap(), emptyMap())
        val a0 = imperial.first { it.id == "exercise_A_0" } as GymExerciseState
        assertEquals(Measurement.UnitSystem.IMPERIAL, a0.roundState.selectedWeight!!.unit)
        assertEquals(44.09, a0.roundState.selectedWeight!!.value, 0.01)
        assertTrue(imperial.any { it.id == "exercise_X_0" })

        val home = WorkoutTimelineBuilder().assemble(workout(Environment.HOME), profile(Measurement.UnitSystem.METRIC), config(disabledSets = setOf("off")), sets, changes, emptyMap())
        assertEquals(listOf("next_set_warm", "exercise_jj_0", "next_set_main", "exercise_A_0", "exercise_B_0", "rest_main_0", "exercise_A_1", "exercise_B_1",
            "rest_main_1", "exercise_A_2", "rest_main_2", "next_set_cool", "exercise_st_0", "finish"), home.map { it.id })
        val homeA = home.filterIsInstance<HomeExerciseState>().filter { it.exercisePrimaryId == "A" }
        assertEquals(listOf(null, 45, null), homeA.map { it.exercise.time })
        assertEquals(listOf(WelcomeType.GET_READY, WelcomeType.NEXT), home.filterIsInstance<HomeExerciseState>().filter { it.round == 0 && it.plan == main }.map { it.welcomeType })
        assertEquals("portrait/female/A.mp4", homeA[0].video)
        // The rest after a set's last round already shows the next set's first round as current.
        val lastRest = home[10] as ExerciseState.RestState
        assertEquals(90, lastRest.time)
        assertEquals(4, lastRest.progress.parts.indexOfFirst { it.isCurrent })
        assertEquals(SetPart.MAIN_PART, lastRest.exerciseType)
        assertEquals(900, (home.last() as ExerciseState.FinishState).mainPartDuration)
    }

    /** The coach's notes for each page of the home player, in the voice of the user's gender. */
    @Test
    fun coachNotesCountDownIntroduceTheExerciseCallItsTimeOrRepsAndGiveWayOnTimeLeft() {
        val notes = ExerciseCoachNotes(listOf("tips/{coach_sex}/jj.m4a"), "main/{coach_sex}/jj.m4a", "names/{coach_sex}/jj.m4a")
        val warmup = WorkoutSet("warm", "w1", null, SetPart.WARMUP, 0, 30, 1, 0, listOf(exercise("jj", 1, time = 30, notes = notes)))
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 0, 45, 1, 0, listOf(exercise("A", 1, repeats = 12, notes = notes), exercise("B", 1, repeats = 11, index = 1)))
        val cool = WorkoutSet("cool", "w1", null, SetPart.COOL_DOWN, 0, null, 1, 0, listOf(exercise("st", 1, time = 40)))
        val pages = WorkoutTimelineBuilder().assemble(workout(Environment.HOME), profile(Measurement.UnitSystem.METRIC), config(), listOf(warmup, main, cool), emptyMap(), emptyMap())
        val mapper = CoachNotesMapper(CoachSoundLibrary())
        mapper.setGender(Gender.FEMALE)
        fun page(id: String) = pages.first { it.id == id }
        fun uri(note: app.coach2.CoachNote) = note.sound.localConfiguration!!.uri.toString()

        // A timed exercise: the countdown's start and end, the intro and its name, its time, the main tip 3 s in,
        // a tip at 10 s, a time-left call that gives way to any other note, and the last three seconds.
        val timed = mapper.mapToItems(page("exercise_jj_0"))
        val timeLeft = timed.single { it.priority == CoachPriority.SMALL }
        assertTrue(timeLeft.trigger == WorkoutState.WorkoutTick(10) || timeLeft.trigger == WorkoutState.WorkoutTick(5))
        assertTrue(uri(timeLeft), uri(timeLeft).startsWith("asset:///time_left/female/"))
        assertEquals(listOf<WorkoutState>(WorkoutState.Started, WorkoutState.Finished, WorkoutState.GetReady(8), WorkoutState.GetReady(5), WorkoutState.GetReady(0),
            WorkoutState.WorkoutTick(27), WorkoutState.WorkoutTick(10), timeLeft.trigger, WorkoutState.WorkoutTick(3), WorkoutState.WorkoutTick(2),
            WorkoutState.WorkoutTick(1), WorkoutState.GetReady(3), WorkoutState.GetReady(2), WorkoutState.GetReady(1), WorkoutState.StateChanged), timed.map { it.trigger })
        assertEquals(listOf("asset:///workout/workout_countdown_start.m4a", "asset:///workout/workout_countdown_finish.m4a"), timed.take(2).map(::uri))
        assertTrue(uri(timed[2]), uri(timed[2]).startsWith("asset:///intro/female/"))
        assertEquals(listOf("names/female/jj.m4a", "asset:///time/female/30_sec.m4a", "main/female/jj.m4a", "tips/female/jj.m4a"), timed.subList(3, 7).map(::uri))
        assertEquals("asset:///workout/swipe_sound.m4a", uri(timed.last()))

        // A rep exercise (A has a main tip but no time) calls its reps where a clip exists; 11 has none, so that note is left out.
        val reps = mapper.mapToItems(page("exercise_A_0"))
        assertEquals("asset:///reps/female/12_reps.m4a", uri(reps.single { it.trigger == WorkoutState.GetReady(0) }))
        assertTrue(mapper.mapToItems(page("exercise_B_0")).none { it.trigger == WorkoutState.GetReady(0) })
        // Rest calls its length (45 s has a clip, 30 s after the warm-up too); the cool-down opens with a cool-down line; the finish plays its audio.
        assertEquals("asset:///rest/female/rest_30_sec.m4a", uri(mapper.mapToItems(page("rest_warm_0")).first()))
        assertEquals(listOf<WorkoutState>(WorkoutState.RestStarted, WorkoutState.StateChanged), mapper.mapToItems(page("rest_main_0")).map { it.trigger })
        assertTrue(uri(mapper.mapToItems(page("next_set_cool")).first()).startsWith("asset:///cooldown/female/cooldown_"))
        assertEquals("finish/{coach_sex}/done.m4a", uri(mapper.mapToItems(page("finish")).first()))
        assertEquals(listOf<WorkoutState>(WorkoutState.StateChanged), mapper.mapToItems(page("next_set_main")).map { it.trigger })
    }

    /**
     * The modify-exercise dialog (SolneNo) of the gym player, opened over the page as the gym screen opens it and tapped:
     * it opens with the options the exercise allows, postpones the current exercise of a superset
     * behind the next one, refuses to postpone the workout's last set, removes an exercise after
     * the confirmation and opens the edit flow.
     */
    @Test
    fun modifyDialogPostponesRemovesAndEditsTheExerciseAndRefusesToPostponeTheLastSet() {
        val a = exercise("A", 2, repeats = 10, index = 0)
        val b = exercise("B", 2, repeats = 10, index = 1)
        val c = exercise("C", 1, repeats = 5)
        val sets = listOf(WorkoutSet("s1", "w1", null, SetPart.MAIN_PART, 15, 60, 2, 0, listOf(a, b)), WorkoutSet("s2", "w1", null, SetPart.MAIN_PART, 0, 60, 1, 0, listOf(c)))
        var session = config(currentSetId = "s1", currentExercisePrimaryId = "A")
        val calls = mutableListOf<String>()
        val written = mutableListOf<List<Any?>>()
        val workouts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkoutRepository::class.java)) { _, method, args ->
            when (method.name) {
                "archiveWorkout" -> sets
                "loadWorkoutById" -> workout(Environment.GYM)
                "replaceSets" -> { written += args.take(4); Unit }
                else -> Unit
            }
        } as WorkoutRepository
        val metrics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "refreshMetrics" -> listOf(ExerciseRoundProgress("A", "ex-A", "s1", 0, isCompleted = true))
                "loadPendingMetrics" -> session
                "updateMetricCount", "fetchMetric", "applyMetricChange" -> { calls += "${method.name} ${args.dropLast(1).joinToString(" ")}"; Unit }
                else -> Unit
            }
        } as MetricsRepository
        val changes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityRepository::class.java)) { _, method, _ ->
            if (method.name == "deleteActivity") emptyList<ExerciseChanges>() else Unit
        } as ActivityRepository
        val edits = mutableListOf<String>()
        val holder = SolneNoStateHolder()
        val model = SolneNoViewModel(
            object : ExerciseNavigationListener {
                override fun onEditExercise(exerciseIndex: Int, exerciseId: String, workoutId: String, setId: String, source: Destination) {
                    edits += "$exerciseIndex $exerciseId $workoutId $setId $source"
                }
            },
            WorkoutSessionUseCase(workouts, metrics, changes), WorkoutCustomizer(workouts, metrics), holder,
            ExerciseSetResolver(dispatcher, GetWorkoutByIdUseCase(workouts), GetWorkoutExerciseSetsUseCase(workouts)), ModifyExerciseEvents(dispatcher),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ZingTheme { Box(Modifier.fillMaxSize()) { SolneNo(model) } } }
        settle()
        fun open(exercise: Exercise, setId: String, modification: Modification = Modification(true, true, true)) {
            holder.state.value = ModifyExerciseState.Visible("w1", setId, ExerciseWithProgress(exercise, Progress.ACTIVE, modification), true,
                Destination.WORKOUT_DETAILS, AnalyticsScreen.EXERCISE_IN_PROGRESS)
            settle()
        }
        fun string(id: Int, vararg args: Any) = app.getString(id, *args)
        val replace = string(coach.zing.fitness.R.string.gym_day_modify_exercise_menu_replace)
        val postpone = string(coach.zing.fitness.R.string.gym_day_modify_exercise_menu_postpone)
        val delete = string(coach.zing.fitness.R.string.gym_day_modify_exercise_menu_delete)
        assertNull(model.uiState.value)
        assertFalse(shown().contains(postpone))

        // The menu offers what the exercise allows: here no replacing.
        open(a, "s1", Modification(isAllowed = false, isReorderAllowed = true, isRemovingAllowed = true))
        assertTrue(shown().containsAll(listOf(postpone, delete)))
        assertFalse(shown().contains(replace))
        // Postponing A, the superset's current exercise, moves B before it, starts B's first round and keeps A's done round.
        tap(postpone)
        assertEquals(ModifyExerciseState.Gone, holder.state.value)
        assertFalse(shown().contains(postpone))
        val (workoutId, postponed, rounds) = written.single()
        assertEquals("w1", workoutId)
        @Suppress("UNCHECKED_CAST") val reordered = postponed as List<WorkoutSet>
        assertEquals(listOf("B" to 0, "A" to 1), reordered[0].exercises.map { it.exercisePrimaryId to it.index })
        assertEquals(listOf("A" to 0, "B" to 0), (rounds as List<*>).map { (it as ExerciseRoundProgress).exercisePrimaryId to it.round })
        assertEquals(listOf("updateMetricCount B 0"), calls)

        // The workout's last set can't be postponed: nothing is written and the dialog closes.
        session = config(currentSetId = "s2", currentExercisePrimaryId = "C")
        open(c, "s2")
        tap(postpone)
        assertEquals(1, written.size)
        assertEquals(ModifyExerciseState.Gone, holder.state.value)

        // Removing asks first; confirmed, B leaves the superset and the removal is reported.
        session = config(currentSetId = "s1", currentExercisePrimaryId = "A")
        open(b, "s1")
        tap(delete)
        assertTrue(shown().contains(string(coach.zing.fitness.R.string.gym_day_modify_exercise_delete_alert_message, "Exercise B")))
        assertFalse(shown().contains(postpone))
        assertEquals(1, written.size)
        tap(string(coach.zing.fitness.R.string.gym_day_modify_exercise_delete_alert_delete))
        @Suppress("UNCHECKED_CAST") val afterRemoval = written.last()[1] as List<WorkoutSet>
        assertEquals(listOf(listOf("A"), listOf("C")), afterRemoval.map { set -> set.exercises.map { it.exercisePrimaryId } })
        assertEquals(ModifyExerciseState.Gone, holder.state.value)
        assertTrue(events.map { it.name() }.containsAll(listOf("WarningPrompt", "ExerciseRemoved")))

        // Replace opens the exercise's replace flow.
        open(c, "s2")
        tap(replace)
        assertEquals(listOf("0 ex-C w1 s2 WORKOUT_DETAILS"), edits)
        assertEquals(ModifyExerciseState.Gone, holder.state.value)
    }

    /**
     * The gym player's exercise page (job 74), driven as its screen drives it: it shows the
     * exercise's round, takes a change saved for its round, edits the round's reps and weight in
     * the round dialog (a result with no dialog open changes nothing), opens the modify menu, logs
     * the set from its Next up button and moves on to the next exercise; a later round starts
     * with its rest, which Next ends. The end-workout dialog reports each of its buttons to the
     * player.
     */
    @Test
    fun gymExercisePageLogsTheSetTakesRoundChangesRestsAndMovesOnAndTheEndDialogReportsEachChoice() {
        var contextUpdates = 0
        val sender = object : EventSender {
            override fun send(event: AnalyticsEvent) {}
            override fun updateContext(update: (analytics.context.AnalyticsContext) -> analytics.context.AnalyticsContext) { contextUpdates++ }
            override fun sendEvent() {}
        }
        val a = exercise("A", 3, repeats = 10, weight = Weight(20.0, Measurement.UnitSystem.METRIC), index = 0)
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 90, 3, 0, listOf(a, exercise("B", 2, repeats = 12, index = 1)))
        val pages = WorkoutSessionBuilder(WorkoutSetTitleFormatter(AndroidResourceProvider(app)))
            .assemble(workout(Environment.GYM), profile(Measurement.UnitSystem.METRIC), config(), listOf(main), emptyMap(), mapOf("A" to Modification(true, true, true)))
            // No video, so the page composes without the activity's player pool.
            .map { if (it is GymExerciseState) it.copy(video = "") else it }
        val snapshots = mutableListOf<ExerciseRoundProgress>()
        val metrics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeMetrics" -> MutableStateFlow(emptyList<ExerciseRoundProgress>())
                "loadPendingMetrics" -> null
                "storeMetricSnapshot" -> { snapshots += args[0] as ExerciseRoundProgress; Unit }
                else -> Unit
            }
        } as MetricsRepository
        val workouts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkoutRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeExerciseSets" -> flowOf(listOf(main))
                "deleteWorkout" -> a
                else -> Unit
            }
        } as WorkoutRepository
        val saved = MutableStateFlow<ExerciseChanges?>(null)
        val savedRounds = mutableListOf<ExerciseChanges>()
        val changes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeActivities" -> if (args[0] == "A" && args[1] == 0) saved else flowOf<ExerciseChanges>()
                "saveActivities" -> { @Suppress("UNCHECKED_CAST") savedRounds += args[0] as List<ExerciseChanges>; Unit }
                else -> Unit
            }
        } as ActivityRepository
        val resources = AndroidResourceProvider(app) as ResourceProvider
        val labels = UnitLabelMapper(resources)
        val queue = WorkoutQueue()
        val holder = SolneNoStateHolder()
        runBlocking { queue.loadStates(pages, pages.indexOfFirst { it.id == "exercise_A_0" }) }
        fun page(id: String) = GymWorkoutExerciseViewModel(pages.first { it.id == id } as GymExerciseState, queue, LifecycleManager(),
            TaskQueue(CoroutineScope(Dispatchers.Default)), WorkoutSyncUseCase(workouts, changes, metrics), VideoReadyCache(),
            ObserveExerciseChangesForExercise(changes), WorkoutUiStateMapper(RoundUiStateMapper(labels, resources), DialogUiStateMapper(labels)),
            RoundSummaryMapper(), WorkoutProgressSaver(metrics), WorkoutProgressTracker(RoundStatusCalculator(), ExerciseStatusCalculator(), metrics, workouts),
            WorkoutContextTracker(EventChannel(sender), dispatcher), ExerciseListSpotlight(app), GymExerciseMenuSpotlight(app),
            GymExerciseRepsWeightSpotlight(app), holder, WorkoutPauseTracker(metrics), ScopeProvider())
        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(5) }
        fun shownPage(id: String) = queue.statesFlow.value.first { it.id == id } as GymExerciseState

        val model = page("exercise_A_0")
        idle()
        val shown = model.exerciseState.value
        assertEquals(listOf("Exercise A", "Round", "1/3"), listOf(shown.exerciseName, shown.roundTitle, shown.roundCount))
        assertFalse(model.uiState.value.restOverlayVisible)
        // A change saved for this round replaces the page's reps and weight.
        saved.value = ExerciseChanges("A", "ex-A", "main", Weight(25.0, Measurement.UnitSystem.METRIC), null, 8, 0)
        idle()
        assertEquals(8, shownPage("exercise_A_0").roundState.selectedIndex)
        assertEquals(25.0, shownPage("exercise_A_0").roundState.selectedWeight!!.value, 0.0)

        // With no round dialog open a result changes nothing; from the open dialog it is saved for this round and the ones after it.
        model.applyExerciseResult(ChangeRoundDialogResult(null, 11, 59)); idle()
        assertTrue(savedRounds.isEmpty())
        model.onParamsClick(); idle()
        assertTrue(model.exerciseState.value.gymParamsDialogUiState.visible)
        model.applyExerciseResult(ChangeRoundDialogResult(null, 11, 59)); idle()
        assertFalse(model.exerciseState.value.gymParamsDialogUiState.visible)
        assertEquals(listOf(0, 1, 2), savedRounds.map { it.round })
        assertTrue(savedRounds.all { it.exercisePrimaryId == "A" && it.setId == "main" && it.reps == 12 && it.weight == Weight(30.0, Measurement.UnitSystem.METRIC) })

        // The menu opens the modify dialog on this exercise.
        model.openModifyDialog()
        val menu = holder.state.value as ModifyExerciseState.Visible
        assertEquals(listOf("w1", "main", "A"), listOf(menu.workoutId, menu.setId, menu.exerciseWithProgress.exercise.exercisePrimaryId))
        assertEquals(Destination.EXERCISE_IN_PROGRESS, menu.source)

        // Next up on the page logs the set: the round is saved as done and reported, and the superset moves on to its next exercise.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent { ZingTheme { GymWorkoutExerciseScreen(Modifier.fillMaxSize(), model) } }
        settle()
        assertTrue(shown().containsAll(listOf("Exercise A", app.getString(coach.zing.fitness.R.string.system_next_up))))
        tap(app.getString(coach.zing.fitness.R.string.system_next_up)); idle()
        val done = snapshots.last()
        assertEquals(listOf<Any?>("A", "main", 0, 8, true), listOf(done.exercisePrimaryId, done.setId, done.round, done.reps, done.isCompleted))
        assertEquals(25.0, done.weight!!.value, 0.0)
        assertTrue(names().contains("WorkoutExerciseComplete"))
        assertTrue(contextUpdates > 0)
        assertEquals("exercise_B_0", queue.currentId)

        // A later round opens with its rest; Next ends it.
        val second = page("exercise_A_1")
        idle()
        assertTrue(second.uiState.value.restOverlayVisible)
        assertEquals("Round 2/3", second.uiState.value.title)
        second.onExerciseFinished(); idle()
        assertFalse(second.uiState.value.restOverlayVisible)
        assertFalse(shownPage("exercise_A_1").restState.isRest)

        // The end-workout dialog: a tap on its title closes nothing; End finishes with the results, Continue goes on, End without saving finishes without them.
        val choices = mutableListOf<WorkoutFinishClickEvent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ZingTheme { WorkoutEndDialog(Modifier.fillMaxSize(), visible = true, onOptionSelected = { choices += it }) } }
        settle()
        tap(app.getString(coach.zing.fitness.R.string.workout_end_title))
        listOf(coach.zing.fitness.R.string.workout_end_positive, coach.zing.fitness.R.string.workout_end_negative, coach.zing.fitness.R.string.workout_end_neutral).forEach { tap(app.getString(it)) }
        assertEquals(listOf(WorkoutFinishClickEvent.Finish(true), WorkoutFinishClickEvent.Confirm, WorkoutFinishClickEvent.Finish(false)), choices)
    }

    /**
     * The home player's exercise page (job 73) for a rep exercise, which has no time and so no
     * timer: started, done and left forward, it saves its round as done with its reps and the
     * seconds it took.
     */
    @Test
    fun homeExercisePageOfARepExerciseSavesItsRoundWhenLeftForward() {
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 90, 1, 0, listOf(exercise("A", 1, repeats = 2), exercise("B", 1, repeats = 12, index = 1)))
        val pages = WorkoutTimelineBuilder().assemble(workout(Environment.HOME), profile(Measurement.UnitSystem.METRIC), config(), listOf(main), emptyMap(), emptyMap())
        val snapshots = mutableListOf<ExerciseRoundProgress>()
        val metrics = fake<MetricsRepository> { name, args ->
            if (name == "storeMetricSnapshot") snapshots += args[0] as ExerciseRoundProgress
            Unit
        }
        val workouts = fake<WorkoutRepository>()
        val callbacks = fake<RestStateCallbacks>()
        val queue = WorkoutQueue()
        val lifecycle = LifecycleManager()
        runBlocking { queue.loadStates(pages, pages.indexOfFirst { it.id == "exercise_A_0" }) }
        fun idle(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(100) }
        val page = WorkoutExerciseViewModel(pages.first { it.id == "exercise_A_0" } as HomeExerciseState, queue, lifecycle,
            WorkoutExerciseUiStateMapper(), VideoReadyCache(), WorkoutProgressSaver(metrics),
            WorkoutProgressTracker(RoundStatusCalculator(), ExerciseStatusCalculator(), metrics, workouts), callbacks, WorkoutPauseTracker(metrics), ScopeProvider())
        idle(200)

        // The page starts, the two reps take 2.5 s, and the swipe to the next page leaves it forward.
        lifecycle.dispatch(WorkoutPageLifecycle.Start("exercise_A_0"))
        idle(2_500)
        lifecycle.dispatch(WorkoutPageLifecycle.Exit("exercise_A_0"))
        idle(300)
        val done = snapshots.single()
        assertEquals(listOf<Any?>("A", "main", 0, 2, true), listOf(done.exercisePrimaryId, done.setId, done.round, done.reps, done.isCompleted))
        assertTrue("${done.duration}", done.duration!! >= 2)
    }

    /**
     * Both players' hosts (jobs 73 and 74) as DaggerAppComponent builds them, opening a paused
     * workout (job 76): each opens on the page the workout was left on, moves to the next page,
     * pauses behind its overlay and resumes; the gym host's exercise-list button opens the list
     * and reports the page it was opened from, and hides on the finish page. A workout resumed in
     * the middle of a set lands on the page its saved set state points at.
     */
    @Test
    fun playersOpenAPausedWorkoutWhereItWasLeftWalkAPageAndPauseAndResume() {
        val warmup = WorkoutSet("warm", "w1", null, SetPart.WARMUP, 0, null, 1, 0, listOf(exercise("jj", 1, time = 30)))
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 90, 2, 0, listOf(exercise("A", 2, repeats = 10), exercise("B", 2, repeats = 12, index = 1)))
        val cool = WorkoutSet("cool", "w1", null, SetPart.COOL_DOWN, 0, null, 1, 0, listOf(exercise("st", 1, time = 40)))
        val sets = listOf(warmup, main, cool)
        var environment = Environment.HOME
        val workouts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkoutRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "loadWorkoutById" -> workout(environment)
                "archiveWorkout" -> sets
                "observeExercises", "observeExerciseSets" -> flowOf(sets)
                "countWorkouts" -> 3
                else -> Unit
            }
        } as WorkoutRepository
        val cleared = mutableListOf<Any?>()
        val metrics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeMetrics" -> flowOf(emptyList<ExerciseRoundProgress>())
                "loadPendingMetrics" -> null
                "resetMetrics", "clearMetrics" -> emptyList<Any>()
                "findMetric" -> { cleared += args[0]; Unit }
                else -> Unit
            }
        } as MetricsRepository
        val exerciseChanges = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityRepository::class.java)) { _, method, _ ->
            if (method.name == "observeActivityEntries") flowOf(emptyList<ExerciseChanges>()) else Unit
        } as ActivityRepository
        val profiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "observeProfile" -> flowOf(profile(Measurement.UnitSystem.METRIC))
                "observeProfiles" -> flowOf(null)
                else -> Unit
            }
        } as ProfileRepository
        val resources = AndroidResourceProvider(app) as ResourceProvider
        val store = WorkoutStore(app)
        fun idle(ms: Long = 500) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(5) }
        fun leftOn(pageId: String, setState: WorkoutConfig.SetState? = null, setId: String? = null, exercise: String? = null) = runBlocking {
            store.saveWorkout(WorkoutConfig(workoutId = "w1", startTime = 1_000L, endTime = 0L, status = WorkoutStatus.STARTED, isCustom = false,
                currentWorkoutStateId = pageId, currentSetId = setId, currentSetState = setState, currentExercisePrimaryId = exercise, currentExerciseRound = 0,
                clientWorkoutId = "c1", disabledSets = emptySet(), manuallySkippedSets = emptySet()))
        }
        val queue = WorkoutQueue()
        val lifecycle = LifecycleManager()
        val pageEvents = mutableListOf<String>()
        val watcher = CoroutineScope(Dispatchers.Unconfined).launch {
            lifecycle.lifecycleStates().collect { pageEvents += "${it.javaClass.simpleName} ${it.stateId}" }
        }
        val dispatchers = AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined)
        val players = PlayerHolder(app, ExerciseVideoCache(CacheFactory(app), dispatchers))
        val callbacks = HomeWorkoutStateCallbacks()
        val flow = object : ExerciseFlowView {
            override fun openExerciseList() {}
            override fun openPaywallFromExercise() {}
        }
        val finish = FinishWorkoutUseCase(CalorieEstimator(), Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MeasurementStore::class.java)) { _, _, _ -> Unit } as MeasurementStore,
            metrics, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChallengeRepository::class.java)) { _, _, _ -> Unit } as ChallengeRepository,
            workouts, profiles, WorkoutPauseTracker(metrics), WorkoutProgressTimeFiller(metrics), PreferencesStoreAdapter(PreferencesDataStore(app)), VolumeCalculator(),
            WorkoutReporter(dispatcher, EventChannel(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EventSender::class.java)) { _, _, _ -> Unit } as EventSender)),
            VideoPreloadManager(app, ScopeProvider(), WorkoutDetailsSource(workouts, profiles)),
            workoutplan.loader.WorkoutPlanLoader(WorkoutPlanFetchUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SettingsStore::class.java)) { _, _, _ -> Unit } as SettingsStore, workouts),
                dispatcher, com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(), ScopeProvider()))
        val refresh = RefreshUseCase(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileStore::class.java)) { _, _, _ -> Unit } as ProfileStore)
        val tracker = WorkoutProgressTracker(RoundStatusCalculator(), ExerciseStatusCalculator(), metrics, workouts)
        fun handle(workoutId: String) = SavedStateHandle(mapOf("workout_id" to workoutId))

        // The home player, left on A's first round.
        leftOn("exercise_A_0")
        val home = HomeWorkoutViewModel(GetWorkoutExerciseSetsUseCase(workouts), GetWorkoutByIdUseCase(workouts), ObserveWorkoutById(workouts),
            GetWorkoutConfigUseCase(store), WorkoutTimelineBuilder(), callbacks,
            CoachPlayer(PlayerPool(app, CacheFactory(app).createDataSourceFactory("exercises_audio_cache")), queue, lifecycle, callbacks,
                CoachNotesMapper(CoachSoundLibrary()), ProfileFetcher(profiles), ScopeProvider(), dispatchers),
            WorkoutProgressClearer(metrics), queue, lifecycle, players, ProfileFlowCombiner(profiles), flow, StateUiMapper(resources),
            WarmupAdvancer(queue, metrics), finish, refresh, GetWorkoutNumberUseCase(workouts), WorkoutAnalytics(dispatcher), ScopeProvider(),
            handle("w1"), tracker, GetSetExerciseChangesUseCase(exerciseChanges), WorkoutPauseTracker(metrics), WorkoutObserver(workouts, ScopeProvider()))
        idle()
        assertEquals(listOf("next_set_warm", "exercise_jj_0", "next_set_main", "exercise_A_0", "exercise_B_0", "rest_main_0", "exercise_A_1", "exercise_B_1",
            "rest_main_1", "next_set_cool", "exercise_st_0", "finish"), home.exercisesState.value.map { it.id })
        assertEquals("exercise_A_0", queue.currentId)
        assertEquals(3, runBlocking { home.uiState.first() }.pageIndex)
        // The pager reports the page it opened on, then the swipe to the next one: the page left forward exits and stops, the next starts.
        home.onPageSelected(3)
        idle()
        home.onPageSelected(4)
        idle()
        assertEquals("exercise_B_0", queue.currentId)
        assertEquals(4, runBlocking { home.uiState.first() }.pageIndex)
        assertEquals(listOf("Start exercise_A_0", "Exit exercise_A_0", "Stop exercise_A_0", "Start exercise_B_0"),
            pageEvents.filter { it.endsWith("_A_0") || it.endsWith("_B_0") })
        assertEquals(listOf<Any?>("exercise_A_0", "exercise_B_0"), cleared)
        // Pausing shows the overlay and pauses the page; resuming hides it and plays the page again.
        home.pauseWithCallback()
        idle()
        assertTrue(runBlocking { home.uiState.first() }.pauseOverlayState.isVisible)
        assertEquals("Pause exercise_B_0", pageEvents.last())
        home.unpauseWorkout()
        idle()
        assertFalse(runBlocking { home.uiState.first() }.pauseOverlayState.isVisible)
        assertEquals("Play exercise_B_0", pageEvents.last())
        // The workout's last page reports the workout finished to the coach.
        val coachStates = mutableListOf<WorkoutState>()
        val coachWatcher = CoroutineScope(Dispatchers.Unconfined).launch { callbacks.workoutStates().collect { coachStates += it } }
        lifecycle.dispatch(WorkoutPageLifecycle.Finished("finish"))
        idle()
        assertEquals(listOf<WorkoutState>(WorkoutState.Finished), coachStates)
        coachWatcher.cancel()
        // A workout resumed in the middle of a set finds the saved exercise and round; a started set its first page, a completed one its last.
        val pages = home.exercisesState.value
        fun config(setState: WorkoutConfig.SetState?, status: WorkoutStatus = WorkoutStatus.STARTED) = WorkoutConfig(workoutId = "w1",
            startTime = 0L, endTime = 0L, status = status, isCustom = false, currentWorkoutStateId = "", currentSetId = "main", currentSetState = setState,
            currentExercisePrimaryId = "B", currentExerciseRound = 1, clientWorkoutId = "c1", disabledSets = emptySet(), manuallySkippedSets = emptySet())
        assertEquals(listOf("exercise_B_1", "exercise_A_0", "next_set_cool", "next_set_warm", "finish"), (listOf(WorkoutConfig.SetState.IN_PROGRESS, WorkoutConfig.SetState.STARTED,
            WorkoutConfig.SetState.COMPLETED, null).map { home.resolvePageIndex(pages, config(it)) } + home.resolvePageIndex(pages, config(null, WorkoutStatus.COMPLETED)))
            .map { pages[it].id })

        // The gym player, left on the superset's preview.
        environment = Environment.GYM
        leftOn("set_preview_main")
        val opened = mutableListOf<String>()
        val gym = GymWorkoutViewModel(GetWorkoutExerciseSetsUseCase(workouts), GetWorkoutByIdUseCase(workouts), ObserveWorkoutById(workouts),
            GetWorkoutConfigUseCase(store), WorkoutSessionBuilder(WorkoutSetTitleFormatter(resources)), WorkoutProgressClearer(metrics), ProfileFlowCombiner(profiles),
            queue, lifecycle, players, flow, StateUiMapper(resources), handle("w1"), ScopeProvider(), WorkoutAnalytics(dispatcher), finish, refresh,
            WarmupAdvancer(queue, metrics), GetWorkoutNumberUseCase(workouts), tracker, { workoutId -> opened += workoutId }, TaskQueue(ScopeProvider()),
            ExerciseListSpotlight(app), GetSetExerciseChangesUseCase(exerciseChanges), WorkoutAnalyticsTracker(dispatcher),
            WorkoutPauseTracker(metrics), WorkoutObserver(workouts, ScopeProvider()))
        idle()
        val gymPages = gym.exercisesState.value.map { it.id }
        assertEquals("set_preview_main", queue.currentId)
        assertEquals(gymPages.indexOf("set_preview_main"), runBlocking { gym.uiState.first() }.pageIndex)
        assertTrue(gym.state.value.isVisible)
        // The exercise list opens for this workout and reports the superset's preview as where it was opened.
        events.clear()
        gym.openExerciseList()
        assertEquals(listOf("w1"), opened)
        assertEquals(listOf("ButtonTap"), events.map { it.name() })
        assertEquals("SUPERSET_PREVIEW", events.single().properties()["screen"])
        gym.onPageSelected(gymPages.indexOf("set_preview_main"))
        idle()
        gym.onPageSelected(gymPages.indexOf("exercise_A_0"))
        idle()
        assertEquals("exercise_A_0", queue.currentId)
        gym.pauseWithCallback()
        idle()
        assertTrue(runBlocking { gym.uiState.first() }.pauseOverlayState.isVisible)
        assertEquals("Pause exercise_A_0", pageEvents.last())
        gym.unpauseWorkout()
        idle()
        assertFalse(runBlocking { gym.uiState.first() }.pauseOverlayState.isVisible)
        // On the finish page the exercise-list button goes away.
        gym.onPageSelected(gymPages.lastIndex)
        idle()
        assertFalse(gym.state.value.isVisible)
        // A set started on the gym opens on its preview; a set without one on the page getting ready for it.
        val gymStates = gym.exercisesState.value
        fun started(setId: String) = WorkoutConfig(workoutId = "w1", startTime = 0L, endTime = 0L, isCustom = false, currentWorkoutStateId = "", currentSetId = setId,
            currentSetState = WorkoutConfig.SetState.STARTED, clientWorkoutId = "c1", disabledSets = emptySet(), manuallySkippedSets = emptySet())
        assertEquals(listOf(gymPages.indexOf("set_preview_main"), gymPages.indexOf("next_set_warm")), listOf("main", "warm").map { gym.resolvePageIndex(gymStates, started(it)) })
        watcher.cancel()
    }

    /**
     * The home player's coach (job 73): once the pages are loaded it plays the current page's notes
     * as the page's timers report them, through the app's audio player pool; a time-left call gives
     * way to a tip already playing, and a note of another page's kind plays nothing.
     */
    @Test
    fun coachPlaysTheCurrentPagesNotesAsItsTimersReportThem() {
        val notes = ExerciseCoachNotes(listOf("tips/{coach_sex}/jj.m4a"), "main/{coach_sex}/jj.m4a", null)
        val warmup = WorkoutSet("warm", "w1", null, SetPart.WARMUP, 0, 30, 1, 0, listOf(exercise("jj", 1, time = 30, notes = notes)))
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 30, 2, 0, listOf(exercise("A", 2, repeats = 10)))
        val cool = WorkoutSet("cool", "w1", null, SetPart.COOL_DOWN, 0, null, 1, 0, listOf(exercise("st", 1, time = 40)))
        val pages = WorkoutTimelineBuilder().assemble(workout(Environment.HOME), profile(Measurement.UnitSystem.METRIC), config(), listOf(warmup, main, cool), emptyMap(), emptyMap())
        val profiles = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileRepository::class.java)) { _, method, _ ->
            if (method.name == "observeProfile") flowOf(profile(Measurement.UnitSystem.METRIC)) else Unit
        } as ProfileRepository
        val pool = ExerciseAudioCacheModule().createExercisesAudioCache(app, CacheFactory(app))
        val queue = WorkoutQueue()
        val lifecycle = LifecycleManager()
        val timers = HomeWorkoutStateCallbacks()
        val coach = CoachPlayer(pool, queue, lifecycle, timers, CoachNotesMapper(CoachSoundLibrary()), ProfileFetcher(profiles), ScopeProvider(),
            AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined))
        fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        fun playing() = pool.getCurrentMediaItems().map { it.localConfiguration!!.uri.toString() }
        coach.start()
        idle()
        // Before the pages are loaded there are no notes to play.
        timers.onExerciseStarted(); idle()
        assertEquals(emptyList<String>(), playing())

        runBlocking { queue.loadStates(pages, pages.indexOfFirst { it.id == "exercise_jj_0" }) }
        idle()
        timers.onExerciseStarted(); idle()
        assertEquals(listOf("asset:///workout/workout_countdown_start.m4a"), playing())
        // At 10 s left the tip plays in the user's voice; the time-left call, if it falls there too, gives way to it.
        timers.onExerciseTick(10); idle()
        assertTrue(playing().toString(), playing().contains("tips/female/jj.m4a"))
        assertTrue(playing().toString(), playing().none { it.contains("time_left") })
        // A rest's note belongs to rest pages: on an exercise page it plays nothing.
        lifecycle.dispatch(WorkoutPageLifecycle.Stop("exercise_jj_0")); idle()
        val before = playing()
        timers.onRestTick(3); idle()
        assertEquals(before, playing())
        // A rest page calls its rest by its length as its countdown starts.
        runBlocking { queue.loadStates(pages, pages.indexOfFirst { it.id == "rest_main_0" }) }
        idle()
        timers.onRestStopped(); idle()
        assertTrue(playing().toString(), playing().any { it.contains("rest_30_sec") })
        coach.release()
        idle()
    }

    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any? = { _, _ -> Unit }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args ?: emptyArray()) } as T

    /**
     * Reordering and supersets, through SupersetMoveHandler as the exercise list's model calls it:
     * a move inside a superset reorders it (the current exercise's slot restarts its count), a lone
     * exercise moved into a superset joins it and its old set goes, an exercise moved out of a
     * superset gets a set of its own after the warm-up, a lone exercise moved out moves its whole
     * set (the set now at the current one's place starts); a move naming no exercise changes nothing.
     */
    @Test
    fun supersetMovesReorderJoinSplitAndMoveSetsAndAMoveOfNoExerciseChangesNothing() {
        var stored = emptyList<WorkoutSet>()
        val saved = mutableListOf<List<Any?>>()
        val workouts = fake<WorkoutRepository> { name, args ->
            when (name) {
                "archiveWorkout" -> stored
                "replaceSets" -> { saved += args.toList().dropLast(1); Unit }
                else -> Unit
            }
        }
        var session: WorkoutConfig? = null
        val done = ExerciseRoundProgress("w", "ex-w", "warm", 0, isCompleted = true)
        val calls = mutableListOf<String>()
        val metrics = fake<MetricsRepository> { name, args ->
            when (name) {
                "loadPendingMetrics" -> session
                "refreshMetrics" -> listOf(done)
                "fetchMetric", "applyMetricChange" -> { calls += "$name ${args[0]}"; Unit }
                "updateMetricCount" -> { calls += "$name ${args[0]} ${args[1]}"; Unit }
                else -> Unit
            }
        }
        val changes = fake<ActivityRepository> { name, _ -> if (name == "deleteActivity") emptyList<ExerciseChanges>() else Unit }
        val handler = SupersetMoveHandler(workouts, ExerciseReorderUseCase(workouts, metrics),
            MoveExerciseHandler(workouts, metrics, changes), SplitExerciseHandler(workouts, metrics, changes),
            WorkoutReorderUseCase(workouts, metrics))
        fun set(id: String, type: SetPart, vararg ids: String) = WorkoutSet(id, "w1", null, type, 10, 60, 3, 0, ids.mapIndexed { i, e -> exercise(e, 3, index = i) })
        val sets = listOf(set("warm", SetPart.WARMUP, "w"), set("ss", SetPart.MAIN_PART, "a", "b", "c"), set("one", SetPart.MAIN_PART, "d"), set("two", SetPart.MAIN_PART, "e"))
        @Suppress("UNCHECKED_CAST")
        fun move(move: SupersetMove?): List<WorkoutSet>? {
            stored = sets; saved.clear(); calls.clear()
            runBlocking { handler.reorderSupersetExercise("w1", move) }
            return saved.singleOrNull()?.let { assertEquals("w1", it[0]); it[1] as List<WorkoutSet> }
        }
        fun List<WorkoutSet>.layout() = map { set -> set.id to set.exercises.map { "${it.exercisePrimaryId}${it.index}" } }

        // Inside the superset: A goes last; B, the current exercise, moves to A's slot, so C now holds it and restarts at 0.
        session = config(currentSetId = "ss", currentExercisePrimaryId = "b")
        assertEquals(listOf("warm" to listOf("w0"), "ss" to listOf("b0", "c1", "a2"), "one" to listOf("d0"), "two" to listOf("e0")),
            move(SupersetMove.MovedInsideSuperset("a", "ss", 2))!!.layout())
        assertEquals(listOf("updateMetricCount c 0"), calls)
        assertEquals(listOf(done, ExerciseRoundProgress("c", "ex-c", "ss", 0)), saved.single()[2])
        assertNull(saved.single()[3])

        // A lone exercise dragged into the superset joins it at its place and its own set goes.
        session = null
        assertEquals(listOf("warm" to listOf("w0"), "ss" to listOf("a0", "d1", "b2", "c3"), "two" to listOf("e0")),
            move(SupersetMove.MovedInsideSuperset("d", "ss", 1))!!.layout())

        // B dragged out of the superset to the first main position gets a set of its own after the warm-up.
        val split = move(SupersetMove.MovedOutsideSuperset("b", 0))!!
        assertEquals(listOf("w0", "b0", "a0 c1", "d0", "e0"), split.map { it.exercises.joinToString(" ") { e -> "${e.exercisePrimaryId}${e.index}" } })
        assertTrue(split[1].id !in sets.map { it.id })
        assertEquals("ss", split[2].id)

        // A lone exercise moved out moves its whole set; the set now where the current one was starts.
        session = config(currentSetId = "ss")
        assertEquals(listOf("warm", "two", "ss", "one"), move(SupersetMove.MovedOutsideSuperset("e", 0))!!.map { it.id })
        assertEquals(listOf("fetchMetric two", "applyMetricChange STARTED"), calls)

        // No move, or a move of an exercise the workout doesn't have, saves nothing.
        assertNull(move(null))
        assertNull(move(SupersetMove.MovedOutsideSuperset("nobody", 0)))

        // The move is reported with its positions among the main sets.
        management.ReorderingAnalytics(dispatcher)
            .trackReorder(Destination.WORKOUT_PREVIEW, "w1", sets, SupersetMove.MovedOutsideSuperset("b", 2))
        val props = events.single().properties()
        assertEquals("ExerciseOrderChange", events.single().name())
        assertEquals(listOf(0, 2, 3, "ss", true), listOf(props["original_position"], props["new_position"], props["positions_total_count"], props["moved_out_of_superset_id"], props["moved_out_of_superset"]))
    }

    /**
     * Workout results (job 78) opened on a finished workout, as its destination opens it: the model
     * reads the stored result by the route's id (resultId, isAfterWorkout) and gives the screen the
     * workout's name, time, figures and muscles; straight after the workout there is no close
     * control and Complete leaves the page, opened from history the close control does.
     */
    @Test
    fun theResultsModelShowsAFinishedGymWorkoutAndClosesOneOpenedFromHistory() {
        val db = Room.inMemoryDatabaseBuilder(app, ZingDatabase::class.java).allowMainThreadQueries().build()
        try {
            val results = WorkoutResultRepository(db.getNoteDao(), WorkoutResultMapper(MuscleLoadMapper()))
            val start = LocalDateTime.of(2026, 12, 15, 18, 0)
            val result = WorkoutResult("result-1", WorkoutResultData("w1", 1, Environment.GYM, WorkoutType.REGULAR, false, "strength", "full body",
                listOf(MuscleGroup.CHEST), emptyList(), 5f), HealthData(250f, 1200f), WorkoutResultSettings(start, start.plusMinutes(30), 1800), MuscleLoad.default)
            runBlocking {
                results.saveMeasurements(listOf(result))
                results.removeMeasurements(listOf(WorkoutSetResult("result-1", "w1", "set-1", "ex-p1", "p1", 2,
                    listOf(WorkoutSetResultRoundData(10, 40.0, 30, true), WorkoutSetResultRoundData(8, 40.0, 30, false)))))
            }
            val sets = listOf(WorkoutSet("set-1", "w1", null, SetPart.MAIN_PART, 0, 60, 3, 0, listOf(exercise("p1", 2))))
            val workouts = fake<WorkoutRepository> { name, _ ->
                when (name) {
                    "archiveWorkout" -> sets
                    "loadWorkoutById" -> workout(Environment.GYM)
                    else -> Unit
                }
            }
            val profiles = fake<ProfileRepository> { name, _ ->
                when (name) {
                    "observeProfile" -> flowOf(profile(Measurement.UnitSystem.METRIC))
                    "observeProfiles" -> flowOf(null)
                    else -> Unit
                }
            }
            val exits = mutableListOf<String>()
            val resources = AndroidResourceProvider(app) as ResourceProvider
            val labels = UnitLabelMapper(resources)
            fun open(afterWorkout: Boolean): WorkoutResultsViewModel {
                return WorkoutResultsViewModel(DeleteSessionById(results), GetWorkoutResultUseCase(results),
                    MuscleMapUseCase(MuscleDiagramLoader(app, AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined),
                        MuscleColorMapper(), svg.parser.SvgVectorParser())),
                    GetWorkoutExerciseSetsUseCase(workouts), GetWorkoutByIdUseCase(workouts), ProfileFetcher(profiles), ProfileFlowCombiner(profiles),
                    object : WorkoutResultsCallbacks {
                        override fun onFinish() { exits += "finish" }
                        override fun onDone() { exits += "done" }
                    },
                    WorkoutSummaryMapper(CalorieEstimator(), WorkoutSetTitleFormatter(resources)),
                    ResultsUiStateMapper(mapper.MuscleNameFormatter(resources), mapper.ExerciseUnitsFormatter(labels), labels, resources, RoundUiStateMapper(labels, resources)),
                    androidx.lifecycle.SavedStateHandle(mapOf("resultId" to "result-1", "isAfterWorkout" to afterWorkout)))
            }
            fun shown(model: WorkoutResultsViewModel) = await {
                while (model.uiState.value?.header?.title.isNullOrEmpty()) kotlinx.coroutines.delay(10)
                model.uiState.value!!
            }

            // Straight after the workout: the workout's name, time and figures (a gym workout's lifted weight), no close control.
            val afterWorkout = open(afterWorkout = true)
            val header = shown(afterWorkout).header
            assertEquals(listOf("Full Body", "30:00", "1200", "Weight Lifted, kg", "162", "Calories"),
                listOf(header.title, header.time, header.leftBlock.title, header.leftBlock.caption, header.rightBlock.title, header.rightBlock.caption))
            assertFalse(header.hasCloseButton)
            assertEquals("Chest", shown(afterWorkout).muscles.primaryMuscles)
            // Opened from history: the close control, which leaves the page as finished.
            val fromHistory = open(afterWorkout = false)
            assertTrue(shown(fromHistory).header.hasCloseButton)
            fromHistory.onFinishClicked()
            assertEquals(listOf("finish"), exits)
        } finally {
            db.close()
        }
    }

    /**
     * The finish page (the last page of both players): its Start event (the host opening the page)
     * shows the coach's words in two halves, starts finishing the workout (on the app's scope, where
     * the finish use case runs) and, 5 s on, tells the player the workout is done; the main part's
     * end is logged here only when there is no cool-down.
     */
    @Test
    fun theFinishPageShowsTheCoachsWordsAndEndsTheWorkoutFiveSecondsOn() {
        val metrics = fake<MetricsRepository> { name, args ->
            when (name) {
                "loadPendingMetrics", "countMetrics" -> null
                "clearMetrics", "resetMetrics" -> emptyList<Any>()
                else -> Unit
            }
        }
        val workouts = fake<WorkoutRepository>()
        val profiles = fake<ProfileRepository>()
        val sender = object : EventSender {
            override fun send(event: AnalyticsEvent) {}
            override fun updateContext(update: (analytics.context.AnalyticsContext) -> analytics.context.AnalyticsContext) {}
            override fun sendEvent() {}
        }
        val finish = FinishWorkoutUseCase(CalorieEstimator(), fake<MeasurementStore>(), metrics, fake<repository.ChallengeRepository>(),
            workouts, profiles, WorkoutPauseTracker(metrics), WorkoutProgressTimeFiller(metrics), fake<SessionDao>(), workout.VolumeCalculator(),
            WorkoutReporter(dispatcher, EventChannel(sender)),
            coach.zing.fitness.workout.domain.video.VideoPreloadManager(app, ScopeProvider(), WorkoutDetailsSource(workouts, profiles)),
            workoutplan.loader.WorkoutPlanLoader(WorkoutPlanFetchUseCase(fake<SettingsStore>(), workouts), dispatcher,
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(), ScopeProvider()))
        val said = mutableListOf<String>()
        val stateCallbacks = object : RestStateCallbacks {
            override fun onExerciseStarted() {}
            override fun onExerciseTick(time: Int) {}
            override fun onExerciseFinished() {}
            override fun onCountdownTick(timeLeft: Int) {}
            override fun onRestTick(counter: Int) {}
            override fun onRestStopped() {}
            override fun onStop() {}
            override fun onFinishStarted() { said += "finish started" }
        }
        fun idle(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); Thread.sleep(2) }
        fun page(withCooldown: Boolean): Pair<coach.zing.fitness.presentation.finish.WorkoutFinishViewModel, LifecycleManager> {
            val state = ExerciseState.FinishState(withCooldown = withCooldown, mainPartDuration = 600, text = "Well done today", video = "", audio = "")
            val queue = WorkoutQueue()
            runBlocking { queue.loadStates(listOf(state), 0) }
            val lifecycle = LifecycleManager()
            return coach.zing.fitness.presentation.finish.WorkoutFinishViewModel(state, queue, lifecycle, stateCallbacks, finish,
                RefreshUseCase(fake<ProfileStore>()),
                object : ExerciseFlowView {
                    override fun openExerciseList() {}
                    override fun openPaywallFromExercise() {}
                    override fun onWorkoutDone() { said += "workout done" }
                },
                workout.finish.WorkoutFinishUiMapper(), WorkoutAnalytics(dispatcher), VideoReadyCache(), WorkoutPauseTracker(metrics), ScopeProvider()) to lifecycle
        }

        val (model, lifecycle) = page(withCooldown = false)
        idle(100)
        assertFalse(runBlocking { model.uiState.first() }.isStarted)
        lifecycle.dispatch(WorkoutPageLifecycle.Start("finish"))
        idle(300)
        val shown = runBlocking { model.uiState.first() }
        assertEquals(Triple(true, "Well done", "today"), Triple(shown.isStarted, shown.leftText, shown.rightText))
        assertEquals(listOf("finish started"), said)
        assertEquals(1, names().count { it == "WorkoutMainPartComplete" })
        idle(6_500)
        assertEquals(listOf("finish started", "workout done"), said)

        // With a cool-down the end was logged when the main part ended, not here.
        val (cooled, cooledLifecycle) = page(withCooldown = true)
        idle(100)
        cooledLifecycle.dispatch(WorkoutPageLifecycle.Start("finish"))
        idle(300)
        assertTrue(runBlocking { cooled.uiState.first() }.isStarted)
        assertEquals(1, names().count { it == "WorkoutMainPartComplete" })
    }

    /**
     * Finishing a workout with results saves its result with the number of exercises that had a
     * completed round.
     */
    @Test
    fun finishingAWorkoutCountsEveryExerciseWithACompletedRound() {
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 90, 1, 0, listOf(exercise("A", 1, repeats = 10, index = 0), exercise("B", 1, repeats = 12, index = 1)))
        val metrics = fake<MetricsRepository> { name, _ ->
            when (name) {
                "loadPendingMetrics" -> config(currentSetId = "main")
                "refreshMetrics" -> listOf(ExerciseRoundProgress("A", "ex-A", "main", 0, isCompleted = true), ExerciseRoundProgress("B", "ex-B", "main", 0, isCompleted = true))
                "resetMetrics" -> emptyList<Any>()
                "countMetrics", "removeMetrics" -> null
                else -> Unit
            }
        }
        val workouts = fake<WorkoutRepository> { name, _ ->
            when (name) {
                "archiveWorkout" -> listOf(main)
                "loadWorkoutById" -> workout(Environment.GYM)
                "countWorkouts" -> 1
                else -> Unit
            }
        }
        val profiles = fake<ProfileRepository> { name, _ -> if (name == "observeProfile") flowOf(profile(Measurement.UnitSystem.METRIC)) else Unit }
        val saved = mutableListOf<Any?>()
        val finish = FinishWorkoutUseCase(CalorieEstimator(), fake<MeasurementStore> { name, args -> if (name == "saveMeasurements") saved.addAll(args[0] as List<*>); Unit },
            metrics, fake<repository.ChallengeRepository>(), workouts, profiles, WorkoutPauseTracker(metrics), WorkoutProgressTimeFiller(metrics),
            fake<SessionDao> { _, _ -> null }, VolumeCalculator(), WorkoutReporter(dispatcher, EventChannel(fake<EventSender>())),
            VideoPreloadManager(app, ScopeProvider(), WorkoutDetailsSource(workouts, profiles)),
            workoutplan.loader.WorkoutPlanLoader(WorkoutPlanFetchUseCase(fake<SettingsStore>(), workouts), dispatcher,
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance(), ScopeProvider()))
        runBlocking { finish.sendWorkoutProgress(results = true, workoutStatus = WorkoutStatus.COMPLETED) }
        assertEquals(2, (saved.single() as WorkoutResult).data.exercisesCount)
    }

    /**
     * During a workout, an exercise of a set the user turned off can still be removed: the set
     * goes from the stored workout and the current exercise stays.
     */
    @Test
    fun removingAnExerciseOfATurnedOffSetDuringTheWorkoutRemovesIt() {
        val sets = listOf(WorkoutSet("s1", "w1", null, SetPart.MAIN_PART, 0, 60, 2, 0, listOf(exercise("A", 2, repeats = 10))),
            WorkoutSet("s2", "w1", null, SetPart.MAIN_PART, 0, 60, 1, 0, listOf(exercise("C", 1, repeats = 5))))
        val written = mutableListOf<Any?>()
        val workouts = fake<WorkoutRepository> { name, args ->
            when (name) {
                "archiveWorkout" -> sets
                "replaceSets" -> { written += args[1]; Unit }
                else -> Unit
            }
        }
        val metrics = fake<MetricsRepository> { name, _ ->
            when (name) {
                "refreshMetrics" -> emptyList<ExerciseRoundProgress>()
                "loadPendingMetrics" -> config(currentSetId = "s1", currentExercisePrimaryId = "A", disabledSets = setOf("s2"))
                else -> Unit
            }
        }
        val changes = fake<ActivityRepository> { name, _ -> if (name == "deleteActivity") emptyList<ExerciseChanges>() else Unit }
        runBlocking { WorkoutSessionUseCase(workouts, metrics, changes).refreshWorkout("w1", "C") }
        assertEquals(listOf(listOf("A")), (written.single() as List<*>).map { set -> (set as WorkoutSet).exercises.map { it.exercisePrimaryId } })
    }

    /**
     * The gym player's set preview (job 74), driven as its screen drives it: it shows the set's
     * exercises and rounds and counts the rest down once the page starts; a round's reps and weight
     * are changed in the round dialog (a round of an exercise the set doesn't hold opens nothing)
     * and saved for that round and the ones after it, which the preview then shows; a round is
     * added; the exercise's edit and menu open the edit flow and the modify dialog; starting the set
     * reports the rest and the set, records the set's start and moves on to its first exercise. The
     * completed preview of a one-exercise set with weights asks for the effort (weight
     * personalization) before it moves on, and then records the set's end.
     */
    @Test
    fun gymSetPreviewCountsTheRestDownChangesARoundAndStartsTheSet() {
        val analytics = WorkoutAnalytics(dispatcher)
        val a = exercise("A", 3, repeats = 10, weight = Weight(20.0, Measurement.UnitSystem.METRIC), index = 0)
        val b = exercise("B", 2, repeats = 12, index = 1)
        val c = exercise("C", 2, repeats = 8, weight = Weight(40.0, Measurement.UnitSystem.METRIC))
        val main = WorkoutSet("main", "w1", null, SetPart.MAIN_PART, 15, 90, 3, 0, listOf(a, b))
        val single = WorkoutSet("single", "w1", null, SetPart.MAIN_PART, 0, 60, 2, 0, listOf(c))
        val pages = WorkoutSessionBuilder(WorkoutSetTitleFormatter(AndroidResourceProvider(app)))
            .assemble(workout(Environment.GYM), profile(Measurement.UnitSystem.METRIC), config(), listOf(main, single), emptyMap(), emptyMap())
        val durations = mutableListOf<List<*>>()
        val metrics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeMetrics" -> MutableStateFlow(emptyList<ExerciseRoundProgress>())
                "loadPendingMetrics" -> null
                "clearMetrics", "resetMetrics" -> durations.lastOrNull() ?: emptyList<Any>()
                "uploadMetrics" -> { durations += args[0] as List<*>; Unit }
                else -> Unit
            }
        } as MetricsRepository
        // The store holds the sets' exercises; a round added to one counts in its rounds.
        val exercises = MutableStateFlow(listOf(a, b, c))
        val added = mutableListOf<ExerciseChanges>()
        val workouts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WorkoutRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeWorkout" -> exercises.map { all -> all.filter { e -> (if (args[0] == "single") listOf("C") else listOf("A", "B")).contains(e.exercisePrimaryId) } }
                "observeExerciseSets" -> flowOf(listOf(main, single))
                "deleteWorkout" -> exercises.value.first { it.exercisePrimaryId == args[0] }
                "updateExercise" -> {
                    added += args[1] as ExerciseChanges
                    exercises.value = exercises.value.map { if (it.exercisePrimaryId == args[0]) it.copy(rounds = it.rounds + 1) else it }
                    Unit
                }
                else -> Unit
            }
        } as WorkoutRepository
        val saved = MutableStateFlow(emptyList<ExerciseChanges>())
        val changes = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActivityRepository::class.java)) { _, method, args ->
            when (method.name) {
                "observeActivityEntries" -> saved.map { all -> all.filter { it.setId == args[0] } }
                "observeActivity" -> flowOf(emptyList<ExerciseChanges>())
                "saveActivities" -> { @Suppress("UNCHECKED_CAST") val rounds = args[0] as List<ExerciseChanges>
                    saved.value = saved.value.filterNot { old -> rounds.any { it.exercisePrimaryId == old.exercisePrimaryId && it.round == old.round } } + rounds; Unit }
                else -> Unit
            }
        } as ActivityRepository
        val resources = AndroidResourceProvider(app) as ResourceProvider
        val labels = UnitLabelMapper(resources)
        val queue = WorkoutQueue()
        val lifecycle = LifecycleManager()
        val holder = SolneNoStateHolder()
        val opened = mutableListOf<String>()
        val progress = WorkoutProgressTracker(RoundStatusCalculator(), ExerciseStatusCalculator(), metrics, workouts)
        fun page(id: String): WorkoutSetPreviewViewModel {
            runBlocking { queue.loadStates(pages, pages.indexOfFirst { it.id == id }) }
            return WorkoutSetPreviewViewModel(pages.first { it.id == id } as GymSetPreviewState, queue, lifecycle,
                TaskQueue(CoroutineScope(Dispatchers.Default)), WorkoutSyncUseCase(workouts, changes, metrics), WorkoutSyncer(changes, workouts, metrics),
                WorkoutSessionStarter(workouts, changes, metrics), ObserveSetById(workouts), progress, ObserveExerciseChangesBySet(changes), progress,
                analytics, RoundStateMapper(resources, RoundUiStateMapper(labels, resources), DialogUiStateMapper(labels)), SetPreviewReplaceSpotlight(app),
                SetPreviewRepsWeightSpotlight(app), ExerciseListSpotlight(app), holder,
                object : SetPreviewNavigation {
                    override fun openSet(exerciseIndex: Int, workoutId: String, setId: String, source: Destination) { opened += "$exerciseIndex $workoutId $setId $source" }
                },
                ProgressRecorder(metrics), WorkoutProgressTimeFiller(metrics), WorkoutPauseTracker(metrics), ScopeProvider())
        }
        fun idle(ms: Long = 1000) = repeat((ms / 50).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); Thread.sleep(5) }
        fun reps(model: WorkoutSetPreviewViewModel, exercise: Int) =
            model.uiState.value.exercises.exercises[exercise].rounds.map { (it as RoundUIState).reps?.value }

        val model = page("set_preview_main")
        idle()
        assertEquals(listOf("Exercise A", "Exercise B"), model.uiState.value.exercises.exercises.map { it.name })
        assertEquals(listOf("10", "10", "10"), reps(model, 0))
        assertEquals(listOf("12", "12"), reps(model, 1))
        assertEquals("01:30", model.headerUiState.value.restTime)
        // The page's start counts the rest down and reports it.
        lifecycle.dispatch(WorkoutPageLifecycle.Start("set_preview_main"))
        idle(2100)
        assertTrue(model.headerUiState.value.restTime, model.headerUiState.value.restTime < "01:30")
        assertEquals(listOf("WorkoutRestStart"), names())

        // A round of an exercise the set doesn't hold opens no dialog; A's second round opens it on its reps.
        model.onRoundClicked("X", 0); idle(200)
        assertFalse(model.uiState.value.changeParamsDialog.visible)
        model.onRoundClicked("A", 1); idle(200)
        assertTrue(model.uiState.value.changeParamsDialog.visible)
        assertEquals(9, model.uiState.value.changeParamsDialog.repsIndex)
        // 12 reps at 30 kg are saved for that round and the one after it, and the preview shows them.
        model.onDurationPicked(ChangeRoundDialogResult(null, 11, 59)); idle()
        assertFalse(model.uiState.value.changeParamsDialog.visible)
        assertEquals(listOf(1, 2), saved.value.map { it.round })
        assertTrue(saved.value.all { it.exercisePrimaryId == "A" && it.setId == "main" && it.reps == 12 && it.weight == Weight(30.0, Measurement.UnitSystem.METRIC) })
        assertEquals(listOf("10", "12", "12"), reps(model, 0))
        // A round added to B repeats its last values.
        model.onSetClicked("B"); idle()
        assertEquals(listOf(ExerciseChanges("B", "ex-B", "main", null, null, 12, 2)), added)
        assertEquals(listOf("12", "12", "12"), reps(model, 1))

        // B's name opens its edit flow; its menu the modify dialog, as a superset's preview.
        model.onExerciseEditRequested("B"); idle(200)
        assertEquals(listOf("1 w1 main BEFORE_NEXT_BLOCK"), opened)
        model.onExerciseModifyRequested("B"); idle(200)
        val menu = holder.state.value as ModifyExerciseState.Visible
        assertEquals(listOf<Any>("main", "B", Destination.BEFORE_NEXT_BLOCK, AnalyticsScreen.SUPERSET_PREVIEW),
            listOf(menu.setId, menu.exerciseWithProgress.exercise.exercisePrimaryId, menu.source, menu.screenName))

        // Starting the set reports the rest and the set, records its start and moves on with the changed rounds.
        model.onNotifyRoundsChanged(); idle()
        assertEquals(listOf("WorkoutRestStart", "WorkoutRestComplete", "WorkoutBlockStart"), names())
        assertEquals(listOf("main"), durations.last().map { (it as SetDuration).setId })
        assertEquals(null, (durations.last().single() as SetDuration).end)
        assertEquals("exercise_A_0", queue.currentId)
        val started = queue.statesFlow.value.first { it.id == "set_preview_main" } as GymSetPreviewState
        assertEquals(listOf(10, 12, 12), started.exercises[0].rounds.map { it.selectedIndex })

        // The completed preview of the one-exercise set with weights asks for the effort before it moves on,
        // then records the set's end and reports the set done.
        val completed = page("set_completed_single")
        idle()
        completed.onNotifyRoundsChanged(); idle()
        assertTrue(completed.uiState.value.prireRix)
        assertEquals("set_completed_single", queue.currentId)
        events.clear()
        completed.onPauseRequested(); idle()
        assertFalse(completed.uiState.value.prireRix)
        assertEquals(listOf("WorkoutRestComplete", "WorkoutBlockComplete"), names())
        assertTrue(durations.last().none { (it as SetDuration).setId == "single" })
        assertTrue(queue.currentId != "set_completed_single")
    }
}
