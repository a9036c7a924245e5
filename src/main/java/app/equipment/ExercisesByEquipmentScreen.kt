/*
 * Shows equipment types as a scrolling list grouped into sections, drawing everything from the
 * view model's state flow. Taps on rows, the back button and the top bar's back action all go back
 * to the view model. The list is built on ExerciseListBaseScreen with an empty search value and a
 * no-op search handler, so search never filters this list. Each section gets a sticky uppercase
 * header followed by its item rows.
 */
package app.equipment

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.replace.exercise.equipment.ExercisesByEquipmentViewModel
import exercise.category.composable.ExerciseListBaseScreen
import exercise.replace.alternatives.ZingImageTextItemRow as ImageTextItemRow
import app.exercise.resources.ExerciseStrings
import app.theme.ThemeAccessor as AppTheme

@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun ExercisesByEquipmentScreen(
    modifier: Modifier = Modifier,
    model: ExercisesByEquipmentViewModel = hiltViewModel()
) {
    // The state flow is collected as Compose state, so each new emission recomposes the list.
    val uiState = model.state.collectAsState()

    BackHandler { model.onCloseClicked() }
    // model.onStop is handed to ResumeEffect, so that effect decides when it runs.
    ResumeEffect { model.onStop() }

    ExerciseListBaseScreen(
        modifier = modifier.fillMaxSize(),
        title = stringResource(ExerciseStrings.byEquipmentTitle),
        searchValue = "",
        onSearchChanged = { },
        onBackClicked = { model.onCloseClicked() },
    ) {
        val state = uiState.value
        state.sections.forEachIndexed { sectionIndex, section ->
            stickyHeader {
                Text(
                    text = section.title.toUpperCase(LocaleList.current),
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = AppTheme.colors.sectionHeader,
                    style = AppTheme.typography.sectionHeader,
                )
                Spacer(Modifier.height(16.dp))
            }
            itemsIndexed(section.items) { itemIndex, item ->
                ImageTextItemRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    item = item,
                    onClick = { model.onEquipmentSelected(item.id) }
                )

                val isLastItemInSection = itemIndex == section.items.lastIndex
                val isLastSection = sectionIndex == uiState.value.sections.lastIndex
                // A divider follows every row except the very last row of the last section. For
                // sections of 2 and 3 items, the five rows get four dividers, including one
                // between the two sections.
                if (!isLastSection || !isLastItemInSection) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 16.dp),
                        color = AppTheme.colors.divider
                    )
                }
            }
        }
    }
}
