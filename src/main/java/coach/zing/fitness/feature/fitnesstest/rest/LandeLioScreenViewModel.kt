/*
 * Runs a 15-second rest countdown between fitness test exercises. The exercise that came before
 * the rest is read from the saved "source" argument, with squats used when it is missing. State
 * starts as step 1 of 3, is corrected from that source, and its duration is rewritten on each
 * timer tick. When the timer finishes, the view model navigates to the rest destination for that
 * exercise. onStart checks permissions, plays the rest audio, logs a screen view and resumes the
 * timer; stopTimer pauses it.
 */
package coach.zing.fitness.feature.fitnesstest.rest

import analytics.base.ScreenAnalytics
import analytics.core.EventDispatcher
import app.analytics.model.AnalyticsScreen
import app.audio2.FeedbackAudioPlayer
import app.coroutines.CoroutineHelpers
import app.coroutines.RepeatingTask
import landelio.LandeLioState
import app.fitnesstest.routes.LandeLioRoute2.RestExercise as Exercise
import app.fitnesstest.routes.PushUpsRestDestination
import app.fitnesstest.routes.SquatsRestDestination
import app.navigation.Navigator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import permission.nav.PermissionNavigator
import kotlin.coroutines.EmptyCoroutineContext

/** Fitness test rest screen view model managing the rest timer state. */
class LandeLioScreenViewModel(
    private val audioPlayer: FeedbackAudioPlayer,
    private val navigator: Navigator,
    private val fitnessTestLostPermissionResolver: PermissionNavigator,
    savedStateHandle: SavedStateHandle,
    analytics: EventDispatcher
) : ViewModel() {

    /**
     * A missing argument is treated as squats, giving index 1 and the squats destination.
     */
    private val source = savedStateHandle.get<Exercise>("source") ?: Exercise.SQUATS
    /**
     * The starting duration of 15 matches the start value passed to the timer below, and index is
     * overwritten from source in init.
     */
    private val mutableState = MutableStateFlow(LandeLioState(duration = 15, index = 1, last = 3))
    private val screenTracker = ScreenAnalytics(
        screenName = AnalyticsScreen.FITNESS_TEST_REST,
        analytics = analytics
    )
    val state: StateFlow<LandeLioState> = mutableState.asStateFlow()
    private val timer = RepeatingTask()

    init {
        viewModelScope.launch(context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            // For example, a PUSH_UPS source sets index to 2 while keeping duration 15 and last 3.
            mutableState.update { landeLio ->
                landeLio.copy(
                    index = when (source) {
                        Exercise.SQUATS -> 1
                        Exercise.PUSH_UPS -> 2
                        Exercise.RUNNING -> 3
                    }
                )
            }
        }

        // Each tick copies the remaining seconds into duration, so the UI counts down from 15.
        timer.action = { left ->
            mutableState.update { it.copy(duration = left) }
        }

        // A RUNNING source has no rest destination and throws here when the countdown ends.
        timer.onFinished = {
            val destination = when (source) {
                Exercise.SQUATS -> SquatsRestDestination
                Exercise.PUSH_UPS -> PushUpsRestDestination
                Exercise.RUNNING -> throw IllegalArgumentException("Rest is not available after running")
            }
            navigator.navigate(destination)
        }

        // Counting begins at construction; onStart later calls resume and stopTimer calls pause on
        // this same task.
        timer.start(viewModelScope, asOf = 15)
    }

    fun stopTimer() {
        timer.pause()
    }

    /**
     * Held on the view model, so repeated onStart calls, such as on returning to the screen, do
     * not replay the audio.
     */
    private var audioStarted = false

    /* Resolves lost permissions, plays the rest audio once and resumes the rest timer. */
    fun onStart() {
        fitnessTestLostPermissionResolver.navigateIfNotGranted()

        if (!audioStarted) {
            audioPlayer.playRest()
            audioStarted = true
        }

        screenTracker.logScreenView()

        timer.resume(viewModelScope)
    }
}
