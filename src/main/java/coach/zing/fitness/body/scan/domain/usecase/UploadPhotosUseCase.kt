/*
 * Uploads the stored front and side body photos through the repository and turns recognised HTTP
 * error bodies into UploadPhotosException subclasses. A missing URI or stream throws before any
 * upload and is not caught here, because only HttpException is handled. Both streams are closed
 * after submitImages returns or throws.
 */
package coach.zing.fitness.body.scan.domain.usecase

import android.app.Application
import app.quadevio.QuadeVioView
import app.quadevio.QuadeVioRepository
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException.BodyNotFound
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException.ImageTooLarge
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException.WrongClothing
import coach.zing.fitness.body.scan.domain.usecase.UploadPhotosException.WrongPose
import retrofit2.HttpException

class UploadPhotosUseCase(
    private val application: Application,
    private val repository: QuadeVioRepository,
) {
    @Suppress("TooGenericExceptionCaught", "ThrowsCount")
    suspend fun uploadPhotos() {
        try {
            // Both URIs come from getSidePhotoUri, chosen by the view argument; either being null
            // aborts before any stream opens.
            val frontPhotoUri = repository.getSidePhotoUri(QuadeVioView.FRONT) ?: throw NullPointerException()
            val sidePhotoUri = repository.getSidePhotoUri(QuadeVioView.SIDE) ?: throw NullPointerException()

            // Nested use blocks close the side stream, then the front stream, even when
            // submitImages throws.
            application.contentResolver.openInputStream(frontPhotoUri).use { frontPhotoInputStream ->
                application.contentResolver.openInputStream(sidePhotoUri).use { sidePhotoInputStream ->
                    requireNotNull(frontPhotoInputStream)
                    requireNotNull(sidePhotoInputStream)

                    repository.submitImages(
                        frontStream = frontPhotoInputStream,
                        sideStream = sidePhotoInputStream,
                    )
                }
            }
        } catch (e: HttpException) {
            // Without a readable error body, the original HttpException is rethrown unchanged.
            val errorBody = e.response()?.errorBody()?.string() ?: throw e
            // The first matching text wins in this order; a body containing both "Image file too
            // large" and "Unacceptable body position" becomes ImageTooLarge, and unmatched bodies
            // rethrow the HttpException.
            when {
                errorBody.contains(
                    other = "Body not found or partly visible",
                ) -> throw BodyNotFound()

                errorBody.contains(
                    other = "Image file too large",
                ) -> throw ImageTooLarge()

                errorBody.contains(
                    other = "Unacceptable torso clothing",
                ) -> throw WrongClothing()

                errorBody.contains(
                    other = "Unacceptable body position",
                ) -> throw WrongPose()

                else -> throw e
            }
        }
    }
}
