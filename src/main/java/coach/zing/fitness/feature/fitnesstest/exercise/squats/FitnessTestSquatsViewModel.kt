/*
 * Squat-specific fitness test logic built on the shared FitnessTestViewModel. The constructor
 * fixes the squat audio pack, the squat resources and a squat-scoped analytics reporter, and
 * passes the other dependencies through unchanged. On creation it opens a workout session, then
 * loads the latest result config, stores its name in userName and logs a benchmark start. Pose
 * tracker updates arrive through onTrackerUpdate, and handleEvent routes them into the base
 * class's progress and rep-count updates. After a result is submitted, it waits two seconds and
 * then navigates to the squat rest route.
 */
package coach.zing.fitness.feature.fitnesstest.exercise.squats

import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.model.FitnessTestExercise
import app.analytics.model.AnalyticsScreen as ScreenName
import app.audio2.ExercisePack as AudioExercise
import app.audio2.FeedbackAudioPlayer
import app.coroutines.exceptionHandler
import app.exercise3.ExerciseVideoMapper
import app.fitnesstest.routes.LandeLioRoute2
import app.navigation.Navigator
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.reps.RepCounter
import app.telrovan.WorkoutEvent
import app.usecase.CreateSessionUseCase
import app.usecase.GetLatestUseCase
import app.usecase.SaveItemUseCase
import analytics.base.FitnessTestAnalytics
import analytics.core.EventDispatcher
import fitness.FitnessTestReporter
import fitness.state.ExerciseTestType as ExerciseKind
import fitnesstest.exercise.common.FitnessTestViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.nav.PermissionNavigator
import posedetector.models.NamedItem
import java.util.concurrent.ExecutorService
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestSquatsViewModel(
    humanPoseObserver: PoseResultDispatcher,
    poseLandmarkerManager: PoseLandmarkerManager,
    executorService: ExecutorService,
    audioPlayer: FeedbackAudioPlayer,
    navigator: Navigator,
    telroVanTracker: RepCounter,
    getProfileUseCase: ProfileFetcher,
    fitnessTestLostPermissionResolver: PermissionNavigator,
    getFitnessTestResultConfigUseCase: GetLatestUseCase,
    saveFitnessTestExerciseResultUseCase: SaveItemUseCase,
    createFitnessTestWorkoutResultUseCase: CreateSessionUseCase,
    mapper: ExerciseVideoMapper,
    analytics: EventDispatcher,
    benchmarkAnalytics: FitnessTestAnalytics,
) : FitnessTestViewModel(
    humanPoseObserver = humanPoseObserver,
    poseLandmarkerManager = poseLandmarkerManager,
    executorService = executorService,
    audioPlayer = audioPlayer,
    tracker = telroVanTracker,
    guidancePack = AudioExercise.SQUATS,
    resourcePack = ExerciseKind.SQUATS,
    mapper = mapper,
    getProfileUseCase = getProfileUseCase,
    getFitnessTestResultConfigUseCase = getFitnessTestResultConfigUseCase,
    saveFitnessTestExerciseResultUseCase = saveFitnessTestExerciseResultUseCase,
    fitnessTestLostPermissionResolver = fitnessTestLostPermissionResolver,
    navigator = navigator,
    analytics = FitnessTestReporter(FitnessTestExercise.SQUATS, ScreenName.FITNESS_TEST_SQUATS, analytics),
) {
    init {
        // Both suspend calls run in order inside one coroutine, so the session is created before
        // the config is read. An exception from either call goes to exceptionHandler instead of
        // failing the scope.
        viewModelScope.launch(
            exceptionHandler +
                    EmptyCoroutineContext,
        ) {
            createFitnessTestWorkoutResultUseCase.createSession()

            // If no latest config is returned, userName is left unchanged and no benchmark start
            // is logged.
            getFitnessTestResultConfigUseCase.getLatest()?.let { config ->
                userName = config.name
                benchmarkAnalytics.logBenchmarkStart(config.name)
            }
        }
    }

    override fun onResultSubmitted() {
        viewModelScope.launch(
            exceptionHandler +
                    EmptyCoroutineContext,
        ) {
            // The 2000 ms pause keeps this screen visible before it navigates away. If the view
            // model is cleared during the wait, viewModelScope cancels the coroutine and the
            // navigation never happens.
            delay(2000)
            navigator.navigate(LandeLioRoute2(LandeLioRoute2.RestExercise.SQUATS))
        }
    }

    override fun onTrackerUpdate(tracker: NamedItem) {
        // Because of this cast, the tracker passed to this view model must emit WorkoutEvent
        // items.
        handleEvent(tracker as WorkoutEvent)
    }

    /**
     * A position event becomes a float progress value. A finished rep passes its index and
     * correctness to updateRepCount. Every other event type is ignored.
     */
    fun handleEvent(event: WorkoutEvent) = when (event) {
        is WorkoutEvent.UpdatedSquatPosition -> {
            updateProgress(event.position.toFloat())
        }

        is WorkoutEvent.FinishedRep -> {
            event.repResult.apply {
                updateRepCount(idx, isCorrect)
            }
        }

        else -> {}
    }
}
