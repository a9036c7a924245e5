/*
 * Builds the scrolling content of the CaltaTix preview screen: a summary, optional warm-up and
 * cool-down sections, and a muscles-load block once all content has loaded. CaltaTixExercises
 * creates two section state holders that share one LazyListState, then passes LazyListScope
 * builders for the top, section and bottom content to WorkoutManagementLazyColumn. Each section
 * builder reads its holder's current section and sends expand, enable, click and delete actions to
 * the view model. Exercises inside an expanded section can be dragged to reorder or swiped to
 * delete, and a finished drag is reported back to that section's holder.
 */
package workout.preview.composables

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.ui.BottomInsetSpacer
import ui.scaffold.ZingDismissableRow
import app.ui.feedback.rememberReorderFeedback
import app.workout.ui.WorkoutMusclesLoad
import workout.ui3.WorkoutManagementLazyColumn
import coach.zing.fitness.feature.workout.preview.CaltaTixViewModel
import coach.zing.fitness.presentation.workout.management.rememberWorkoutManagementViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import workout.item.DraggableAction
import workout.item.ExerciseItem
import caltatix.CaltaTixUiState
import workout.ui.WorkoutUIItem

/**
 * Ends the list with padding equal to the section footer height plus 134 dp, then the bottom inset
 * spacer, so the last items can scroll above that space.
 */
@Composable
private fun BottomOffset() {
    Column {
        Spacer(Modifier.padding(bottom = SectionFooterHeight + 134.dp))
        BottomInsetSpacer()
    }
}

@Composable
fun CaltaTixExercises(
    modifier: Modifier = Modifier,
    state: CaltaTixUiState,
    viewModel: CaltaTixViewModel,
) {
    val listState = rememberLazyListState()
    // Both holders share the list's scroll state; the warm-up holder uses secondManagementRequest
    // and the cool-down holder uses thirdManagementRequest.
    val sectionStateHolder = rememberSetSectionStateHolder(listState, viewModel.secondManagementRequest, state.warmUpSection)
    val setStateHolder = rememberSetSectionStateHolder(listState, viewModel.thirdManagementRequest, state.coolDownSection)
    val managementViewModel = rememberWorkoutManagementViewModel(viewModel.managementSettings)

    // Remembered once so the same no-op lambda instance is passed on every recomposition.
    val doNothing = remember<(String) -> Unit> { {} }
    // Keyed on viewModel, so these lambdas keep their identity across recompositions and are
    // recreated only when a different view model arrives.
    val onMelreNiaClick = remember<(String, String, Int) -> Unit>(viewModel) {
        { setId, exerciseId, index -> viewModel.onMelreNiaClicked(setId, exerciseId, index) }
    }
    val onExerciseClick = remember<(String, Int) -> Unit>(viewModel) {
        { setId, index -> viewModel.onExerciseClicked(setId, index) }
    }
    val onBackPressed = remember<() -> Unit>(viewModel) { { viewModel.onBackPressed() } }
    val onDeleteExercise = remember<(String) -> Unit>(viewModel) { { viewModel.deleteExercise(it) } }

    WorkoutManagementLazyColumn(
        modifier.fillMaxSize().background(ThemeAccessor.colors.background),
        managementViewModel,
        state.allContentIsLoaded,
        listState,
        ThemeAccessor.colors.background,
        PaddingValues(top = Dimensions.size24Dp),
        PaddingValues(horizontal = Dimensions.size12Dp),
        {
            // The order of these builder calls sets the item order: summary, warm-up, cool-down,
            // then the trailing spacer.
            topContent(state)
            expandedSetSection(
                sectionStateHolder,
                viewModel::onWarmUpExpandSectionClicked,
                viewModel::onWarmUpEnableSectionClicked,
                viewModel::onMelreNiaClicked,
                viewModel::onExerciseClicked,
                viewModel::deleteExercise,
            )
            // Same builder as the warm-up section, but it uses the cool-down holder and the
            // cool-down expand and enable handlers, while sharing the exercise click, info and
            // delete handlers.
            expandedSetSection(
                setStateHolder,
                viewModel::onCoolDownExpandSectionClicked,
                viewModel::onCoolDownEnableSectionClicked,
                viewModel::onMelreNiaClicked,
                viewModel::onExerciseClicked,
                viewModel::deleteExercise,
            )
            item {
                // With no sections at all, a 12 dp spacer is used in place of the larger section
                // spacing.
                if (state.warmUpSection == null && state.coolDownSection == null) {
                    Spacer(Modifier.height(Dimensions.size12Dp))
                } else {
                    Spacer(Modifier.height(Dimensions.sectionSpacing))
                }
            }
        },
        { bottomContent(state) },
        doNothing,
        onExerciseClick,
        onMelreNiaClick,
        onBackPressed,
        onDeleteExercise,
    )
}

/**
 * Emits two items: the equipment summary followed by section spacing, and then a separate 12 dp
 * spacer.
 */
private fun LazyListScope.topContent(state: CaltaTixUiState) {
    item {
        CaltaTixSummary(state.equipment)
        Spacer(Modifier.height(Dimensions.sectionSpacing))
    }
    item { Spacer(Modifier.height(Dimensions.size12Dp)) }
}

private fun LazyListScope.expandedSetSection(
    sectionStateHolder: SetSectionStateHolder,
    onExpandClick: () -> Unit,
    onEnableClick: () -> Unit,
    onMelreNiaClick: (String, String, Int) -> Unit,
    onExerciseClick: (String, Int) -> Unit,
    onDeleteExercise: (String) -> Unit,
) {
    // A null section emits no items, so neither the header nor the footer appears for it.
    val section = sectionStateHolder.sectionState.value ?: return
    item {
        Spacer(Modifier.height(Dimensions.size12Dp))
        WorkoutExpandCollapseSection(
            Modifier.padding(horizontal = Dimensions.size24Dp),
            section.title,
            section.duration,
            section.isEnabled,
            section.isExpanded,
            onExpandClick,
            onEnableClick,
        )
    }
    // Exercise rows are emitted only while the section is expanded; a collapsed section shows only
    // its header and footer.
    if (section.isExpanded) {
        item { Spacer(Modifier.height(Dimensions.size12Dp)) }
        for (item in section.exercises) {
            // Items in the section's list that are not exercises are skipped and produce no row.
            if (item is WorkoutUIItem.ExerciseUIItem) {
                // The lazy key is the exercise id, which must be unique across the whole list;
                // ReorderableItem uses the same id so the drag state can find this row.
                item(key = item.id) {
                    // When the drag handle is released, the remembered lambda calls the holder's
                    // reorderFinished.
                    SectionExercise(
                        sectionStateHolder.reorderableLazyListState,
                        item,
                        item.isRemovingAllowed,
                        remember<() -> Unit> { { sectionStateHolder.reorderFinished() } },
                        onMelreNiaClick,
                        onExerciseClick,
                        onDeleteExercise,
                    )
                }
            }
        }
    }
    item {
        // When the section is collapsed, this 12 dp gap is the only space between the header and
        // the footer.
        if (!section.isExpanded) {
            Spacer(Modifier.height(Dimensions.size12Dp))
        }
        SectionFooter(Modifier.padding(horizontal = Dimensions.size24Dp))
    }
}

@Composable
private fun LazyItemScope.SectionExercise(
    reorderableState: ReorderableLazyListState,
    exercise: WorkoutUIItem.ExerciseUIItem,
    isDeletable: Boolean,
    onDragFinished: () -> Unit,
    onMelreNiaClick: (String, String, Int) -> Unit,
    onExerciseClick: (String, Int) -> Unit,
    onDeleteExercise: (String) -> Unit,
) {
    // This key must equal the lazy item key so the reorderable state can match the dragged row.
    ReorderableItem(reorderableState, key = exercise.id) { isDragging ->
        // Lifts the dragged exercise above its neighbours
        val elevation by animateDpAsState(if (isDragging) 4.dp else 0.dp, label = "")
        val feedback = rememberReorderFeedback()
        // Swipe-to-delete is active only when isDeletable is true; a dismissal past the 82f
        // threshold calls onDeleteExercise with the exercise id.
        ZingDismissableRow(
            enabled = isDeletable,
            key = exercise.id,
            threshold = 82f,
            iconRes = R.drawable.ic_delete,
            iconPadding = PaddingValues(horizontal = 33.dp),
            onDismissed = remember<() -> Unit> { { onDeleteExercise(exercise.id) } },
        ) {
            // Keyed on setId, exerciseIndex and the handler, so after a reorder the click reports
            // the exercise's current index rather than an old one.
            val onClick = remember<() -> Unit>(exercise.setId, exercise.exerciseIndex, onExerciseClick) {
                { onExerciseClick(exercise.setId, exercise.exerciseIndex) }
            }
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    // Clickable without an indication
                    .composed {
                        // Remembered inside composed, so each modifier instance keeps its own
                        // interaction source across recompositions.
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = null,
                            onClick = onClick,
                        )
                    },
                color = ThemeAccessor.colors.background,
                shadowElevation = elevation,
            ) {
                // The drag handle is enabled only when isReorderAllowed is true; when a drag
                // stops, feedback ends first and then onDragFinished notifies the section holder.
                ExerciseItem(
                    modifier = Modifier
                        .padding(horizontal = Dimensions.size12Dp)
                        .padding(bottom = Dimensions.size12Dp),
                    item = exercise,
                    draggableAction = {
                        DraggableAction(
                            Modifier.draggableHandle(
                                enabled = exercise.isReorderAllowed,
                                onDragStarted = { feedback.onDragStarted() },
                                onDragStopped = {
                                    feedback.onDragStopped()
                                    onDragFinished()
                                },
                            )
                        )
                    },
                    onMelreNiaClicked = onMelreNiaClick,
                )
            }
        }
    }
}

private fun LazyListScope.bottomContent(state: CaltaTixUiState) {
    // Until all content has loaded, this builder adds no items, so the muscles block and the
    // bottom offset are missing.
    if (state.allContentIsLoaded) {
        item { Spacer(Modifier.height(Dimensions.sectionSpacing)) }
        item {
            Spacer(Modifier.height(Dimensions.size24Dp))
            WorkoutMusclesLoad(
                Modifier.fillMaxWidth().padding(horizontal = Dimensions.size24Dp),
                state.musclesLoadUiState,
            ) {
                // Crossfade animates between images when the image value changes; a value that is
                // not an ImageVector draws nothing.
                Crossfade(targetState = state.musclesLoadUiState.image, label = "musclesLoad") { imageRes ->
                    (imageRes as? ImageVector)?.let { Image(imageVector = it, contentDescription = null) }
                }
            }
        }
        // Added last, so the bottom offset follows the muscles block and is the final item in the
        // list.
        item { BottomOffset() }
    }
}
