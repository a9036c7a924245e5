package quadevio.upload

import app.jalvebex.ScanDrawableIds
import kotlinx.collections.immutable.persistentListOf

/** The side-photo upload screen: its header and the good and bad sample photos. */
class SidePhotoMapper {
    fun initialState() = UploadPhotoUiState(
        header = "Upload a Side Photo",
        goodPhotoSamples = persistentListOf(ScanDrawableIds.lightingMale, ScanDrawableIds.clothingFemale),
        badPhotoSamples = persistentListOf(ScanDrawableIds.backgroundMale, ScanDrawableIds.distanceFemale),
    )
}
