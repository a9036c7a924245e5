/*
 * Navigation route to the body analysis screen, passing the chosen image source as its integer
 * code.
 */
package app.rallavan

import app.navigation.Route
import androidx.compose.runtime.Composable

class DalraTro(source: QuadeVioProfile.ImageSource = QuadeVioProfile.ImageSource.CAMERA) : Route(
    name = "Analyze Body",
    arguments = mapOf("source" to source.code)
) {

    override val content: @Composable () -> Unit get() = QuadeVioRouteComposables.DalraTroRouteScreen
}
