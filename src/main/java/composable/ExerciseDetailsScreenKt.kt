/*
 * Renders the exercise details screen and connects it to its view model. ExerciseDetailsScreen
 * collects two flows from the model: one feeds the page content and the other feeds the
 * change-round dialog. It passes model calls down as callbacks to ExerciseDetailsContent, which
 * draws a fixed toolbar above a scrolling body. One ScrollState is shared between the body and
 * getTitleAlpha, so the toolbar title fades in as the body scrolls.
 */
package composable

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.onboarding.StringRes
import app.workout.ui.ChangeRoundDialog
import compose.utils.ResumeEffect
import utils.dpToPx
import coach.zing.fitness.exercise.details.ExerciseDetailsViewModel
import app.onboarding.DrawableRes
import exercise.details.ExerciseDetailsUIState
import app.theme.ThemeAccessor as AppTheme
import ui.scaffold.ScreenToolbar
import workout.ui2.IconRes
import kotlin.math.abs

@Composable
fun ExerciseDetailsContent(
    modifier: Modifier = Modifier,
    uiState: ExerciseDetailsUIState?,
    onBackClicked: () -> Unit,
    onReplaceClicked: () -> Unit,
    onAddRoundClicked: () -> Unit,
    onDismissRound: (roundInd: Int) -> Unit,
    onRoundClicked: (roundInd: Int) -> Unit
) {
    // The system back action takes the same onBackClicked path as the close icon.
    BackHandler(onBack = onBackClicked)

    val scrollState = rememberScrollState()
    // The State object is handed to the toolbar rather than its value, so this function does not
    // read the alpha itself. Until anything scrolls the value is 0, which keeps the toolbar title
    // hidden.
    val titleAlpha = scrollState.getTitleAlpha()

    Column(modifier = modifier.statusBarsPadding()) {
        // The toolbar sits outside the scrolling column, so it stays in place while the body moves
        // under it.
        ScreenToolbar(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            title = stringResource(StringRes.exercise_info),
            titleAlpha = titleAlpha,
            navigationIcon = {
                Image(
                    painter = painterResource(DrawableRes.close),
                    contentDescription = null,
                    modifier = Modifier
                        .clip(CircleShape)
                        .composed {
                            // Clickable without ripple indication
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { onBackClicked() },
                            )
                        },
                )
            },
            actions = {
                if (uiState?.replaceIsAvailable == true) {
                    // The replace action is shown only when replaceIsAvailable is true. A null
                    // uiState also hides it, because null == true is false.
                    Image(
                        painter = painterResource(IconRes.change),
                        contentDescription = null,
                        modifier = Modifier
                            .composed {
                                // Clickable without ripple indication
                                val interactionSource = remember { MutableInteractionSource() }
                                // clickable comes before background, padding and size, so the
                                // whole 40dp circle (16dp icon plus 12dp padding on each side)
                                // responds to taps, not just the 16dp glyph.
                                clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onReplaceClicked() },
                                )
                            }
                            .background(color = AppTheme.colors.iconBackground, shape = CircleShape)
                            .padding(12.dp)
                            .size(16.dp),
                    )
                }
            }
        )

        // While uiState is null, only the toolbar is drawn, and the back and close paths still
        // work.
        if (uiState != null) {
            // weight(1f) gives the body the height left under the toolbar. navigationBarsPadding
            // is applied before verticalScroll, so the inset stays outside the scroll area. The
            // 40dp bottom padding is applied after it, so that padding scrolls as the end of the
            // content.
            Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f).navigationBarsPadding()
                    .verticalScroll(scrollState)
                    .padding(bottom = 40.dp)
            ) {
                // The in-page heading uses the same string as the toolbar title, which fades in as
                // this heading scrolls away.
                Text(
                    text = stringResource(StringRes.exercise_info),
                    modifier = Modifier.padding(start = 24.dp, top = 22.dp, bottom = 16.dp),
                    style = AppTheme.typography.title,
                )

                ExerciseVideo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(300.dp),
                    video = uiState.video,
                )

                ExerciseHeader(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 24.dp),
                    muscleImage = uiState.muscleImage,
                    title = uiState.title,
                    roundsCount = uiState.roundsCount,
                )

                // With no rounds the list is skipped entirely. onAddRoundClicked is passed only to
                // RoundsList, so in that case it reaches nothing.
                if (uiState.rounds.isNotEmpty()) {
                    RoundsList(
                        modifier = Modifier
                            .padding(top = 16.dp)
                            .padding(horizontal = 24.dp),
                        rounds = uiState.rounds,
                        onRoundClicked = onRoundClicked,
                        onDismissRound = onDismissRound,
                        onAddRoundClicked = onAddRoundClicked,
                    )
                }

                ExerciseDescription(
                    description = uiState.description,
                )
            }
        }
    }
}

@Composable
fun ExerciseDetailsScreen(
    modifier: Modifier = Modifier,
    model: ExerciseDetailsViewModel = hiltViewModel(),
) {
    // collectAsState without an initial value reads each StateFlow's current value straight away.
    // model.events supplies the page state and model.state supplies the dialog state.
    val uiState by model.events.collectAsState()
    val dialogState by model.state.collectAsState()

    ResumeEffect(model::logScreenView)

    // Content callbacks map onto model calls: replace goes to onEditClicked and add round goes to
    // onSaveRequested.
    ExerciseDetailsContent(
        modifier = modifier,
        uiState = uiState,
        onBackClicked = { model.onBackPressed() },
        onReplaceClicked = { model.onEditClicked() },
        onAddRoundClicked = { model.onSaveRequested() },
        onDismissRound = { model.onRemoveRound(it) },
        onRoundClicked = { model.onRoundSelected(it) },
    )

    // The dialog is composed on every pass alongside the content, driven by dialogState. OK passes
    // the dialog's result to onResultReceived, while both cancel and dismiss call dismissDialog.
    ChangeRoundDialog(
        state = dialogState,
        onOkClick = { model.onResultReceived(it) },
        onCancelClick = { model.dismissDialog() },
        onDismiss = { model.dismissDialog() },
    )
}

// Title becomes fully opaque once the content is scrolled past 95dp
@Composable
private fun ScrollState.getTitleAlpha(): State<Float> {
    val toolbarHeightPx = 95.dp.dpToPx()
    // remember has no keys, so the derived state and the pixel threshold captured in it are kept
    // from the first composition; only changes to scroll value re-run the calculation.
    return remember {
        derivedStateOf {
            // If dpToPx gives 285, a scroll of 114 px yields 114 / 285 = 0.4. At exactly 285 px
            // the ratio is 1, so opacity stays continuous where the branch switches to the 1f cap.
            if (value > toolbarHeightPx) 1f else abs(value / toolbarHeightPx.toFloat())
        }
    }
}
