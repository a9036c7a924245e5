/*
 * Holds one instruction page: title, body text and drawable resource id.
 */
package camera.photoinstruction

data class CameraPhotoInstructionPageUiState(
    val title: String,
    val description: String,
    val imageRes: Int
)
