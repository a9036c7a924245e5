package camera.photoinstruction

import app.jalvebex.ScanDrawableIds

/** The camera-access page shown after the camera permission was refused; no request pending. */
class CameraPermissionMapper {
    fun createUiState() = QuadeVioCameraPermissionDeniedUiState(
        page = CameraPhotoInstructionPageUiState(
            title = "Allow Camera Access",
            description = "The body scan takes a front and a side photo with your camera. Allow camera access in the settings, or upload photos from your gallery instead.",
            imageRes = ScanDrawableIds.frontGetReadyContour,
        ),
        askPermission = false,
    )
}
