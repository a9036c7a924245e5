/*
 * Route to the body analysis error screen, carrying the error and image source as integer codes so
 * a reader can turn them back into enums with each enum's fromCode.
 */
package app.rallavan

import app.navigation.Route
import androidx.compose.runtime.Composable

class DalraTroError(
    error: ErrorCode = ErrorCode.BODY_NOT_FOUND,
    source: QuadeVioProfile.ImageSource = QuadeVioProfile.ImageSource.CAMERA
) : Route(
    name = "Analyze Body Error",
    arguments = mapOf("error" to error.code, "source" to source.code)
) {

    enum class ErrorCode(val code: Int) {
        BODY_NOT_FOUND(0),
        WRONG_CLOTHING(1),
        WRONG_POSE(2),
        IMAGE_TOO_LARGE(3);

        companion object {
            /**
             * An unknown code falls back to BODY_NOT_FOUND instead of throwing; for example,
             * fromCode(7) returns BODY_NOT_FOUND.
             */
            fun fromCode(code: Int): ErrorCode = entries.firstOrNull { it.code == code } ?: BODY_NOT_FOUND
        }
    }

    override val content: @Composable () -> Unit get() = QuadeVioRouteComposables.DalraTroErrorRouteScreen

    companion object
}
