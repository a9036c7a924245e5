/*
 * Shows a 40dp circular image button with the exercise-list icon that calls onClick when tapped.
 */
package app.ui.overlay

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.ThemeAccessor

@Composable
public fun WorkoutExerciseListButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Modifier order matters here: the caller's modifier comes first, clipping to a circle before
    // clickable confines the ripple to the circle, size fixes the 40dp bounds, the background
    // tints them with the surface colour at 16% alpha, and the 8dp padding insets the icon, which
    // ContentScale.None leaves at its intrinsic size.
    Image(
        painter = painterResource(R.drawable.ic_exercise_list),
        contentDescription = "show exercise list",
        modifier = modifier
            .clip(CircleShape)
            .composed {
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                    onClick = { onClick() }
                )
            }
            .size(40.dp)
            .background(ThemeAccessor.colors.surface.copy(alpha = 0.16f))
            .padding(8.dp),
        contentScale = ContentScale.None
    )
}
