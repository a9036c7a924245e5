/*
 * Renders a scrollable form for building a custom workout from QuataVioViewModel's state flow,
 * where each section turns a list of tile states into tappable tiles. QuataVioScreen collects the
 * flow and lays the sections out in a fixed order. Each tap goes to a view-model handler, and the
 * tile sections pass the tapped tile's id. Tile, TileIntensity and TileMuscleLoad hold no state of
 * their own: they read their arguments and report clicks upward. A loading spinner is cross-faded
 * in and out according to state.isLoading.
 */
package app.workout5

import coach.zing.fitness.R
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.workout.custom.QuataVioViewModel
import ui.scaffold.ButtonOverlay
import ui.scaffold.setLightStatusBar
import coach.zing.fitness.R as DesignSystemR
import compose.utils.ResumeEffect
import location.LocationRow
import app.workout.ui2.QuataVioTileImageUiState as IconTileItem
import app.workout.ui2.QuataVioUiState
import app.theme.ThemeAccessor as AppTheme
import app.theme.ButtonColorDefaults

/**
 * uppercase() uses locale-independent rules, so the label reads the same whatever language the
 * device is set to.
 */
@Composable
private fun Header(modifier: Modifier = Modifier, textHeader: String) {
    Text(
        text = textHeader.uppercase(),
        modifier = modifier,
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.label
    )
}

/**
 * The switch holds no state here: checked comes from the caller and a toggle only reports the new
 * value, so the switch moves only once the caller passes a changed checked.
 */
@Composable
private fun SuperSetsCheckbox(modifier: Modifier = Modifier, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.super_sets_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.body
            )
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = AppTheme.colors.accent,
                    uncheckedThumbColor = AppTheme.colors.secondaryText,
                    uncheckedTrackColor = AppTheme.colors.surface,
                    uncheckedBorderColor = AppTheme.colors.outline
                )
            )
        }
        Text(
            text = stringResource(R.string.super_sets_description),
            modifier = Modifier.padding(end = 103.dp),
            color = AppTheme.colors.secondaryText,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Colours are chosen by selected first and enabled second, so a tile that is both selected and
 * disabled still looks selected but has no click handler. For example, selected=false and
 * enabled=false gives a surface background, disabled text and no click handler.
 */
@Composable
private fun Tile(modifier: Modifier = Modifier, title: String, selected: Boolean, enabled: Boolean, showNewChip: Boolean, onClick: () -> Unit = {}) {
    Box(modifier = modifier) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp))
                .then(
                    if (enabled) {
                        // composed lets remember run inside the modifier, so each tile keeps one
                        // interaction source across recompositions. clickable follows clip, so the
                        // ripple is cut to the rounded corners, and precedes background, so the
                        // ripple is drawn over the fill.
                        Modifier.composed {
                            val indication = LocalIndication.current
                            val interactionSource = remember { MutableInteractionSource() }
                            clickable(
                                interactionSource = interactionSource,
                                indication = indication,
                                onClick = { onClick() }
                            )
                        }
                    } else {
                        // Without clickable the tile gets neither a ripple nor click semantics.
                        Modifier
                    }
                )
                .background(
                    when {
                        selected -> AppTheme.colors.primary
                        !enabled -> AppTheme.colors.surface
                        else -> AppTheme.colors.surface
                    }
                )
                .padding(vertical = 16.dp),
            color = when {
                selected -> AppTheme.colors.onPrimary
                !enabled -> AppTheme.colors.disabled
                else -> AppTheme.colors.primary
            },
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body
        )
        // The chip is a second child of the Box, aligned top centre, so it overlaps the title tile
        // instead of taking layout space.
        if (showNewChip) {
            Text(
                text = stringResource(R.string.label_new).uppercase(),
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    // Lifts the chip so it sits centred on the tile's top edge
                    .graphicsLayer {
                        // size is the chip's own measured size including its padding, so a chip
                        // 20px tall moves up 10px and half of it sits above the tile.
                        translationY = -size.height / 2
                    }
                    .background(AppTheme.colors.highlight, RoundedCornerShape(40.dp))
                    .border(
                        width = 2.dp,
                        color = AppTheme.colors.onPrimary,
                        shape = RoundedCornerShape(40.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 2.dp),
                color = AppTheme.colors.onHighlight,
                style = AppTheme.typography.overline
            )
        }
    }
}

/**
 * A disabled tile keeps its selected or surface background and only loses its click handler and,
 * when unselected, its normal text colour.
 */
@Composable
private fun TileIntensity(
    modifier: Modifier = Modifier,
    tileState: IconTileItem,
    onClick: () -> Unit
) {
    val clickEnabled = !tileState.isDisabled
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(if (tileState.isSelected) AppTheme.colors.primary else AppTheme.colors.surface)
            .composed {
                // The branch sits inside composed, so when isDisabled flips, the remembered
                // interaction source is dropped, or a fresh one is created, rather than carried
                // over.
                if (!clickEnabled) {
                    Modifier
                } else {
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = { onClick() }
                    )
                }
            }
            .padding(vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // contentDescription is null, so accessibility services announce only the title below the
        // image.
        Image(
            painter = painterResource(tileState.image),
            contentDescription = null,
            modifier = Modifier
        )
        Spacer(Modifier.height(8.dp))
        Text(
            text = tileState.title,
            color =
                if (tileState.isSelected) AppTheme.colors.onPrimary
                else if (tileState.isDisabled) AppTheme.colors.disabled
                else AppTheme.colors.primary,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Unlike the other tiles, this one reads only image, title and isSelected from its state and
 * attaches its click handler unconditionally. The title sits below the 80dp image rather than
 * inside it.
 */
@Composable
private fun TileMuscleLoad(
    modifier: Modifier = Modifier,
    tileState: IconTileItem,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(tileState.image),
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(24.dp))
                .background(Color(0xFFF3F4F7))
                .then(
                    if (tileState.isSelected) {
                        // drawContent runs before drawRoundRect, so the tint lands on top of the
                        // image, and the primary border is drawn after both.
                        Modifier
                            .drawWithContent {
                                drawContent()
                                drawRoundRect(color = Color(0x0A000000))
                            }
                            .border(2.dp, AppTheme.colors.primary, RoundedCornerShape(24.dp))
                    } else {
                        // The unselected border uses the same colour literal as the background, so
                        // it blends in while still covering the outer 2dp of the image, just as
                        // the selected border does.
                        Modifier.border(2.dp, Color(0xFFF3F4F7), RoundedCornerShape(24.dp))
                    }
                )
                .composed {
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = { onClick() }
                    )
                }
        )
        Spacer(Modifier.height(4.dp))
        Text(
            text = tileState.title,
            style = AppTheme.typography.body
        )
    }
}

/**
 * The default hiltViewModel() returns the instance scoped to the current navigation entry or
 * activity, so the same view model survives recomposition and configuration changes.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun QuataVioScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: QuataVioViewModel = hiltViewModel()
) {
    setLightStatusBar(false)
    // The default QuataVioUiState() is shown until the flow emits, so its no-argument
    // defaults must render as a valid screen.
    val state by viewModel.stateFlow.collectAsState(QuataVioUiState())
    ResumeEffect(viewModel::onNoOp)
    // System back calls onLoadingDismissed, the same handler as the close icon at the top, so both
    // exits take the same path.
    BackHandler(onBack = viewModel::onLoadingDismissed)
    val screenTitle = stringResource(R.string.create_session)
    // The form is the overlay's content lambda. saveWorkout is handed over as a bound callback, so
    // ButtonOverlay decides when it runs.
    ButtonOverlay(
        modifier,
        AppTheme.colors.onPrimary,
        ButtonColorDefaults.darkButtonColors,
        screenTitle,
        true,
        viewModel::saveWorkout
    ) {
        // verticalScroll comes before statusBarsPadding, so the status-bar inset is part of the
        // scrolled content and scrolls away with it. The horizontal padding lies outside the
        // scroll.
        Column(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
                .statusBarsPadding()
        ) {
            Spacer(Modifier.height(20.dp))
            Image(
                painter = painterResource(DesignSystemR.drawable.ic_close),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.End)
                    .clip(CircleShape)
                    .composed {
                        val indication = LocalIndication.current
                        val interactionSource = remember { MutableInteractionSource() }
                        clickable(
                            interactionSource = interactionSource,
                            indication = indication,
                            onClick = { viewModel.onLoadingDismissed() }
                        )
                    }
            )
            Spacer(Modifier.height(36.dp))
            Text(
                text = stringResource(R.string.workout_custom_title),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.title
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.workout_custom_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography.caption
            )
            Spacer(Modifier.height(40.dp))
            Header(textHeader = stringResource(R.string.header_settings))
            Spacer(Modifier.height(8.dp))
            // The trailing weighted spacer takes one share of the width, so n settings tiles each
            // get 1/(n+1) of it. Two tiles fill two thirds and leave a third empty, less the 4dp
            // gaps that spacedBy also places next to the spacer.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                // Settings tiles are always enabled and never show the chip, and selected mirrors
                // tile.isConfigured rather than a selection flag.
                state.settingsItems.forEach { tile ->
                    Tile(
                        modifier = Modifier.weight(1f),
                        title = tile.title,
                        selected = tile.isConfigured,
                        enabled = true,
                        showNewChip = false,
                        onClick = { viewModel.onOptionsItemSelected(tile.id) })
                }
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(40.dp))
            Header(textHeader = stringResource(R.string.header_time))
            Spacer(Modifier.height(8.dp))
            // With maxItemsInEachRow = 3 and weight(1f) on each tile, every row splits its width
            // among the items in that row.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = 3
            ) {
                state.timeTiles.forEach { tile ->
                    Tile(
                        modifier = Modifier.weight(1f),
                        title = tile.title,
                        selected = tile.isSelected,
                        enabled = tile.isEnabled,
                        showNewChip = tile.isNew,
                        onClick = { viewModel.onDurationSelected(tile.id) })
                }
                // Weighted spacers keep the tiles of the last row at a third of the width
                for (index in 0 until (3 - state.timeTiles.size % 3) % 3) {
                    // The filler count is (3 - size % 3) % 3. Seven tiles give 2 spacers, eight
                    // give 1, and nine give 0 because the outer % 3 turns 3 into 0. An empty list
                    // also gives 0.
                    Spacer(Modifier.weight(1f))
                }
            }
            Spacer(Modifier.height(40.dp))
            Header(textHeader = stringResource(R.string.header_equipment))
            // There are no filler spacers here, so a short last row stretches: with four tiles the
            // fourth spans the full width. Gaps between rows come from each tile's 8dp top
            // padding, which also stands in for the 8dp spacer that other headers have below them.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                maxItemsInEachRow = 3
            ) {
                state.workoutTypeTiles.forEach { tile ->
                    Tile(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 8.dp),
                        title = tile.title,
                        selected = tile.isSelected,
                        enabled = tile.isEnabled,
                        showNewChip = tile.isNew,
                        onClick = { viewModel.onWorkoutTypeSelected(tile.id) })
                }
            }
            Spacer(Modifier.height(40.dp))
            Header(textHeader = stringResource(R.string.header_level))
            Spacer(Modifier.height(8.dp))
            // No trailing spacer is used here, so these tiles always share the full row width
            // equally.
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                state.targetMusclesTiles.forEach { tile ->
                    Tile(
                        modifier = Modifier.weight(1f),
                        title = tile.title,
                        selected = tile.isSelected,
                        enabled = tile.isEnabled,
                        showNewChip = tile.isNew,
                        onClick = { viewModel.onMuscleGroupSelected(tile.id) })
                }
            }
            Spacer(Modifier.height(8.dp))
            // SpaceBetween with three per row pins each row's first and last tiles to the edges. A
            // last row of two leaves its gap in the middle rather than on the right.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 21.dp)
                    .then(
                        // Fades the tiles out while they can't be chosen
                        if (!state.targetMusclesLoadEnabled) {
                            // The rectangle is drawn over all children after they render. Drawing
                            // does not intercept touches, so taps still reach
                            // onTargetMuscleLoadToggled.
                            Modifier.drawWithContent {
                                drawContent()
                                drawRect(color = Color(0xCCFFFFFF))
                            }
                        } else {
                            Modifier
                        }
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                maxItemsInEachRow = 3
            ) {
                state.targetMusclesLoadTiles.forEach { tile ->
                    TileMuscleLoad(
                        modifier = Modifier.padding(top = 16.dp),
                        tileState = tile,
                        onClick = { viewModel.onTargetMuscleLoadToggled(tile.id) }
                    )
                }
            }
            Spacer(Modifier.height(40.dp))
            Header(textHeader = stringResource(R.string.header_workout_type))
            Spacer(Modifier.height(8.dp))
            // Each intensity tile takes an equal weighted share of the full width. A tile's
            // isDisabled only removes its click handler inside TileIntensity.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                state.intensity.forEach { tile ->
                    TileIntensity(
                        modifier = Modifier.weight(1f),
                        tileState = tile,
                        onClick = { viewModel.onIntensitySelected(tile.id) }
                    )
                }
            }
            Spacer(Modifier.height(40.dp))
            // The divider belongs to the switch block, so when superSetsVisible is false the
            // location rows follow the 40dp spacer directly.
            if (state.superSetsVisible) {
                SuperSetsCheckbox(
                    checked = state.superSetsEnabled,
                    onCheckedChange = viewModel::onSuperSetsToggled
                )
                Spacer(Modifier.height(16.dp))
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = 1.dp,
                    color = AppTheme.colors.outline
                )
            }
            // Each location row reports its own id to onEnvironmentSelected. The row's look comes
            // entirely from LocationRow.
            state.locationTiles.forEach { tile ->
                LocationRow(
                    item = tile,
                    onClick = { viewModel.onEnvironmentSelected(tile.id) }
                )
            }
            // This fixed space ends the scroll range 134dp below the last location row.
            Spacer(Modifier.height(134.dp))
        }
    }
    // Crossfade is emitted after ButtonOverlay in the same parent and animates between two
    // contents. When isLoading is true a full-size Box centres the spinner; when it is false the
    // lambda emits nothing, so the spinner fades out to empty.
    Crossfade(targetState = state.isLoading) { isLoading ->
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
    }
}
