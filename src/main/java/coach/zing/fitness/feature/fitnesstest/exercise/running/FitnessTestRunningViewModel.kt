/*
 * Fits the shared fitness test flow to a sprint. The sprint phase tracker's step counts become
 * reps and its speed becomes inverted progress in the base view model. After a result is
 * submitted, it waits two seconds and builds a score report from the age and gender held by the
 * base class. It then tells the callbacks that the test is finished.
 */
package coach.zing.fitness.feature.fitnesstest.exercise.running

import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.model.AnalyticsScreen
import app.analytics.model.FitnessTestExercise
import app.audio2.ExercisePack as AudioExerciseType
import app.audio2.FeedbackAudioPlayer
import app.callbacks.DebugCallbacks
import app.coroutines.exceptionHandler
import app.exercise3.ExerciseVideoMapper
import app.navigation.Navigator
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.usecase.BuildReportUseCase
import app.usecase.GetLatestUseCase
import app.usecase.SaveItemUseCase
import analytics.core.EventDispatcher
import fitness.FitnessTestReporter
import fitness.state.ExerciseTestType as ExerciseType
import feature.fitness.pose.toGender
import fitnesstest.exercise.common.FitnessTestViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.nav.PermissionNavigator
import posedetector.models.NamedItem
import pose.gait.SprintPhaseTracker
import sprint.models.UpdatedState
import java.util.concurrent.ExecutorService
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestRunningViewModel(
    humanPoseObserver: PoseResultDispatcher,
    poseLandmarkerManager: PoseLandmarkerManager,
    executorService: ExecutorService,
    audioPlayer: FeedbackAudioPlayer,
    navigator: Navigator,
    sprintPhaseTracker: SprintPhaseTracker,
    getProfileUseCase: ProfileFetcher,
    fitnessTestLostPermissionResolver: PermissionNavigator,
    getFitnessTestResultConfigUseCase: GetLatestUseCase,
    saveFitnessTestExerciseResultUseCase: SaveItemUseCase,
    private val updateFitnessTestScoreUseCase: BuildReportUseCase,
    private val callbacks: DebugCallbacks,
    mapper: ExerciseVideoMapper,
    analytics: EventDispatcher
) : FitnessTestViewModel(
    humanPoseObserver,
    poseLandmarkerManager,
    executorService,
    audioPlayer,
    sprintPhaseTracker,
    AudioExerciseType.RUNNING,
    ExerciseType.RUNNING,
    mapper,
    getProfileUseCase,
    getFitnessTestResultConfigUseCase,
    saveFitnessTestExerciseResultUseCase,
    fitnessTestLostPermissionResolver,
    navigator,
    FitnessTestReporter(FitnessTestExercise.SPRINT, AnalyticsScreen.FITNESS_TEST_SPRINT, analytics)
) {

    /**
     * The cast requires the sprint tracker to emit only UpdatedState items; any other type throws
     * a ClassCastException.
     */
    override fun onTrackerUpdate(trackerItem: NamedItem) = handleEvent(trackerItem as UpdatedState)

    fun handleEvent(event: UpdatedState) {
        when (event) {
            is UpdatedState.UpdatedStepsCount -> {
                // Each step counts as successful, so the step count is passed on as the rep count
                // with success always true.
                updateRepCount(
                    reps = event.stepsCount,
                    success = true
                )
            }

            is UpdatedState.UpdatedSpeed -> {
                // Speed is inverted and clamped to 0..1. A speed of 0.3 gives progress 0.7, any
                // speed above 1 gives 0, and any negative speed gives 1.
                updateProgress((1 - event.speed).coerceIn(0.0f, 1.0f))
            }

            else -> Unit
        }
    }

    override fun onResultSubmitted() {
        // Adding EmptyCoroutineContext changes nothing; the coroutine is cancelled with
        // viewModelScope, which skips both the report and the finish callback.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            delay(2000)
            // Age and gender come from the base class, and gender is converted with toGender
            // before the report is built.
            updateFitnessTestScoreUseCase.createReport(
                age = age,
                gender = gender.toGender()
            )
            // Reached only if createReport returns normally; a thrown exception goes to the
            // exception handler and the finish callback is skipped.
            callbacks.onFinished()
        }
    }
}
