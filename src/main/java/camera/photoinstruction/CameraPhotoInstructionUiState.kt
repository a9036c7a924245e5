/*
 * Holds the instruction pages plus permission-request and progress values. Every field has a
 * default, so CameraPhotoInstructionUiState() builds an empty state.
 */
package camera.photoinstruction

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class CameraPhotoInstructionUiState(
    val pages: ImmutableList<CameraPhotoInstructionPageUiState> = persistentListOf(),
    val askCameraPermission: Boolean = false,
    val progress: Int = 0
)
