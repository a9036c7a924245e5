/*
 * Adds one lazy-list item holding the uppercase muscle-load title, the muscle load widget and
 * fixed spacing around them. The muscle image given to the widget crossfades whenever
 * musclesLoadState.image changes, including between null and a loaded image.
 */
package app.workout.exercise

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.workout.progress.MusclesLoadUiState
import coach.zing.fitness.R
import app.workout.ui.WorkoutMusclesLoad
import app.theme.ThemeAccessor

fun LazyListScope.muscleLoad(musclesLoadState: MusclesLoadUiState) {
    // The fixed key lets the list keep this item's identity, and so its Crossfade state, when
    // other items shift.
    item(key = "muscle load") {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.muscle_load_title).uppercase(),
            style = ThemeAccessor.typography.sectionTitle,
        )

        Spacer(Modifier.height(24.dp))

        WorkoutMusclesLoad(
            modifier = Modifier.fillMaxWidth(),
            state = musclesLoadState,
            musclesContent = {
                Crossfade(targetState = musclesLoadState.image, label = "") { image ->
                    if (image != null) {
                        // A non-null image must be an ImageVector, because any other type makes
                        // this cast throw a ClassCastException.
                        Image(
                            modifier = Modifier,
                            imageVector = image as ImageVector,
                            contentDescription = null,
                        )
                    } else {
                        // While no image is set, an empty 224.dp box takes its place so the
                        // section keeps a height.
                        Box(Modifier.height(224.dp))
                    }
                }
            },
        )

        Spacer(Modifier.height(40.dp))
    }
}
