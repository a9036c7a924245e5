/*
 * Drives the multi-page photo instruction walkthrough that comes before the camera. It fills its
 * state from the current profile's gender, keeps the visible page in progress, and maps that page
 * to an analytics screen. Next moves forward one page or, on the last page, raises a
 * camera-permission flag. onContinue and onSkipInstruction both clear that flag and then open the
 * camera or the permission-denied screen.
 */
package coach.zing.fitness.feature.body.scan.photoinstruction

import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.PermissionName
import app.rallavan.CameraPermissionDeniedScreen
import app.rallavan.CameraScreen
import app.coroutines.CoroutineHelpers
import app.navigation.Navigator
import app.sync.events.PermissionRequestEvent
import app.sync.events.ScreenViewEvent
import camera.photoinstruction.CameraPhotoInstructionMapper
import camera.photoinstruction.CameraPhotoInstructionUiState
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class CameraPhotoInstructionViewModel(
    private val getProfileUseCase: ProfileFetcher,
    private val navigator: Navigator,
    mapper: CameraPhotoInstructionMapper,
) : QuadeVioBaseViewModel() {

    /**
     * Holds default values until the profile load replaces it.
     */
    private val state = MutableStateFlow(CameraPhotoInstructionUiState())
    val uiState: StateFlow<CameraPhotoInstructionUiState> = state.asStateFlow()

    init {
        // Runs asynchronously with the shared exception handler. A null profile leaves the default
        // state in place. A loaded profile replaces the whole state with the mapper's result,
        // discarding any progress or flag set before it arrived.
        viewModelScope.launch(
            context = CoroutineHelpers.exceptionHandler + EmptyCoroutineContext,
        ) {
            getProfileUseCase.getCurrentProfile()?.let { profile ->
                state.update { old ->
                    mapper.buildUiState(profile.gender)
                }
            }
        }
    }

    /**
     * Read at call time, so it follows the current page: progress 2 gives HOW_TO_SCAN_BACKGROUND,
     * and any value of 4 or more, or below 0, gives HOW_TO_SCAN_VOLUME.
     */
    override val step: AnalyticsScreen
        get() = when (state.value.progress) {
            0 -> AnalyticsScreen.HOW_TO_SCAN_LIGHT
            1 -> AnalyticsScreen.HOW_TO_SCAN_CLOTHES
            2 -> AnalyticsScreen.HOW_TO_SCAN_BACKGROUND
            3 -> AnalyticsScreen.HOW_TO_SCAN_DISTANCE_FRAMING
            else -> AnalyticsScreen.HOW_TO_SCAN_VOLUME
        }

    override fun onVisible() {}

    fun onBack() {
        navigator.navigateBack()
    }

    fun onExit() {
        closeScan()
    }

    fun onNextClicked() {
        // The tap is logged with the step of the page being left, because progress changes only
        // afterwards.
        analytics.dispatch(
            ButtonTapEvent(
                screen = step,
                button = ButtonAction.NEXT,
            )
        )
        // With 5 pages at progress 4, nextPage is 5, which is not below the size, so progress
        // stays at 4 and the permission flag is raised instead.
        val nextPage = state.value.progress + 1
        if (nextPage < state.value.pages.size) {
            state.update { it.copy(progress = nextPage) }
        } else {
            state.update { old -> old.copy(askCameraPermission = true) }
        }
    }

    fun onPageChanged(
        newPage: Int,
    ) {
        // Progress is updated first so that the screen view is logged for the new page.
        state.update { it.copy(progress = newPage) }

        analytics.dispatch(
            ScreenViewEvent(
                screen = this.step,
            ),
        )
    }

    fun onSkipInstruction() {
        analytics.dispatch(
            PermissionRequestEvent(
                permissionType = PermissionName.CAMERA_ACCESS,
                granted = false,
                source = Destination.BODY_SCAN,
            )
        )
        state.update { it.copy(askCameraPermission = false) }
        navigator.navigate(CameraPermissionDeniedScreen.instance)
    }

    fun onContinue() {
        // Granted is logged only when the last page's Next raised the flag; otherwise the camera
        // opens without a permission event.
        if (state.value.askCameraPermission) {
            analytics.dispatch(
                PermissionRequestEvent(
                    permissionType = PermissionName.CAMERA_ACCESS,
                    granted = true,
                    source = Destination.BODY_SCAN,
                )
            )
        }
        state.update { it.copy(askCameraPermission = false) }
        navigator.navigate(CameraScreen.instance)
    }
}
