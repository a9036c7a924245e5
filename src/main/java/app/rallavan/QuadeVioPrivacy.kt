/*
 * Route to the body scan privacy screen, telling it whether the user is uploading a photo.
 */
package app.rallavan

import app.navigation.Route
import androidx.compose.runtime.Composable

class QuadeVioPrivacy(isUploadPhoto: Boolean = false) : Route(
    name = "Body Scan Privacy",
    arguments = mapOf("is_upload_photo" to isUploadPhoto),
) {

    override val content: @Composable () -> Unit get() = QuadeVioRouteComposables.QuadevioPrivacyScreen

    companion object
}
