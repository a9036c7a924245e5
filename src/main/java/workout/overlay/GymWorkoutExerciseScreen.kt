/*
 * Draws the gym exercise screen: a looping exercise video, a bottom card with the exercise name,
 * round and reps/weight controls, and, while a rest is running, a full-screen rest layer with a
 * countdown card. GymWorkoutExerciseScreen collects two view model flows: exerciseState describes
 * the exercise and uiState describes the rest. It passes their values and view model method
 * references down to the private helpers, which hold no state of their own. Rest visibility is
 * derived once and gates the rest background, the rest header and the rest card together. Two
 * spotlight tutorial targets sit on the menu button and the reps/weight row, and a round-change
 * dialog is always composed with its state taken from exerciseState.
 */
package workout.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.gym.uistate.GymExerciseUiState
import app.gym.uistate.GymRestUiState
import app.player.PooledVideoPlayer
import coach.zing.fitness.R
import app.theme.ThemeAccessor
import coach.zing.fitness.R as WorkoutR
import app.workout.ui.ChangeRoundDialog
import app.workout.ui.ExerciseRound
import coach.zing.fitness.feature.workout.gym.exercise.GymWorkoutExerciseViewModel
import spotlight.SpotlightAlignment
import spotlight.SpotlightScreen
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import ui.scaffold.ZingAsyncImage
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.R as GymR

@Composable
fun GymWorkoutExerciseScreen(
    modifier: Modifier = Modifier,
    viewModel: GymWorkoutExerciseViewModel
) {
    setLightStatusBar(false)

    SpotlightScreen(viewModel.spotlightQueue) {
        // Children of this Box stack in declaration order. The video is lowest, the rest
        // background covers it, the overlay column sits above both, and the dialog is on top.
        Box(modifier = modifier) {
            val exerciseState by viewModel.exerciseState.collectAsState()
            // This is kept as a State object rather than a delegated value so it can be handed
            // unchanged to showBottomOverlayRest, which reads state.value.time itself.
            val state = viewModel.uiState.collectAsState()
            // Wrapping derivedStateOf in remember means readers of isRest are invalidated only
            // when restOverlayVisible flips, not on every uiState emission such as a change of the
            // rest time.
            val isRest by remember {
                derivedStateOf { state.value.restOverlayVisible }
            }

            // SHOW VIDEO
            if (exerciseState.videoUrl.isNotEmpty()) PooledVideoPlayer(
                modifier = Modifier.padding(bottom = 250.dp),
                playWhenReady = !exerciseState.isPaused,
                url = exerciseState.videoUrl
            )

            // REST BACKGROUND
            if (isRest) showRestBackground()

            // OVERLAY
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // REST INFO HEADER
                if (isRest) {
                    // During rest, this weighted spacer and the one below it both use weight 1f,
                    // so they split the free height evenly and centre the rest header above the
                    // bottom card. Outside rest, only the lower spacer remains and it pushes the
                    // card to the bottom.
                    Spacer(modifier = Modifier.weight(1f))
                    showRestInfo(title = state.value.title)
                }
                Spacer(modifier = Modifier.weight(1f))
                // IntrinsicSize.Min sizes the Box to its content's minimum intrinsic height. The
                // rest card, which uses fillMaxHeight, therefore takes exactly the exercise card's
                // height and covers it.
                Box(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // The exercise card stays composed during rest as well, so the rest card drawn
                    // after it in the same Box lies on top at the same size.
                    showBottomOverlayExerciseInfo(
                        uiState = exerciseState,
                        restUiState = state.value,
                        onMenuClick = viewModel::openModifyDialog,
                        onRoundChange = { viewModel.onParamsClick() },
                        onLogSetClick = viewModel::onLogSetClicked
                    )

                    // REST BOTTOM OVERLAY
                    if (isRest) showBottomOverlayRest(
                        modifier = Modifier.fillMaxHeight(),
                        state = state,
                        onNext = viewModel::onExerciseFinished
                    )
                }
            }

            // The dialog is composed on every pass. Whether and what it shows comes entirely from
            // gymParamsDialogUiState.
            ChangeRoundDialog(
                state = exerciseState.gymParamsDialogUiState,
                onOkClick = viewModel::applyExerciseResult,
                onDismiss = viewModel::dismissDialog,
                onCancelClick = viewModel::clearSelectedResult
            )
        }
    }
}

/**
 * Fills the whole screen Box with the theme background, hiding the video underneath while the rest
 * overlay is visible.
 */
@Composable
private fun showRestBackground() = Box(
    modifier = Modifier
        .fillMaxSize()
        .background(color = ThemeAccessor.colors.background)
)

@Composable
private fun ColumnScope.showRestInfo(
    title: String
) {
    // Shows the rest caption from resources first, then the title taken from the rest state, with
    // an 8 dp gap between them.
    Text(
        text = stringResource(GymR.string.system_rest),
        color = ThemeAccessor.colors.onBackground,
        style = ThemeAccessor.typography.caption
    )
    Spacer(modifier = Modifier.height(8.dp))
    Text(
        text = title,
        color = ThemeAccessor.colors.onBackground,
        style = ThemeAccessor.typography.title
    )
}

@Composable
private fun showBottomOverlayExerciseInfo(
    modifier: Modifier = Modifier,
    uiState: GymExerciseUiState,
    restUiState: GymRestUiState,
    onMenuClick: () -> Unit,
    onRoundChange: (Int) -> Unit,
    onLogSetClick: () -> Unit
) {
    // Both spotlight targets in this card are enabled only when the exercise is not paused and no
    // rest overlay is visible. For example, isPaused false with restOverlayVisible true gives
    // false, so neither spotlight is enabled while resting.
    val canBeChanged = !uiState.isPaused && !restUiState.restOverlayVisible
    // The edit icon follows the state's own canBeChanged flag, not the local value above. The
    // primary button carries the menu spotlight and opens the modify dialog, while the secondary
    // action logs the set.
    WorkoutBottomOverlayWithIcon(
        modifier = modifier.shadow(
            elevation = 40.dp,
            shape = RoundedCornerShape(
                topStart = 32.dp,
                topEnd = 32.dp
            ),
            clip = false
        ),
        icon = if (uiState.canBeChanged) WorkoutR.drawable.ic_edit else null,
        text = stringResource(R.string.system_next_up),
        onSecondaryClick = onLogSetClick,
        primaryButtonModifier = Modifier.showSpotlight(
            uiState = SpotlightUIState(
                name = "GYM_EXERCISE_MENU",
                title = stringResource(R.string.system_step_5),
                description = stringResource(R.string.system_step_5_text),
                alignment = SpotlightAlignment.TOP_START
            ),
            enabled = canBeChanged
        ),
        onPrimaryClick = onMenuClick,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Muscles Image
                ZingAsyncImage(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    model = uiState.musclesImage
                )
                Spacer(modifier = Modifier.width(16.dp))
                Column {
                    // The round title and the round count are joined by one space, with only the
                    // count in bold. For example, "Round" and "2/4" read as "Round **2/4**".
                    val exerciseText = buildAnnotatedString {
                        append(uiState.roundTitle)
                        append(" ")
                        // bodyBold is converted to a SpanStyle so it applies only to the count
                        // inside the single body-styled Text below.
                        withStyle(ThemeAccessor.typography.bodyBold.toSpanStyle()) {
                            append(uiState.roundCount)
                        }
                    }
                    // Long exercise names wrap to at most three lines and are then cut off with an
                    // ellipsis, which keeps the card height bounded.
                    Text(
                        text = uiState.exerciseName,
                        modifier = Modifier,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = ThemeAccessor.typography.subtitle
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = exerciseText,
                        modifier = Modifier,
                        color = ThemeAccessor.colors.secondaryText,
                        style = ThemeAccessor.typography.body
                    )
                }
            }

            // Weight & Reps
            Spacer(modifier = Modifier.height(24.dp))
            val modifyModifier = Modifier.showSpotlight(
                uiState = SpotlightUIState(
                    name = "GYM_EXERCISE_REPS_WEIGHT",
                    description = stringResource(R.string.system_step_1),
                    alignment = SpotlightAlignment.TOP_CENTER
                ),
                enabled = canBeChanged
            )
            ExerciseRound(
                modifier = modifyModifier,
                roundUIState = uiState.roundUIState,
                onClick = onRoundChange
            )

            Spacer(modifier = Modifier.height(24.dp))
        }
    )
}

/**
 * Draws the rest card with the remaining time and a short message, centred vertically by two
 * weighted spacers. Its secondary action calls onNext, which the screen wires to the view model's
 * onExerciseFinished. It reads state.value inside its own body, so each time change is picked up
 * here.
 */
@Composable
private fun showBottomOverlayRest(
    modifier: Modifier = Modifier,
    state: State<GymRestUiState>,
    onNext: () -> Unit
) = WorkoutBottomOverlay(
    modifier = modifier.shadow(
        elevation = 40.dp,
        shape = RoundedCornerShape(
            topStart = 32.dp,
            topEnd = 32.dp
        ),
        clip = false
    ),
    secondaryText = "Next",
    onSecondaryClick = onNext,
    content = {
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = state.value.time,
            style = ThemeAccessor.typography.headline
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = "Have a quick rest",
            style = ThemeAccessor.typography.body
        )
        Spacer(modifier = Modifier.weight(1f))
    }
)
