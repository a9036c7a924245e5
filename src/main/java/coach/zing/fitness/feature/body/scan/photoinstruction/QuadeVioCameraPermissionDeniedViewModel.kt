/*
 * Backs the screen shown after camera access is refused during the body scan. It has a fixed
 * analytics step and a UI state built once by the mapper. Enabling camera access logs the tap and
 * sets askPermission. The denied and granted callbacks log the permission result: denial clears
 * the flag, and a grant navigates back. Retry also navigates back, dismiss closes the scan, and
 * upload opens the front-photo upload screen.
 */
package coach.zing.fitness.feature.body.scan.photoinstruction

import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.PermissionName
import app.rallavan.UploadFrontPhotoScreen
import app.sync.events.PermissionRequestEvent
import camera.photoinstruction.QuadeVioCameraPermissionDeniedUiState
import camera.photoinstruction.CameraPermissionMapper
import coach.zing.fitness.feature.body.scan.QuadeVioBaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class QuadeVioCameraPermissionDeniedViewModel(
    mapper: CameraPermissionMapper,
) : QuadeVioBaseViewModel() {

    private val screen = AnalyticsScreen.BODY_SCAN_ALLOW_CAMERA_ACCESS

    override val step: AnalyticsScreen
        get() = screen

    private val state = MutableStateFlow(mapper.createUiState())
    val uiState: StateFlow<QuadeVioCameraPermissionDeniedUiState> = state.asStateFlow()

    fun onRetry() {
        // Same navigation as a grant, but with no analytics event.
        quadeVioNavigator.navigateBack()
    }

    fun onDismiss() {
        closeScan()
    }

    fun onEnableCameraAccess() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = step,
                button = ButtonAction.ENABLE_CAMERA_ACCESS,
            ),
        )
        // Only raises the flag; nothing here requests the permission, and in this class only
        // onCameraAccessDenied clears the flag.
        state.update { it.copy(askPermission = true) }
    }

    fun onCameraAccessDenied() {
        analytics.dispatch(
            PermissionRequestEvent(
                permissionType = PermissionName.CAMERA_ACCESS,
                granted = false,
                source = Destination.BODY_SCAN,
            ),
        )
        state.update { it.copy(askPermission = false) }
    }

    fun onCameraAccessGranted() {
        analytics.dispatch(
            PermissionRequestEvent(
                permissionType = PermissionName.CAMERA_ACCESS,
                granted = true,
                source = Destination.BODY_SCAN,
            ),
        )
        // Unlike the denied path, the flag is left set; the screen is left by navigating back
        // instead.
        quadeVioNavigator.navigateBack()
    }

    fun onUploadPhotoClicked() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = step,
                button = ButtonAction.UPLOAD_PHOTO,
            ),
        )
        quadeVioNavigator.navigate(
            UploadFrontPhotoScreen.instance
        )
    }
}
