/*
 * Draws a 70dp circular gauge for a 0–100 score: a thin track arc with a 60 degree opening at the
 * bottom, a thicker progress arc over it, a needle from the center to the end of the progress arc,
 * a two-layer handle at that end, and the score as centered text. The end angle of the progress
 * arc is computed once and shared by the needle and the handle, so all three move together.
 */
package fitnesstest

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor as AppTheme
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun FitnessTestLevelProgressBar(
    modifier: Modifier = Modifier,
    progress: Int = 100
) {
    val lineColor = AppTheme.colors.progressTrack
    val progressColor = AppTheme.colors.progressIndicator

    Box(
        modifier = modifier.size(70.dp),
        contentAlignment = Alignment.Center,
    ) {
        androidx.compose.foundation.Canvas(modifier = Modifier.fillMaxSize()) {
            val lineWidth = 4f
            val progressWidth = 8f
            // Compose measures arc angles clockwise from 3 o'clock, so 120 degrees starts at the
            // lower left and the 60 degree gap is centred on 90 degrees, the bottom.
            val startAngle = 120f
            // Full circle minus a 30 degree gap on each side
            val sweepAngle = 360f - 30f * 2
            // Float division maps the score onto the 300 degree sweep, so 50 gives 150 degrees and
            // the arc ends at 270, the top; values outside 0..100 are not clamped here.
            val progressAngle = progress / 100f * sweepAngle
            // The arcs are drawn over the whole canvas, so points at this radius lie on the arcs'
            // centre line.
            val radius = size.width / 2

            drawArc(
                color = lineColor,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                style = Stroke(width = lineWidth)
            )

            drawArc(
                color = progressColor,
                startAngle = startAngle,
                sweepAngle = progressAngle,
                useCenter = false,
                style = Stroke(width = progressWidth, cap = StrokeCap.Round)
            )

            // With y pointing down, cos and sin turn clockwise like drawArc, so this point is the
            // end of the progress arc; for 270 degrees cos is 0 and sin is -1, giving the top
            // centre.
            val angleInRadians = Math.toRadians((startAngle + progressAngle).toDouble())
            val maxCirclePosX =
                (cos(angleInRadians) * radius).toFloat() + center.x
            val maxCirclePosY =
                (radius * sin(angleInRadians)).toFloat() + center.y

            // This vector runs from the center to the arc end and has length equal to radius, so
            // the 0.07 factors below are fractions of the radius.
            val normalizedVector = Offset(
                x = maxCirclePosX - center.x,
                y = maxCirclePosY - center.y
            )

            // Gradient stops are fractions of radius: the needle stays light gray up to 0.4 of the
            // radius, then blends to cyan at the arc.
            drawLine(
                brush = Brush.radialGradient(
                    Pair(0.4f, Color.LightGray),
                    Pair(1.0f, Color.Cyan),
                    center = center,
                    radius = radius
                ),
                start = center,
                end = Offset(maxCirclePosX, maxCirclePosY),
                strokeWidth = lineWidth,
            )

            // The handle is a radial segment 0.14 of the radius long, centred on the arc end; this
            // wide gray pass drawn first shows as an outline around the narrow black pass on the
            // same points.
            drawLine(
                color = Color.LightGray,
                start = Offset(
                    maxCirclePosX - 0.07f * normalizedVector.x,
                    maxCirclePosY - 0.07f * normalizedVector.y
                ),
                end = Offset(
                    maxCirclePosX + 0.07f * normalizedVector.x,
                    maxCirclePosY + 0.07f * normalizedVector.y
                ),
                strokeWidth = 16f, cap = StrokeCap.Round
            )

            drawLine(
                color = Color.Black,
                start = Offset(
                    maxCirclePosX - 0.07f * normalizedVector.x,
                    maxCirclePosY - 0.07f * normalizedVector.y
                ),
                end = Offset(
                    maxCirclePosX + 0.07f * normalizedVector.x,
                    maxCirclePosY + 0.07f * normalizedVector.y
                ),
                strokeWidth = 6f, cap = StrokeCap.Round
            )
        }

        // Shows the raw score, not the angle.
        Text(
            text = progress.toString(),
            style = AppTheme.typography.valueLabel
        )
    }
}
