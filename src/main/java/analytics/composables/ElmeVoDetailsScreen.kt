/*
 * Shows a scrolling details screen: a title, a description and a list of items, each with an
 * image, a colored dot, a percent label and, while editing, a slider. ElmeVoDetailsScreen collects
 * the view model's state flow and passes the view model's handlers into the stateless
 * ElmeVoDetailsContent, so every user action goes back to the view model and comes back as new
 * state. The content overlays a fixed toolbar and a bottom save bar on the scrolling column. Edit
 * mode is read from isEditButtonVisible being false, and a loading indicator is emitted after the
 * main box.
 */
package analytics.composables

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.core.compose.utils.clickable
import coach.zing.fitness.feature.analytics.ElmeVoDetailsViewModel
import compose.utils.ResumeEffect as OnResumeEffect
import compose.utils.dpToPx
import icons.IconResources
import app.muscle.recovery.ElmeVoDetailsUiState
import strings.StringResources
import app.theme.ButtonColorDefaults
import app.theme.ZingOutlineButton as OutlineButton
import app.theme.ZingButton as PrimaryButton
import app.theme.ThemeAccessor

@Composable
fun ElmeVoDetailsScreen(
    modifier: Modifier = Modifier,
    model: ElmeVoDetailsViewModel = hiltViewModel(),
) {
    // A default ElmeVoDetailsUiState is shown until the flow emits its first value, so the screen
    // never waits on a null state.
    val state by model.stateFlow.collectAsState(initial = ElmeVoDetailsUiState())

    OnResumeEffect(model::onScreenShown)
    // The system back gesture calls the same onBack as the toolbar arrow, so both ways out behave
    // alike.
    BackHandler(onBack = model::onBack)

    ElmeVoDetailsContent(
        modifier = modifier,
        state = state,
        onEditClicked = model::onEdit,
        onSaveClicked = { model.saveChanges() },
        onValueChanged = model::updateMuscle,
        onCancelClicked = model::onCancel,
        onBackClicked = model::onBack,
    )
}

@Composable
internal fun ElmeVoDetailsContent(
    modifier: Modifier = Modifier,
    state: ElmeVoDetailsUiState,
    onEditClicked: () -> Unit = {},
    onSaveClicked: () -> Unit = {},
    onValueChanged: (String, Float) -> Unit = { _, _ -> },
    onCancelClicked: () -> Unit = {},
    onBackClicked: () -> Unit = {},
) {
    val scrollState = rememberScrollState()
    // scrollState.value is in pixels, so the 80dp threshold is converted first; at a density of
    // 2.5 it becomes 200px.
    val titleThresholdPx = 80f.dpToPx()

    // The toolbar title fades in once the header has scrolled out of view.
    val showTitle = remember {
        // derivedStateOf turns each scroll pixel into a single boolean, so readers are invalidated
        // only when the threshold is crossed, not on every frame of scrolling.
        derivedStateOf { scrollState.value > titleThresholdPx }
    }

    // The title alpha eases between 0 and 1 whenever showTitle flips, instead of popping in.
    val titleAlpha by animateFloatAsState(
        targetValue = if (showTitle.value) 1f else 0f,
        animationSpec = tween(),
        label = "Toolbar Title",
    )

    Box(
        modifier = modifier
            .background(ThemeAccessor.colors.background)
            .statusBarsPadding()
    ) {
        // The 96dp top padding leaves room for the Toolbar, which is drawn over the top of this
        // column in the same Box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(top = 96.dp)
                .verticalScroll(scrollState),
        ) {
            Text(
                text = state.title,
                style = ThemeAccessor.typography.headlineLarge,
            )

            Spacer(Modifier.height(16.dp))

            Text(
                text = state.description,
                style = ThemeAccessor.typography.body,
            )

            Spacer(Modifier.height(40.dp))

            // Each row gets its own callback with item.id bound, remembered on the id and the
            // outer handler so the Slider gets a stable lambda across recompositions.
            state.items.forEachIndexed { index, item ->
                val onItemValueChanged: (Float) -> Unit = remember(item.id, onValueChanged) {
                    { value -> onValueChanged(item.id, value) }
                }
                // With three items the order is item, gap, divider, gap, item, gap, divider, gap,
                // item: the leading gap is skipped for the first item and the divider for the
                // last.
                if (index != 0) {
                    Spacer(Modifier.height(16.dp))
                }
                ElmeVoItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = item,
                    onValueChange = onItemValueChanged,
                )
                if (index != state.items.size - 1) {
                    Spacer(Modifier.height(16.dp))
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeAccessor.colors.divider,
                    )
                }
            }
            // The 150dp tail lets the last item scroll clear of the save bar that overlays the
            // bottom of the Box.
            Spacer(Modifier.height(150.dp))
        }

        // The toolbar comes after the Column inside the Box, so it is drawn on top of the
        // scrolling content.
        Toolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 28.dp, end = 24.dp),
            title = state.title,
            isEditButtonVisible = state.isEditButtonVisible,
            titleAlpha = { titleAlpha },
            onBackClicked = onBackClicked,
            onEditClicked = onEditClicked,
        )

        // The save bar is only shown while editing, i.e. when the edit button is hidden.
        Crossfade(
            targetState = state.isEditButtonVisible,
            modifier = Modifier.align(Alignment.BottomCenter),
            label = "Save Bar",
        ) { editButtonVisible ->
            if (!editButtonVisible) {
                SaveBar(
                    modifier = Modifier,
                    onSaveClicked = onSaveClicked,
                    onCancelClicked = onCancelClicked,
                )
            }
        }
    }

    // This Crossfade is a sibling of the Box, not inside it, so where the spinner lands depends on
    // the layout that hosts this composable.
    Crossfade(
        targetState = state.isLoading,
        label = "Loading",
    ) { isLoading ->
        if (isLoading) {
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun Toolbar(
    modifier: Modifier = Modifier,
    title: String,
    isEditButtonVisible: Boolean,
    titleAlpha: () -> Float,
    onBackClicked: () -> Unit,
    onEditClicked: () -> Unit,
) {
    // The edit button fades instead of leaving the layout, so the back arrow and title stay in
    // place.
    val editAlpha = animateFloatAsState(targetValue = if (isEditButtonVisible) 1f else 0f)

    Box(
        modifier = modifier,
    ) {
        Image(
            painter = painterResource(IconResources.iconPrev),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clip(CircleShape)
                .clickable { onBackClicked() },
        )

        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer { alpha = titleAlpha() },
            style = ThemeAccessor.typography.caption,
        )

        PrimaryButton(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .graphicsLayer { alpha = editAlpha.value },
            text = stringResource(StringResources.edit),
            onClick = onEditClicked,
            enabled = isEditButtonVisible,
            colors = ButtonColorDefaults.secondaryButtonColors,
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
        )
    }
}

@Composable
private fun SaveBar(
    modifier: Modifier = Modifier,
    onSaveClicked: () -> Unit = {},
    onCancelClicked: () -> Unit = {},
) {
    // The color is read during composition so the draw lambda below only uses a plain captured
    // value.
    val dividerColor = ThemeAccessor.colors.divider

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeAccessor.colors.background)
            .drawWithContent {
                // Content is drawn first so the separator is painted over the background and the
                // buttons rather than under them.
                drawContent()
                // Thin separator along the top edge of the bar.
                drawRect(
                    color = dividerColor,
                    topLeft = Offset(0f, 0f),
                    size = Size(size.width, 1.dp.toPx()),
                )
            }
            .navigationBarsPadding()
            .padding(horizontal = 24.dp)
            .padding(top = 16.dp, bottom = 22.dp),
    ) {
        PrimaryButton(
            text = stringResource(StringResources.save),
            onClick = onSaveClicked,
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
        )

        // An 8dp gap separates Save from Cancel; both share the same content padding so they match
        // in height.
        Spacer(Modifier.width(8.dp))

        OutlineButton(
            text = stringResource(StringResources.cancel),
            onClick = onCancelClicked,
            border = BorderStroke(1.dp, ThemeAccessor.colors.outline),
            colors = ButtonDefaults.outlinedButtonColors(),
            contentPadding = PaddingValues(horizontal = 24.dp, vertical = 10.dp),
        )
    }
}

@Composable
internal fun ElmeVoItem(
    modifier: Modifier = Modifier,
    item: ElmeVoDetailsUiState.Item,
    onValueChange: (Float) -> Unit = {},
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is clipped to a rounded square, and the border in the screen's background
        // color follows the same 24dp corners.
        Image(
            painter = painterResource(item.muscleImage),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(24.dp))
                .border(2.dp, ThemeAccessor.colors.background, RoundedCornerShape(24.dp)),
        )

        Spacer(Modifier.width(16.dp))

        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted title takes the remaining width, pushing the dot and percent label
                // to the end of the row.
                Text(
                    text = item.title,
                    modifier = Modifier.weight(1f),
                    style = ThemeAccessor.typography.title,
                )
                Spacer(Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(
                            Color(item.color),
                            CircleShape,
                        )
                )
                Spacer(Modifier.width(8.dp))
                Text(text = item.percent, style = ThemeAccessor.typography.caption)
            }

            // The slider only exists for items flagged as editing; other rows show just the header
            // line.
            if (item.isEditing) {
                // The slider is controlled: it shows item.sliderValue and reports drags through
                // onValueChange to the screen's onValueChanged with the item's id, so the thumb
                // moves only when updated state comes back. Values run from 0 to 100.
                Slider(
                    value = item.sliderValue,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(20.dp),
                    valueRange = 0.0f..100.0f,
                    colors = SliderDefaults.colors(
                        thumbColor = ThemeAccessor.colors.primary,
                        activeTrackColor = ThemeAccessor.colors.primary,
                        inactiveTrackColor = ThemeAccessor.colors.divider,
                    ),
                )
            }
        }
    }
}
