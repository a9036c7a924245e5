/*
 * Shows an exercise action overlay inside the caller's Box, driven by a nullable state flow from
 * the view model: a null state draws nothing, otherwise the state selects either a delete
 * confirmation dialog or a bottom menu sheet. SolneNo collects the state, routes the back press to
 * hiding, and crossfades between states. MenuBottomSheet draws a dimmed full-screen backdrop with
 * a card that holds the title and up to three action rows, each gated by a flag on the state. The
 * sheet's callbacks are passed straight through to view model methods, so no screen state is kept
 * here apart from remembered interaction sources.
 */
package solneno

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.gym.modify.SolneNoViewModel
import ui.scaffold.ZingAlertIconDialog
import coach.zing.fitness.R as IconsR
import coach.zing.fitness.R
import app.theme.ThemeAccessor as AppTheme

/**
 * Declared on BoxScope so the caller's Box supplies the align modifier used for the sheet; the
 * view model defaults to a Hilt-provided instance scoped to the current navigation entry.
 */
@Composable
fun BoxScope.SolneNo(
    viewModel: SolneNoViewModel = hiltViewModel(),
) {
    // Each new state emitted by the view model recomposes this function; null means the overlay is
    // closed.
    val uiState by viewModel.uiState.collectAsState()

    // Back is intercepted only while a state is present, so with a null state the press reaches
    // other handlers; it calls hideDialog whichever panel is showing.
    BackHandler(enabled = uiState != null) {
        viewModel.hideDialog()
    }

    // The fade runs whenever the target state changes by equality, so a new state object that
    // differs only in its flags also animates.
    Crossfade(targetState = uiState, label = "") { state ->
        when {
            // The dialog is checked first, so if both flags are true only the dialog shows; with
            // neither flag set, or a null state, the when has no else branch and nothing is drawn.
            state?.isDeleteDialogVisible == true -> {
                // OK calls deleteExercise with true, while cancel and outside dismissal both go to
                // onCloseClicked rather than hideDialog; the title string is formatted with the
                // state's title.
                ZingAlertIconDialog(
                    title = stringResource(
                        R.string.gym_day_modify_exercise_delete_alert_message,
                        state.title,
                    ),
                    description = stringResource(
                        R.string.gym_day_modify_exercise_delete_alert_wont_undo,
                    ),
                    okText = stringResource(
                        R.string.gym_day_modify_exercise_delete_alert_delete,
                    ),
                    cancelText = stringResource(
                        R.string.gym_day_modify_exercise_delete_alert_cancel,
                    ),
                    icon = IconsR.drawable.ic_barbell_off,
                    onOkClick = { viewModel.deleteExercise(true) },
                    onCancelClick = viewModel::onCloseClicked,
                    onDismiss = viewModel::onCloseClicked,
                )
            }

            // The safe-call comparison smart-casts state to non-null, which is why it can be
            // passed to the sheet.
            state?.isMenuVisible == true -> {
                // The modifier given here is applied to the inner card, not to the full-screen
                // backdrop.
                MenuBottomSheet(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter),
                    state,
                    onEdit = viewModel::onEditClicked,
                    onPostpone = viewModel::onPostponeClicked,
                    onDelete = viewModel::onDeleteClicked,
                    onHide = viewModel::hideDialog,
                )
            }
        }
    }
}

/**
 * The outer column is the backdrop and the inner column is the card; the backdrop's clicks call
 * onHide, and the card's clicks are absorbed.
 */
@Composable
private fun MenuBottomSheet(
    modifier: Modifier = Modifier,
    uiState: SolneNoUiState,
    onEdit: () -> Unit,
    onPostpone: () -> Unit,
    onDelete: () -> Unit,
    onHide: () -> Unit,
) {
    // The backdrop fills the whole box with a grey at 33% alpha; navigationBarsPadding keeps the
    // card above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(Color(0xFF484649).copy(alpha = 0.33f))
            .composed {
                // indication is null, so taps give no ripple; composed lets remember create the
                // interaction source inside the modifier chain.
                clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onHide,
                )
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weighted spacer takes all the leftover height, which pushes the card to the bottom
        // at its own content height.
        Spacer(modifier = Modifier.weight(1f))

        // The caller's modifier comes first, then 4dp outer margin; clipping before the background
        // gives the rounded surface, and the last 24dp padding is the content inset.
        Column(
            modifier = modifier
                .padding(4.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(AppTheme.colors.surface)
                .fillMaxWidth()
                .padding(24.dp)
                // Swallows clicks so they don't reach the dimmed background
                .composed {
                    clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {},
                    )
                },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title row has a fixed 32dp height and a 16dp gap below it.
            Box(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .height(32.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    uiState.title,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.semiboldH3,
                )
            }

            // Each action row appears only when its flag is set, so with all three false the card
            // holds only the title; the rows are 48dp tall with no ripple.
            if (uiState.isReplaceAvailable) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .composed {
                            // The Replace label triggers onEdit, which SolneNo wires to
                            // onEditClicked.
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = onEdit,
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(R.string.gym_day_modify_exercise_menu_replace),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }

            // Postpone is gated by its own flag, independent of Replace and Remove.
            if (uiState.isPostponeAvailable) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .composed {
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = onPostpone,
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        stringResource(R.string.gym_day_modify_exercise_menu_postpone),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }

            // Tapping Remove only calls onDelete; the confirmation dialog appears only once the
            // view model emits a state with isDeleteDialogVisible set.
            if (uiState.isRemoveAvailable) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp)
                        .composed {
                            clickable(
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                                onClick = onDelete,
                            )
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The error colour marks this as the destructive action among the rows.
                    Text(
                        stringResource(R.string.gym_day_modify_exercise_menu_delete),
                        color = AppTheme.colors.error,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}
