/*
 * Phone placement guide that plays a video chosen by the profile's gender and reports analytics
 * for the screen. uiState starts with an empty url and is replaced once the profile has loaded.
 * onGotIt logs a button tap and navigates back. onShowAngleGuide only logs a screen view.
 */
package coach.zing.fitness.feature.fitnesstest.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.AnalyticsScreen as ScreenName
import app.coroutines.exceptionHandler
import app.fitness.Gender
import app.navigation.Navigator
import app.sync.events.ScreenViewEvent
import analytics.core.EventDispatcher
import fitness.guide.VideoState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestPhonePlacementManualViewModel(
    private val getProfileUseCase: ProfileFetcher,
    private val navigator: Navigator,
    private val analytics: EventDispatcher,
) : ViewModel() {
    private val state = MutableStateFlow(VideoState(url = ""))

    val uiState: StateFlow<VideoState> = state.asStateFlow()

    init {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            val profile = getProfileUseCase.getCurrentProfile()
            // With no profile, the empty initial url stays in place.
            if (profile != null) {
                // FEMALE selects the jane video, and any other or missing gender selects the john
                // video.
                val url = when (profile.gender?.normalize()) {
                    Gender.FEMALE -> "asset:///videos/phone_placement_jane.mp4"
                    else -> "asset:///videos/phone_placement_john.mp4"
                }
                state.emit(VideoState(url = url))
            }
        }
    }

    fun onGotIt() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = ScreenName.FITNESS_TEST_ANGLE_ADJUSTMENT_GUIDE,
                button = ButtonAction.GOT_IT,
            ),
        )
        navigator.navigateBack()
    }

    fun onShowAngleGuide() {
        // Logs the angle adjustment guide as viewed, with the angle adjustment screen as its
        // source. This method does not navigate or change state.
        analytics.dispatch(
            ScreenViewEvent(
                screen = ScreenName.FITNESS_TEST_ANGLE_ADJUSTMENT_GUIDE,
                source = Destination.FITNESS_TEST_ANGLE_ADJUSTMENT,
            ),
        )
    }

}
