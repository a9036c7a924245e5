/*
 * Multi-page guide shown before the fitness test, handling page navigation, a camera permission
 * step and analytics. All state lives in one MutableStateFlow, exposed read-only as uiState, and
 * init replaces it with guides built from the profile's gender and the current camera permission.
 * nextPage and previousPage move between pages, and at either end they leave the guide. Going back
 * from the first page returns to the previous screen, and going forward from the last page opens
 * the angle adjustment route once camera access is held. The permission callbacks and onScreenLeft
 * share awaitingPermissionResult so that a permission dialog is not logged as a screen view.
 */
package coach.zing.fitness.feature.fitnesstest.manual

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.account.ProfileFetcher
import app.analytics.model.ButtonAction
import app.coroutines.exceptionHandler
import app.fitness.Gender
import app.fitnesstest.routes.AngleAdjustmentRoute
import app.guide.VideoGuideProvider
import app.healthconnect2.AppPermissionChecker
import app.navigation.Navigator
import fitness.guide.FitnessTestGuideTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import onboarding.guide.FitnessTestManualUiState as GuideUiState
import app.callbacks.DebugCallbacks
import kotlin.coroutines.EmptyCoroutineContext

class FitnessTestManualViewModel(
    private val getProfileUseCase: ProfileFetcher,
    private val mapper: VideoGuideProvider,
    private val navigator: Navigator,
    private val callbacks: DebugCallbacks,
    private val permissionManager: AppPermissionChecker,
    private val analytics: FitnessTestGuideTracker,
) : ViewModel() {
    private val state = MutableStateFlow(GuideUiState())

    /** Tracks whether screenLeft was triggered by a permission dialog rather than actual navigation. */
    private var awaitingPermissionResult = false

    val uiState: StateFlow<GuideUiState> = state.asStateFlow()

    init {
        viewModelScope.launch(exceptionHandler + EmptyCoroutineContext) {
            val profile = getProfileUseCase.getCurrentProfile()
            // If there is no profile or no gender, the guides are built for MALE.
            val gender = profile?.gender?.normalize() ?: Gender.MALE
            val manualGuides = mapper.createGuides(
                gender = gender,
                hasCameraPermission = permissionManager.hasCameraPermission(),
            )
            state.emit(manualGuides)
        }
    }

    private fun openSettings() {
        navigator.navigate(AngleAdjustmentRoute)
    }

    fun previousPage() {
        val currentState = state.value
        // On the first page, going back leaves the screen instead of changing the page.
        if (currentState.currentPage == 0) {
            analytics.logBackTap()
            navigator.navigateBack()
            return
        }
        state.update {
            it.copy(currentPage = (it.currentPage - 1).coerceAtLeast(0))
        }
    }

    fun nextPage() {
        analytics.logButtonTap(ButtonAction.NEXT)
        val currentState = state.value
        // Example: with three pages, currentPage 2 is the last page. Without camera access the UI
        // is asked to request it; with access the angle adjustment route opens. In both cases the
        // page stays at 2.
        if (currentState.currentPage == currentState.pages.size - 1) {
            if (!permissionManager.hasCameraPermission()) {
                // The flag is set before the dialog appears, so the screen leave the dialog causes
                // is not logged as a screen view.
                awaitingPermissionResult = true
                state.update {
                    it.copy(askPermission = true)
                }
            } else {
                openSettings()
            }
            return
        }
        state.update {
            it.copy(currentPage = (it.currentPage + 1).coerceAtMost(it.pages.size - 1))
        }
    }

    fun selectPage(page: Int) {
        analytics.onGuideStepSelected(page)
        // The new state comes entirely from mapper.updateState, and page is not range-checked in
        // this method.
        state.update { mapper.updateState(it, page) }
    }

    fun onPermissionDenied(shouldShowRationale: Boolean) {
        analytics.onCameraAccessDenied()
        // When shouldShowRationale is false, openPermissionSettings is set so the UI can send the
        // user to settings instead of asking again.
        state.update {
            it.copy(
                askPermission = false,
                openPermissionSettings = !shouldShowRationale,
            )
        }
    }

    fun onPermissionGranted() {
        analytics.onCameraAccessGranted()
        state.update { it.copy(askPermission = false) }
        openSettings()
    }

    fun onScreenLeft() {
        // Any screen leave clears the flag, so only the first leave after a permission request
        // skips the log.
        if (!awaitingPermissionResult) {
            analytics.logScreenView()
        }
        awaitingPermissionResult = false
    }
}
