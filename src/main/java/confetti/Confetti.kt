package confetti

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.rotate

/**
 * One piece of confetti: where it starts as fractions of the area (0..1), how far it falls per
 * cycle (fraction of the height), its colour, size in px and spin in degrees per cycle.
 */
data class ConfettiParticle(
    val x: Float,
    val y: Float,
    val fall: Float,
    val color: Color,
    val size: Float,
    val spin: Float,
)

/** Draws the particles falling and spinning over the area, over and over. */
@Composable
fun Confetti(
    particles: List<ConfettiParticle>,
    modifier: Modifier = Modifier,
) {
    val transition = rememberInfiniteTransition(label = "Confetti")
    val progress by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = LinearEasing), RepeatMode.Restart),
        label = "Confetti fall",
    )
    Canvas(modifier = modifier) {
        particles.forEach { particle ->
            val y = ((particle.y + particle.fall * progress) % 1f) * size.height
            val center = Offset(particle.x * size.width, y)
            rotate(degrees = particle.spin * progress, pivot = center) {
                drawRect(
                    color = particle.color,
                    topLeft = Offset(center.x - particle.size / 2, center.y - particle.size / 4),
                    size = Size(particle.size, particle.size / 2),
                )
            }
        }
    }
}
