/*
 * Shows the muscle groups from the view model's state as rows inside the shared exercise list
 * layout, with a divider line between neighbouring rows. The system back press and the layout's
 * back button both call closeScreen, and tapping a row passes that row's id to selectMuscleGroup.
 * A screen view is tracked from within ResumeEffect.
 */
package musclegroup.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.musclegroups.ExercisesByMuscleGroupUiState
import app.theme.ThemeAccessor
import coach.zing.fitness.feature.replace.exercise.musclegroup.ExercisesByMuscleGroupViewModel
import compose.utils.ResumeEffect
import exercise.category.composable.ExerciseListBaseScreen as ExerciseListBase
import exercise.replace.alternatives.ZingImageTextItemRow
import app.exercise.resources.ExerciseStrings

@Composable
fun ExercisesByMuscleGroupScreen(
    modifier: Modifier = Modifier,
    model: ExercisesByMuscleGroupViewModel = hiltViewModel(),
) {
    // Reading state.value inside the list content makes the rows recompose whenever the view model
    // emits a new state.
    val state = model.state.collectAsState()

    BackHandler {
        model.closeScreen()
    }

    ResumeEffect {
        model.trackScreenView()
    }

    ExerciseListBase(
        modifier = modifier.fillMaxSize(),
        title = stringResource(ExerciseStrings.exercisesByMuscleGroupTitle),
        searchValue = "",
        onSearchChanged = {},
        onBackClicked = {
            model.closeScreen()
        },
    ) {
        // Each entry gets its own item block, which holds its row and, for every entry but the
        // last, a divider beneath it.
        state.value.items.forEachIndexed { index, textItem ->
            item {
                ZingImageTextItemRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    item = textItem,
                    onClick = {
                        model.selectMuscleGroup(textItem.id)
                    },
                )
                // With three entries, dividers follow indices 0 and 1 only, so nothing trails the
                // final row.
                if (index != state.value.items.lastIndex) {
                    // The two paddings add up to 96dp at the start and 24dp at the end, with 16dp
                    // above and below the line.
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 72.dp)
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        color = ThemeAccessor.colors.divider,
                    )
                }
            }
        }
    }
}
