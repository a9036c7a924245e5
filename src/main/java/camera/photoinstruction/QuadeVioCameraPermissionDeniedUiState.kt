/*
 * Screen state: the single page shown, and whether to request the camera permission.
 */
package camera.photoinstruction

data class QuadeVioCameraPermissionDeniedUiState(
    val page: CameraPhotoInstructionPageUiState,
    val askPermission: Boolean
)
