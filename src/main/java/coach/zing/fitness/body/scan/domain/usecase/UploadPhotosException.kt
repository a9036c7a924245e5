/*
 * Typed photo upload failures, each with a fixed message; UploadPhotosUseCase throws one when the
 * server's error body contains that same text.
 */
package coach.zing.fitness.body.scan.domain.usecase

sealed class UploadPhotosException(
    override val message: String,
) : RuntimeException() {
    class BodyNotFound : UploadPhotosException("Body not found or partly visible")

    class ImageTooLarge : UploadPhotosException("Image file too large")

    class WrongClothing : UploadPhotosException("Unacceptable torso clothing")

    class WrongPose : UploadPhotosException("Unacceptable body position")
}
