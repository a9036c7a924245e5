/*
 * Adds one exercise category section to a lazy list: a title item, one row per exercise, then a
 * closing spacer item. Both a tap on a row and a tap on its checkbox report the exercise id
 * through onItemClicked, so the caller decides what selection means.
 */
package exercise.category.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.exercise.selection.ExerciseCategorySectionUiState
import app.theme.ThemeAccessor
import workout.ui2.ExercisePreviewRow

internal fun LazyListScope.exercisesBlock(
    section: ExerciseCategorySectionUiState,
    onItemClicked: (exerciseId: String) -> Unit
) {
    item {
        Text(
            text = section.title, modifier = Modifier.padding(horizontal = 24.dp),
            color = ThemeAccessor.colors.textPrimary, style = ThemeAccessor.typography.sectionTitle
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    // Rows sit 16.dp apart only between each other; the last row gets no spacer because the
    // trailing 24.dp item closes the section.
    itemsIndexed(section.exercises) { index, exercise ->
        Column {
            ExercisePreviewRow(
                Modifier
                    .composed {
                        // Click without any indication
                        val interactionSource = remember { MutableInteractionSource() }
                        // With indication set to null, a press shows no ripple; remember inside
                        // composed keeps one interaction source per row across recompositions.
                        clickable(interactionSource = interactionSource, indication = null) {
                            onItemClicked(exercise.id)
                        }
                    }
                    .fillMaxWidth()
                    .padding(start = 24.dp),
                title = exercise.title,
                subtitle = "",
                image = exercise.image,
                muscleLoadImage = exercise.muscleLoadImage,
                end = {
                    when {
                        // The checkbox wins over rightIcon when both are set; with neither, the
                        // end slot stays empty.
                        exercise.isCheckBoxVisible -> {
                            // The padding, then size(48.dp), then padding(14.dp) chain gives a
                            // 48.dp touch area around a 20.dp box. The new checked value is
                            // ignored, so the box changes only when the caller updates
                            // isCheckBoxSelected.
                            RoundedCheckBox(
                                Modifier.padding(end = 10.dp).size(48.dp).padding(14.dp),
                                checked = exercise.isCheckBoxSelected.value,
                                onCheckedChange = { _: Boolean -> onItemClicked(exercise.id) }
                            )
                        }
                        exercise.rightIcon != null -> {
                            // A null contentDescription leaves the icon unannounced to
                            // accessibility services.
                            Image(painter = painterResource(exercise.rightIcon), contentDescription = null, modifier = Modifier.padding(end = 24.dp))
                        }
                    }
                },
            )
            if (index != section.exercises.lastIndex) Spacer(modifier = Modifier.height(16.dp))
        }
    }
    item {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
