/*
 * Loads the current profile once when the view model is created and maps its gender into the
 * screen's UI state. The result is published through a read-only StateFlow. If the profile or its
 * gender is missing, the male mapping is used. Screen-view analytics depend on a source value that
 * callers set through setSource. Until that happens, the banner default applies. The start action
 * logs a button tap and then navigates to LandeLioRoute, while close is handed to the debug
 * callbacks.
 */
package coach.zing.fitness.feature.fitnesstest.preview

import analytics.base.ScreenAnalytics
import analytics.core.EventDispatcher
import app.account.ProfileFetcher
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.coroutines.CoroutineHelpers
import app.fitness.Gender
import app.callbacks.DebugCallbacks
import preview.FitnessTestPreviewMapper
import preview.FitnessTestPreviewUiState
import app.fitnesstest.routes.LandeLioRoute
import app.fitnesstest.routes.FitnessTestRoute.FitnessTestSource
import app.navigation.Navigator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/** Fitness test preview screen view model exposing UI state and user actions. */
class FitnessTestPreviewViewModel(
    private val getProfileUseCase: ProfileFetcher,
    private val navigator: Navigator,
    private val mapper: FitnessTestPreviewMapper,
    private val callbacks: DebugCallbacks,
    analytics: EventDispatcher
) : ViewModel() {

    /**
     * Defaults to BANNER, so trackSource logs a banner view if setSource was never called;
     * afterwards it holds the latest source passed in.
     */
    private var bannerSource: FitnessTestSource = FitnessTestSource.BANNER
    private val screenTracker = ScreenAnalytics(
        screenName = AnalyticsScreen.FITNESS_TEST_PREVIEW,
        analytics = analytics
    )
    private val mutableState: MutableStateFlow<FitnessTestPreviewUiState> = MutableStateFlow(
        FitnessTestPreviewUiState()
    )
    val state: StateFlow<FitnessTestPreviewUiState> = mutableState.asStateFlow()

    init {
        // Exceptions from the profile fetch or the mapping go to the shared handler, so on failure
        // the state keeps its default FitnessTestPreviewUiState.
        viewModelScope.launch(context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext) {
            val currentProfile = getProfileUseCase.getCurrentProfile()
            // A null profile and a null gender both fall back to MALE; normalize runs only on a
            // gender that is present.
            val gender = currentProfile?.gender?.normalize() ?: Gender.MALE
            val uiState = mapper.buildUiState(gender)
            mutableState.emit(uiState)
        }
    }

    fun onClose() {
        callbacks.close()
    }

    fun trackSource() {
        // Deep-link entries return early, so nothing is logged for them.
        val destination = when (bannerSource) {
            FitnessTestSource.BANNER -> Destination.FITNESS_TEST_BANNER
            FitnessTestSource.RESULTS -> Destination.FITNESS_TEST_RESULTS
            FitnessTestSource.NEW_ATTEMPT -> Destination.FITNESS_TEST_NEW_ATTEMPT
            FitnessTestSource.DEEPLINK -> return
        }

        screenTracker.logScreenView(destination)
    }

    fun setSource(source: FitnessTestSource) {
        bannerSource = source
    }

    fun onStart() {
        // The tap is logged before navigating.
        screenTracker.logButtonTap(ButtonAction.START)
        navigator.navigate(LandeLioRoute)
    }
}
