/*
 * Drives the body-scan privacy consent screen. A toggled agreement flag is exposed as a read-only
 * flow, and taps are reported to analytics. The Next action routes to photo upload or to camera
 * instructions, then saves the consent choice to the profile.
 */
package coach.zing.fitness.feature.body.scan.privacy

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.rallavan.CameraInstructionsScreen
import app.rallavan.ScreenListener
import app.rallavan.UploadFrontPhotoScreen
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import app.coroutines.CoroutineHelpers
import app.coroutines.ScopeProvider
import app.analytics.events.ButtonTapEvent
import app.navigation.Navigator
import app.fitness.ProfileUpdate
import app.account.ProfileCompletionChecker
import app.account.ProfileUpdater
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class QuadeVioPrivacyViewModel(
    private val navigator: Navigator,
    private val saveProfileUpdatesUseCase: ProfileUpdater,
    private val updateProfileUseCase: ProfileCompletionChecker,
    private val appCoroutineScope: ScopeProvider,
    private val callbacks: ScreenListener,
    savedStateHandle: SavedStateHandle
) : QuadeVioBaseViewModel() {
    override val step = AnalyticsScreen.BODY_COMPOSITION_PRIVACY_POLICY
    /**
     * Read once from the navigation arguments. A missing key selects the camera-instructions path.
     */
    private val isUploadPhoto: Boolean = savedStateHandle["is_upload_photo"] ?: false

    private val agreed = MutableStateFlow(false)
    val agreedState = agreed.asStateFlow()

    fun onBack() {
        navigator.navigateBack()
    }

    fun toggleAgreement() = viewModelScope.launch(CoroutineHelpers.exceptionHandler) {
        agreed.update { !it }
        // This reads the value after the flip, so only a change from false to true sends an AGREE
        // event; unchecking logs nothing.
        if (agreed.value) {
            analytics.dispatch(
                ButtonTapEvent(
                    screen = step,
                    button = ButtonAction.AGREE
                )
            )
        }
    }

    fun onDismiss() {
        closeScan()
    }

    fun onLinkClicked(url: String) {
        callbacks.onResult(url)
    }

    fun onNextClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = step,
                button = ButtonAction.NEXT
            )
        )

        if (isUploadPhoto) {
            navigator.navigate(UploadFrontPhotoScreen.instance)
        } else {
            navigator.navigate(CameraInstructionsScreen.instance)
        }
        // This runs on the injected scope rather than viewModelScope, and navigation above does
        // not wait for it. The consent saved is whatever agreed holds when this coroutine runs.
        appCoroutineScope.launch(CoroutineHelpers.exceptionHandler) {
            saveProfileUpdatesUseCase.updateProfile(
                ProfileUpdate(
                    imageStorageConsent = agreed.value
                )
            )
            // This runs only after updateProfile returns, so the check happens after the consent
            // write; its result is discarded.
            updateProfileUseCase.isProfileComplete()
        }
    }
}
