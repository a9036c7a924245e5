/*
 * Builds the fixed list of photo instruction pages, picking female or male illustrations from the
 * given gender. Five pages are built into an array in a set order and then wrapped as an immutable
 * list in CameraPhotoInstructionUiState. That state's askCameraPermission and progress keep their
 * default values.
 */
package camera.photoinstruction

import app.jalvebex.ScanDrawableIds
import app.fitness.Gender
import kotlinx.collections.immutable.persistentListOf

class CameraPhotoInstructionMapper {
    /**
     * Any gender other than FEMALE gets the male drawables. The volume page uses one image
     * whatever the gender.
     */
    fun buildUiState(gender: Gender): CameraPhotoInstructionUiState {
        // The array order is the list order: lighting (index 0), clothing, background, distance
        // and volume (index 4).
        val pages = arrayOf(
            CameraPhotoInstructionPageUiState(
                title = "Lighting",
                description = "Ensure your photo is well-lit. Natural, bright light is ideal. Avoid obscuring details with dark shadows or uneven lighting.",
                imageRes = if (gender == Gender.FEMALE) ScanDrawableIds.lightingFemale else ScanDrawableIds.lightingMale
            ),
            CameraPhotoInstructionPageUiState(
                title = "Clothing",
                description = "Take off your shirt or wear form-fitting attire that provides a clear outline of your body shape. Avoid loose or baggy clothing.",
                imageRes = if (gender == Gender.FEMALE) ScanDrawableIds.clothingFemale else ScanDrawableIds.clothingMale
            ),
            CameraPhotoInstructionPageUiState(
                title = "Background",
                description = "Choose a plain, uncluttered background like a neutral-colored wall or a solid backdrop. Avoid busy patterns or objects that might interfere with the analysis.",
                imageRes = if (gender == Gender.FEMALE) ScanDrawableIds.backgroundFemale else ScanDrawableIds.backgroundMale
            ),
            CameraPhotoInstructionPageUiState(
                title = "Distance And Framing",
                description = "Stand 6–8 feet away from the camera. Ensure your upper body from head to your hips is in frame for accurate analysis.",
                imageRes = if (gender == Gender.FEMALE) ScanDrawableIds.distanceFemale else ScanDrawableIds.distanceMale
            ),
            CameraPhotoInstructionPageUiState(
                title = "Turn Up Your Volume",
                description = "Ensure your phone volume is high enough for you to hear the audio guidance during the scan.",
                imageRes = ScanDrawableIds.volume
            )
        )
        // Spreading the array into persistentListOf keeps its order. Only pages is passed, so
        // askCameraPermission stays false and progress stays 0.
        return CameraPhotoInstructionUiState(
            pages = persistentListOf(*pages)
        )
    }
}
