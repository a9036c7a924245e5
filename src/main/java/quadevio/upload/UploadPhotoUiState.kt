/*
 * Header text and good and bad photo sample lists for an upload step.
 */
package quadevio.upload

import kotlinx.collections.immutable.ImmutableList

data class UploadPhotoUiState(
  val header: String,
  val goodPhotoSamples: ImmutableList<PhotoSample>,
  val badPhotoSamples: ImmutableList<PhotoSample>,
)
