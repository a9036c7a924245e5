/*
 * Draws the detected pose over the camera image as green dotted limbs with a dot at each joint,
 * scaling image-relative coordinates to the canvas size.
 */
package fitnesstest.pose

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import fitness.state.HumanPoseUiState

@Composable
fun PoseOverlay(
    modifier: Modifier = Modifier,
    state: HumanPoseUiState
) {
    val width = state.imageSize.width
    val height = state.imageSize.height

    val poseColor = ThemeAccessor.colors.neonGreen200

    Canvas(modifier = modifier) {

        // Endpoints are fractions of the image, so x * width * scaleX reduces to x * size.width;
        // for x = 0.5, width 480 and a 960px canvas, that gives 0.5 * 480 * 2 = 480px.
        val scaleX = size.width / width
        val scaleY = size.height / height

        // Each limb is drawn on its own. The line is dotted because the 0px-on, 8dp-off dash with
        // round 4dp caps leaves 4dp dots 8dp apart. A 6dp-radius circle marks each end, so a joint
        // shared by two limbs is drawn twice.
        state.limbs.forEach { limb ->
            drawLine(
                color = poseColor,
                start =  Offset(limb.from.x * width * scaleX,
                    limb.from.y * height * scaleY),
                end =  Offset(limb.to.x * width * scaleX,
                    limb.to.y * height * scaleY),
                strokeWidth = 4.dp.toPx(),
                cap = StrokeCap.Round,
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(0f, 8.dp.toPx()),
                    0f
                )
            )

            drawCircle(
                color = poseColor,
                radius = 6.dp.toPx(),
                center =  Offset(
                    limb.from.x * width * scaleX,
                    limb.from.y * height * scaleY,
                )
            )

            drawCircle(
                color = poseColor,
                radius = 6.dp.toPx(),
                center =  Offset(
                    limb.to.x * width * scaleX,
                    limb.to.y * height * scaleY,
                )
            )
        }
    }
}
