/*
 * Shows the program settings screen inside a spotlight container that gets its hints from the view
 * model's queue. State collected from the model supplies the list items, an optional dialog and
 * two overlays, and each overlay fades in and out on its own visibility flag. Every click,
 * dismissal and back press is passed to a view-model method, so the model alone decides how the
 * state changes next. Only the workout plan row carries a spotlight hint.
 */
package app.profilesetup

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import overlay.ResetProgressOverlay
import app.settings3.UiStrings
import app.theme.ButtonColorDefaults
import app.theme.ZingButton
import app.workout.reset.ProfileQuestion
import app.workout.reset.ProgramSettingsUiState
import app.workoutplan.WorkoutPlanSectionContent
import coach.zing.fitness.feature.settings.program.ProgramSettingsViewModel
import compose.utils.ResumeEffect
import settings.ui.SettingsItem
import settings.ui.EquipmentUi as SettingsItemUiState
import settings.ui.SettingsScaffold
import settings.ui.SettingsDialog
import spotlight.SpotlightAlignment
import spotlight.SpotlightScreen
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import ui.scaffold.setLightStatusBar
import androidx.compose.ui.res.stringResource

@Composable
fun ProgramSettingsScreen(
    modifier: Modifier = Modifier,
    model: ProgramSettingsViewModel = hiltViewModel()
) {
    // The queue is read from the model and handed to SpotlightScreen, which shows hints attached
    // by showSpotlight modifiers inside its content.
    val spotlightQueue = model.spotlightQueue

    SpotlightScreen(spotlightQueue) {
        setLightStatusBar(lightStatusBar = false)

        // The screen renders a default ProgramSettingsUiState until the model's flow emits its
        // first value.
        val state by model.state.collectAsState(ProgramSettingsUiState())

        // System back and the toolbar back button both call onClose, so the two exits take one
        // path.
        BackHandler(onBack = model::onClose)

        ResumeEffect(model::onBack)

        SettingsScaffold(
            modifier = modifier,
            title = stringResource(UiStrings.title),
            onBackClicked = model::onClose
        ) {
            // Each row reports only its id on click, and the model works out which section was
            // meant.
            state.items.forEach {
                SettingsItem(modifier = getSpotlightModifier(it), item = it) {
                    model.onSectionClicked(sectionId = it.id)
                }
            }
        }

        // The dialog is composed only while state.dialog is non-null, so it closes only after the
        // model clears that field.
        state.dialog?.let {
            SettingsDialog(
                state = it,
                onOkClick = model::onPickerScrolled,
                onCancelClick = model::clearSaveFlag,
                onDismiss = model::clearErrorFlag,
            )
        }

        // When the flag turns false, the false branch draws nothing, so the plan picker fades out
        // instead of vanishing at once.
        Crossfade(state.changeWorkoutPlanUiState.isVisible) { visible ->
            if (visible) {
                WorkoutPlanSectionContent(
                    modifier = Modifier.fillMaxSize(),
                    uiState = state.changeWorkoutPlanUiState,
                    onItemClicked = model::selectItem,
                    onDismissed = model::clearFilters
                )
            }
        }

        Crossfade(state.resetWorkoutPlanOverlayUiState.isVisible) { visible ->
            if (visible) {
                // Tapping outside the overlay and pressing its cancel button both call onCancel,
                // so dismissing the overlay counts as cancelling.
                ResetProgressOverlay(
                    title = state.resetWorkoutPlanOverlayUiState.title,
                    description = state.resetWorkoutPlanOverlayUiState.description,
                    onDismissRequest = model::onCancel
                ) {
                    ZingButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(UiStrings.changeWorkoutPlan),
                        onClick = model::onContinue,
                        contentPadding = PaddingValues(vertical = 16.dp)
                    )
                    // This puts an 8 dp gap between the two full-width buttons.
                    Spacer(Modifier.height(8.dp))
                    ZingButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(UiStrings.cancel),
                        onClick = model::onCancel,
                        colors = ButtonColorDefaults.secondary,
                        contentPadding = PaddingValues(vertical = 16.dp)
                    )
                }
            }
        }
    }
}

// Highlights the workout plan item with a spotlight hint.
@Composable
private fun getSpotlightModifier(queue: SettingsItemUiState) = if (queue.id == ProfileQuestion.WORKOUT_PLAN.id) {
    // A row gets the hint only when its id equals ProfileQuestion.WORKOUT_PLAN.id, with the
    // spotlight keyed by the name WORKOUT_PLAN.
    Modifier.showSpotlight(
        SpotlightUIState(
            name = "WORKOUT_PLAN",
            title = stringResource(UiStrings.spotlightTitle),
            description = stringResource(UiStrings.spotlightDescription),
            alignment = SpotlightAlignment.TOP_CENTER,
            radius = 12.dp
        )
    )
} else {
    // Other rows get the empty Modifier, so they show no hint.
    Modifier
}
