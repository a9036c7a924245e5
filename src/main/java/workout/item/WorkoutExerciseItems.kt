/*
 * Builds the Compose rows of a workout exercise list, where both exercise rows and collapsed-set
 * rows are laid out by ExercisePreviewRow. ExerciseImage fills each row's leading slot and
 * ExerciseActions fills its trailing slot. ExerciseActions chooses icons by item type: collapsed
 * sets show a static set icon, and exercises that allow replacing show a tappable replace icon
 * that can carry a spotlight hint. It then adds the caller's drag handle whenever the item allows
 * reordering. SetItem makes the whole row open its set, while ExerciseItem forwards the caller's
 * replace callback, drag handle and spotlight flag.
 */
package workout.item

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coach.zing.fitness.R
import workout.ui.WorkoutUIItem.CollapsedSetUIItem
import workout.ui.WorkoutUIItem.ExerciseUIItem
import workout.ui.WorkoutUIItem
import workout.ui2.ExercisePreviewRow
import spotlight.SpotlightAlignment
import spotlight.RectPadding
import spotlight.Conditions
import spotlight.SpotlightUIState
import spotlight.showSpotlight
import app.theme.ThemeAccessor
import app.resources.DrawableIds
import workout.ui2.IconRes
import ui.position.PositionUtils
import ui.scaffold.ZingOverlappedImage
import androidx.compose.runtime.currentComposer
import kotlinx.collections.immutable.ImmutableList

/**
 * Leading slot of a row. Exercises get their image with the muscle-load image, collapsed sets get a
 * stack of their images, and any other item type draws nothing.
 */
@Composable
private fun ExerciseImage(item: WorkoutUIItem) {
    when (item) {
        is ExerciseUIItem -> ZingOverlappedImage(
            modifier = Modifier, size = 64.dp, image = item.image, overlayImage = item.muscleLoadImage
        )

        is CollapsedSetUIItem -> ExerciseImagesStack(
            images = item.images as ImmutableList<String>,
            highlight = item.highlight
        )

        else -> {}
    }
}

/**
 * Trailing controls of a row. The type-specific icon comes first and the drag handle second, so
 * the handle sits after it in the trailing slot.
 */
@Composable
@Suppress("SpellCheckingInspection")
private fun ExerciseActions(
    item: WorkoutUIItem,
    draggableAction: @Composable () -> Unit,
    showSpotlight: Boolean = false,
    onMelreNiaClicked: (
        setId: String,
        exerciseId: String,
        exerciseIndex: Int,
    ) -> Unit,
) {
    when (item) {
        is CollapsedSetUIItem -> {
            Image(
                painter = painterResource(DrawableIds.collapsedSetIcon),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
        }

        is ExerciseUIItem -> {
            // With isReplaceAllowed false, neither the replace icon nor its spotlight is composed.
            if (item.isReplaceAllowed) {
                // The Box carries both the ripple-free click and the spotlight, so the tap target
                // and the highlighted area match the padded icon.
                Box(
                    modifier = Modifier
                        .composed {
                            // Click without ripple indication
                            clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null
                            ) {
                                // All three values are passed so the caller can find the exercise
                                // inside its set, not just by its own id.
                                onMelreNiaClicked(item.setId, item.exerciseId, item.exerciseIndex)
                            }
                        }
                        .showSpotlight(
                            uiState = SpotlightUIState(
                                name = "REPLACE_EXERCISE",
                                description = stringResource(R.string.replace_exercise),
                                alignment = SpotlightAlignment.TOP_END,
                                rectPadding = RectPadding.all(10.dp),
                                radius = 16.dp,
                            ),
                            conditions = Conditions(
                                minOffsetFromRootBottom = PositionUtils.getMinOffsetFromRootBottom(currentComposer, 0)
                            ),
                            enabled = showSpotlight,
                        )
                ) {
                    Image(
                        painter = painterResource(IconRes.replaceIcon),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(8.dp)
                            .align(Alignment.Center)
                    )
                }
            }
        }

        else -> {}
    }
    // Checked for every item type, after the when. Whether a handle appears still depends on the
    // lambda passed in, and SetItem passes an empty one.
    if (item.isReorderAllowed) {
        draggableAction()
    }
}

/**
 * The caller's modifier is applied before the 8dp padding, so drag gestures attached by the caller
 * cover the padded area as well. Alpha lets the caller dim the handle, for example while it is
 * disabled.
 */
@Composable
fun DraggableAction(modifier: Modifier = Modifier, alpha: Float = 1f) {
    Image(
        painter = painterResource(R.drawable.ic_drag),
        contentDescription = null,
        modifier = Modifier.then(modifier).padding(8.dp),
        alpha = alpha
    )
}

/**
 * Set title drawn in the theme's secondary text colour and subtitle style, with no click handling
 * of its own.
 */
@Composable
fun SetHeader(modifier: Modifier = Modifier, title: String) {
    Text(
        text = title,
        modifier = modifier,
        color = ThemeAccessor.colors.textSecondary,
        style = ThemeAccessor.typography.subtitle
    )
}

/**
 * Row for a collapsed set. Tapping anywhere on it, without a ripple, reports item.id so the caller
 * can open the set.
 */
@Composable
fun SetItem(
    modifier: Modifier = Modifier,
    item: CollapsedSetUIItem,
    onOpenSetClicked: (String) -> Unit,
) {
    ExercisePreviewRow(
        modifier = modifier.composed {
            // Click without ripple indication
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                onOpenSetClicked(item.id)
            }
        },
        title = item.title,
        subtitle = item.repeatsText,
        leadingContent = {
            ExerciseImage(item)
        },
        trailingContent = {
            // A collapsed set can't be replaced, so the replace callback does nothing
            ExerciseActions(
                item = item,
                draggableAction = {},
                onMelreNiaClicked = { _, _, _ -> }
            )
        }
    )
}

/**
 * Row for one exercise. Unlike SetItem, the row itself takes no click, and only the replace icon
 * reacts to taps. showSpotlight defaults to false, so the replace hint appears only when a caller
 * asks for it.
 */
@Composable
@Suppress("SpellCheckingInspection")
internal fun ExerciseItem(
    modifier: Modifier = Modifier,
    item: ExerciseUIItem,
    showSpotlight: Boolean = false,
    draggableAction: @Composable () -> Unit,
    onMelreNiaClicked: (
        setId: String,
        exerciseId: String,
        exerciseIndex: Int,
    ) -> Unit,
) {
    ExercisePreviewRow(
        modifier = modifier,
        title = item.title,
        subtitle = item.repeatsText,
        leadingContent = {
            ExerciseImage(item)
        },
        trailingContent = {
            ExerciseActions(
                item = item,
                draggableAction = draggableAction,
                showSpotlight = showSpotlight,
                onMelreNiaClicked = onMelreNiaClicked
            )
        }
    )
}
