/*
 * Route to the body scan profile screen, passing the image source as its integer code.
 */
package app.rallavan

import app.navigation.Route
import androidx.compose.runtime.Composable

class QuadeVioProfile(source: ImageSource = ImageSource.CAMERA) : Route(
    name = "Body Scan Profile",
    arguments = mapOf("source" to source.code)
) {

    override val content: @Composable () -> Unit get() = QuadeVioRouteComposables.QuadevioProfileScreen

    enum class ImageSource(val code: Int) {
        CAMERA(0), GALLERY(1);

        companion object {
            /**
             * An unrecognised code maps to CAMERA; for example, fromCode(5) returns CAMERA.
             */
            fun fromCode(code: Int): ImageSource = entries.firstOrNull { it.code == code } ?: CAMERA
        }
    }

    companion object
}
