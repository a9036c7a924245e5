/*
 * Renders a workout's results as entries of a lazy list. addExerciseItems walks a flat list of
 * ResultsItem values and emits a header, divider or exercise block for each one, picking vertical
 * gaps by looking at the neighbouring entries. Exercise entries go to WorkoutExercise, which
 * places the exercise image with its muscles overlay beside a column holding the name and one set
 * row per round.
 */
package app.workout.exercise

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.workout.progress.RoundUIState
import app.workout.progress.WorkoutSetExerciseUiState
import app.workout.results.WorkoutResultsUiState.ResultsItem
import app.workout.ui.ExerciseSetRow
import kotlinx.collections.immutable.ImmutableList
import ui.scaffold.ZingOverlappedImage

@Composable
fun WorkoutExercise(exercise: WorkoutSetExerciseUiState) {
    Row(
        modifier = Modifier.fillMaxWidth()
    ) {
        ZingOverlappedImage(
            modifier = Modifier.padding(bottom = 8.dp),
            image = exercise.image,
            overlayImage = exercise.musclesImage,
        )
        Spacer(modifier = Modifier.width(16.dp))

        Column(modifier = Modifier) {
            Text(
                exercise.name,
                style = ThemeAccessor.typography.exerciseTitle
            )
            Spacer(modifier = Modifier.height(2.dp))

            // Each element of rounds must be a RoundUIState or the cast throws at composition
            // time.
            exercise.rounds.forEachIndexed { index, round ->
                ExerciseSetRow(
                    modifier = Modifier.fillMaxWidth(),
                    round = round as RoundUIState,
                    onSetClicked = {}
                )
                // Dividers go only between rounds: with three rounds, indices 0 and 1 get one and
                // index 2 does not, giving two dividers.
                if (index != exercise.rounds.lastIndex) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 1.dp,
                        color = ThemeAccessor.colors.divider
                    )
                }
            }
        }
    }
}

/**
 * Must be called inside a lazy list's content block; every ResultsItem becomes exactly one lazy
 * entry, and spacing depends on its position in items.
 */
fun LazyListScope.addExerciseItems(items: ImmutableList<ResultsItem>) {
    itemsIndexed(items) { index, item ->
        when (item) {
            is ResultsItem.CountHeader -> {
                // The count header at the very top of the list gets no leading gap; later ones get
                // 16dp to separate them from what precedes.
                if (index != 0) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Text(
                    item.text,
                    color = ThemeAccessor.colors.headerText,
                    style = ThemeAccessor.typography.sectionTitle
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            is ResultsItem.SupersetHeader -> {
                // At index 0 getOrNull returns null, so a leading superset header still gets the
                // 16dp gap; right after a count header it is skipped because that header already
                // ends with 24dp.
                val prev = items.getOrNull(index - 1)
                if (prev !is ResultsItem.CountHeader) {
                    Spacer(modifier = Modifier.height(16.dp))
                }
                Text(
                    item.text,
                    color = ThemeAccessor.colors.subheaderText,
                    style = ThemeAccessor.typography.subsectionTitle
                )
                Spacer(modifier = Modifier.height(24.dp))
            }

            is ResultsItem.Exercise -> {
                WorkoutExercise(item.exercise)
                Spacer(modifier = Modifier.height(24.dp))
            }

            // Divider is matched by equality rather than is, since it is a single object with no
            // data.
            ResultsItem.Divider -> {
                Divider(
                    color = ThemeAccessor.colors.divider
                )
                val next = items.getOrNull(index + 1)
                // A following exercise gets 40dp; any other entry, or the end of the list where
                // getOrNull gives null, gets 24dp.
                val space = if (next is ResultsItem.Exercise) 40.dp else 24.dp
                Spacer(modifier = Modifier.height(space))
            }

            is ResultsItem.WarmUpCoolDownHeader -> {
                // Unlike the count header, this header never adds a leading gap, even when it is
                // not first.
                Text(
                    item.text,
                    color = ThemeAccessor.colors.headerText,
                    style = ThemeAccessor.typography.sectionTitle
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}
