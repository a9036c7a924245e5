package session

import android.app.Application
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
import stubs.server.StubServer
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

/** The workout session's jobs: the video preloading worker, workout feedback, the gym pages (weight personalization, rest, set complete). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkoutSessionTest {
    private val server = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop()

    /** The worker factory the app gives WorkManager, with the preloader worker registered as DaggerAppComponent does. */
    private fun workManager(videoCache: ExerciseVideoCache, ready: VideoReadyCache): WorkManager {
        fun preloader(source: androidx.media3.datasource.cache.CacheDataSource, dispatcher: kotlinx.coroutines.CoroutineDispatcher) =
            VideoPreloader(app, ready, source, dispatcher, CreateVideoThumbnailUseCase(app), CacheVideoUseCase())
        val workers = LinkedHashMap<String, Provider<*>>()
        workers[WorkoutVideosPreloaderWorker::class.java.name] = Provider<WorkerProvider> {
            WorkerProvider { context, params ->
                WorkoutVideosPreloaderWorker(
                    context, params,
                    preloader(videoCache.dataSource, videoCache.readDispatcher),
                    preloader(videoCache.backupDataSource, videoCache.writeDispatcher),
                )
            }
        }
        val factory: WorkerFactory = WorkerFactoryBinder.provideFactory(workers)
        WorkManager.initialize(app, Configuration.Builder().setWorkerFactory(factory).build())
        return WorkManager.getInstance(app)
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
    fun preloadWorkerCachesPortraitAndLandscapeVideosThroughTheAppWorkerFactoryAndFailsWithoutItsLists() {
        val videoCache = ExerciseVideoCache(CacheFactory(app), AppDispatchers(Dispatchers.Default, Dispatchers.IO, Dispatchers.Main, Dispatchers.Unconfined))
        val ready = VideoReadyCache()
        val workManager = workManager(videoCache, ready)
        val media = server.baseUrl + "media/video/"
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
        val events = mutableListOf<AnalyticsEvent>()
        val tracker = object : AnalyticsTracker {
            override val id = "test"
            override fun track(event: AnalyticsEvent) { events += event }
        }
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
            EventDispatcher(emptySet(), tracker, false),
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
        val events = mutableListOf<AnalyticsEvent>()
        val tracker = object : AnalyticsTracker {
            override val id = "test"
            override fun track(event: AnalyticsEvent) { events += event }
        }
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
            ExertionAnalytics(EventDispatcher(emptySet(), tracker, false)), TaskQueue(CoroutineScope(Dispatchers.Unconfined)), PrireRixSpotlight(app))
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
        val events = mutableListOf<String>()
        val tracker = object : AnalyticsTracker {
            override val id = "test"
            override fun track(event: AnalyticsEvent) { events += event.name() }
        }
        val analytics = WorkoutAnalytics(EventDispatcher(emptySet(), tracker, false))
        val saved = mutableListOf<Any?>()
        val metrics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MetricsRepository::class.java)) { _, method, args ->
            when (method.name) {
                "applyMetricChange" -> { saved += args[0]; Unit }
                "clearMetrics", "resetMetrics" -> emptyList<Any>()
                else -> Unit
            }
        } as MetricsRepository
        val callbacks = mutableListOf<String>()
        val stateCallbacks = object : RestStateCallbacks {
            override fun onExerciseStarted() {}
            override fun onExerciseTick(time: Int) {}
            override fun onExerciseFinished() {}
            override fun onRestTick(timeLeft: Int) {}
            override fun onCountdownTick(counter: Int) { callbacks += "tick $counter" }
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
        // The rest page counts down once its Stop event comes; extra time restarts the count from what was left plus 10 s.
        lifecycle.dispatch(WorkoutPageLifecycle.Stop("rest_1"))
        idle(1100)
        assertEquals(listOf("rest stopped", "tick 2", "tick 1"), callbacks)
        restModel.addRestTime()
        idle(200)
        assertEquals("11", runBlocking { restModel.mappedState.first() }.time)
        assertEquals("rest_1", queue.currentId)
        // When the count is over, the workout moves on to the set-complete page, which saves its set as completed.
        idle(12_500)
        assertEquals(complete.id, queue.currentId)
        assertEquals(listOf(WorkoutConfig.SetState.COMPLETED), saved)
        assertEquals(listOf("WorkoutRestStart"), events)
        // Its Stop event reports the main part done and the cool-down begun, and moves on to the finish after 2 s.
        lifecycle.dispatch(WorkoutPageLifecycle.Stop(complete.id))
        idle(300)
        assertEquals("set stopped", callbacks.last())
        assertFalse(runBlocking { completeModel.uiState.first() }.isPaused)
        assertEquals(listOf("WorkoutRestStart", "WorkoutMainPartComplete", "WorkoutCoolDownStart"), events)
        idle(3_500)
        assertEquals("finish", queue.currentId)
    }
}
