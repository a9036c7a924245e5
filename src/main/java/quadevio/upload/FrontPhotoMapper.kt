package quadevio.upload

import app.jalvebex.ScanDrawableIds
import kotlinx.collections.immutable.persistentListOf

/** The front-photo upload screen: its header and the good and bad sample photos. */
class FrontPhotoMapper {
    fun initialState() = UploadPhotoUiState(
        header = "Upload a Front Photo",
        goodPhotoSamples = persistentListOf(ScanDrawableIds.lightingFemale, ScanDrawableIds.clothingMale),
        badPhotoSamples = persistentListOf(ScanDrawableIds.backgroundFemale, ScanDrawableIds.distanceMale),
    )
}
