/*
 * Fits the shared fitness test flow to push-ups. It hands the base view model the push-up counter,
 * the push-up audio pack and exercise type, and a reporter for the push-up screen. It then turns
 * each tracker event into a rep count or progress update. Once a result is submitted, it waits two
 * seconds and then opens the rest route for push-ups.
 */
package coach.zing.fitness.feature.fitnesstest.exercise.pushups

import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.model.AnalyticsScreen
import app.analytics.model.FitnessTestExercise
import app.audio2.ExercisePack as AudioExerciseType
import app.audio2.FeedbackAudioPlayer
import app.coroutines.exceptionHandler
import app.exercise3.ExerciseVideoMapper
import app.fitnesstest.routes.LandeLioRoute2
import app.navigation.Navigator
import app.pushup.PushUpCounter
import app.pose.PoseLandmarkerManager
import app.pose.PoseResultDispatcher
import app.usecase.GetLatestUseCase
import app.usecase.SaveItemUseCase
import analytics.core.EventDispatcher
import coach.pushup.phase.PushUpPhaseEvent
import fitness.FitnessTestReporter
import fitness.state.ExerciseTestType as ExerciseType
import fitnesstest.exercise.common.FitnessTestViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.nav.PermissionNavigator
import posedetector.models.NamedItem
import java.util.concurrent.ExecutorService
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestPushUpsViewModel(
    humanPoseObserver: PoseResultDispatcher,
    poseLandmarkerManager: PoseLandmarkerManager,
    executorService: ExecutorService,
    audioPlayer : FeedbackAudioPlayer,
    navigator: Navigator,
    fitnessTestLostPermissionResolver: PermissionNavigator,
    pushUpPhaseTracker : PushUpCounter,
    getProfileUseCase: ProfileFetcher,
    getFitnessTestResultConfigUseCase: GetLatestUseCase,
    saveFitnessTestExerciseResultUseCase: SaveItemUseCase,
    mapper: ExerciseVideoMapper,
    analytics: EventDispatcher
) : FitnessTestViewModel(
    humanPoseObserver,
    poseLandmarkerManager,
    executorService,
    audioPlayer,
    pushUpPhaseTracker,
    AudioExerciseType.PUSH_UPS,
    ExerciseType.PUSH_UPS,
    mapper,
    getProfileUseCase,
    getFitnessTestResultConfigUseCase,
    saveFitnessTestExerciseResultUseCase,
    fitnessTestLostPermissionResolver,
    navigator,
    FitnessTestReporter(FitnessTestExercise.PUSH_UPS, AnalyticsScreen.FITNESS_TEST_PUSH_UPS, analytics)
) {

    /**
     * The cast requires the tracker given to the base class to emit only push-up phase events; any
     * other item type throws a ClassCastException here.
     */
    override fun onTrackerUpdate(trackerItem: NamedItem) = handleEvent(trackerItem as PushUpPhaseEvent)

    fun handleEvent(event: PushUpPhaseEvent) {
        // Only completed reps and progress changes update state; every other push-up phase event
        // is ignored.
        when(event){
            is PushUpPhaseEvent.RepCompleted -> {
                // The event's rep index is passed as the rep count as it is, together with whether
                // that rep was correct.
                updateRepCount(
                    reps = event.result.idx,
                    success = event.result.isCorrect
                )
            }
            is PushUpPhaseEvent.ProgressChanged -> {
                // The progress value is converted to Float before being handed to the base class.
                updateProgress(event.progress.toFloat())
            }
            else -> Unit
        }
    }

    override fun onResultSubmitted() {
        // Adding EmptyCoroutineContext changes nothing, so the coroutine runs with the scope's
        // context plus the exception handler.
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
             // The wait runs in viewModelScope, so if the view model is cleared during these 2000
             // ms, the navigation never happens.
             delay(2000)
             navigator.navigate(LandeLioRoute2(LandeLioRoute2.RestExercise.PUSH_UPS))
         }
    }
}
