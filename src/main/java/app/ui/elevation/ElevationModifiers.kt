/*
 * Adds a Compose modifier extension that turns an elevation, a shape, a clipping flag and two
 * shadow colors into graphics layer properties. The layer is wrapped with inspector metadata so
 * layout tooling can show the chosen arguments.
 */
package app.ui.elevation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a shadow through a graphics layer; without elevation and clipping the receiver is returned unchanged
fun Modifier.shadow(
    elevation: Dp,
    shape: Shape = RectangleShape,
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = DefaultShadowColor,
    spotColor: Color = DefaultShadowColor
) = if (elevation <= 0.dp && !clip) {
    // With default arguments clip follows elevation, so a zero elevation takes this branch and
    // adds no layer at all.
    this
} else {
    inspectable(
        inspectorInfo = debugInspectorInfo {
            name = "shadow"
            properties["elevation"] = elevation
            properties["shape"] = shape
            properties["clip"] = clip
            properties["ambientColor"] = ambientColor
            properties["spotColor"] = spotColor
        }
    ) {
        graphicsLayer {
            // Dp is converted to pixels with the density of the layer scope, because
            // shadowElevation expects a pixel value.
            this.shadowElevation = elevation.toPx()
            this.shape = shape
            this.clip = clip
            this.ambientShadowColor = ambientColor
            this.spotShadowColor = spotColor
        }
    }
}
