/*
 * Shows the live camera preview with pose detection while the user gets into position, then
 * confirms once the view model reports a pose. State comes from the view model's uiStateFlow, and
 * its poseFound flag drives the centred tick, the skeleton overlay and which bottom bar is shown.
 * The model's session is stopped on pause and started again on resume, so it follows the screen's
 * lifecycle. An animated dot grid over the preview sweeps a bright band across the columns on a
 * loop.
 */
package app.fitnesstest

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.R
import coach.zing.fitness.feature.fitnesstest.adjustment.FitnessTestPoseAdjustmentViewModel
import compose.utils.PauseEffect as OnPauseEffect
import compose.utils.ResumeEffect as OnResumeEffect
import utils.dpToPx as toPixels
import ui.scaffold.ReportOverlayEffect
import app.theme.ThemeAccessor
import fitnesstest.pose.PoseDetectorCameraPreview
import fitnesstest.pose.PoseOverlay
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar
import kotlin.math.abs
import kotlin.math.pow

@Composable
fun FitnessTestPoseAdjustmentScreen(
    modifier: Modifier = Modifier,
    model: FitnessTestPoseAdjustmentViewModel = hiltViewModel(),
) {
    // Each new state from the flow recomposes the screen, and every branch below reads this same
    // snapshot.
    val uiState by model.uiStateFlow.collectAsState()

    OnPauseEffect(model::stopSession)
    OnResumeEffect(model::startSession)

    Column(modifier = modifier) {
        // weight(1f) gives the preview box all the height left over after the divider and the
        // fixed 192dp bar.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            // Box children draw in order, so the preview is at the back and the pose overlay,
            // added last, is on top.
            PoseDetectorCameraPreview(modifier = Modifier.fillMaxSize())
            FitnessTestToolbar(
                title = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 24.dp)
                    .padding(top = 20.dp),
            )
            // Fully qualified so the ColumnScope overload is not picked up from the outer Column.
            androidx.compose.animation.AnimatedVisibility(
                visible = uiState.poseFound,
                modifier = Modifier.align(Alignment.Center),
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_success_tick),
                    contentDescription = null,
                )
            }
            DotsComponent(
                modifier = Modifier.fillMaxSize(),
                activeColor = ThemeAccessor.colors.primary,
                inactiveColor = ThemeAccessor.colors.secondary.copy(alpha = 0.4f),
            )
            if (uiState.poseFound && uiState.pose != null) {
                // uiState is a delegated local, so Kotlin cannot smart-cast uiState.pose after the
                // null check and requireNotNull restates it.
                PoseOverlay(Modifier.fillMaxSize(), requireNotNull(uiState.pose))
            }
        }
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 4.dp,
            color = ThemeAccessor.colors.divider,
        )

        // Both bars use the same height, so swapping them never resizes the preview above.
        if (uiState.poseFound) {
            FoundPoseBottomBar(
                modifier = Modifier
                    .navigationBarsPadding()
                    .height(192.dp),
            )
        } else {
            AdjustmentPoseBottomBar(
                modifier = Modifier
                    .navigationBarsPadding()
                    .height(192.dp),
            )
        }
    }
}

/**
 * Bar shown while no pose is found: a cropped background image behind a centred icon and the
 * adjust-position hint.
 */
@Composable
private fun AdjustmentPoseBottomBar(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        Image(
            painter = painterResource(id = R.drawable.adjustment_background),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.pose_est),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(11.dp))
            Text(
                text = stringResource(R.string.adjust_position_hint),
                modifier = Modifier.fillMaxWidth(),
                style = ThemeAccessor.typography.bodyLarge,
                textAlign = TextAlign.Center,
            )
            ReportOverlayEffect()
        }
    }
}

/**
 * Bar shown once a pose is found: a solid primary-colour background with the tick and the
 * correct-position hint.
 */
@Composable
private fun FoundPoseBottomBar(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(ThemeAccessor.colors.primary)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_success_tick),
            contentDescription = null,
        )
        Spacer(modifier = Modifier.height(11.dp))
        Text(
            text = stringResource(R.string.correct_position_hint),
            modifier = Modifier.fillMaxWidth(),
            style = ThemeAccessor.typography.bodyLarge,
            textAlign = TextAlign.Center,
        )
        ReportOverlayEffect()
    }
}

/**
 * Draws a grid of dots 24dp apart, where dots near an animated column position grow and take the
 * active colour.
 */
@Composable
private fun DotsComponent(
    modifier: Modifier = Modifier,
    activeColor: Color,
    inactiveColor: Color,
) {
    // The transition is created outside BoxWithConstraints, so it is remembered independently of
    // the measured size.
    val transition = rememberInfiniteTransition()

    BoxWithConstraints(modifier = modifier) {
        // dotSize is the grid spacing in pixels; a dot's radius is capped at 5dp, so neighbouring
        // dots never touch.
        val dotSize = 24.dp.toPixels()
        val maxWidthPx = maxWidth.toPixels()
        val maxHeightPx = maxHeight.toPixels()

        // remember has no keys, so columns and rows come from the first measured size and stay
        // fixed if the constraints change later. For example, a 360dp width gives 360 / 24 = 15
        // columns.
        val columns = remember { (maxWidthPx / dotSize).toInt() }
        val rows = remember { (maxHeightPx / dotSize).toInt() }

        // Position of the highlighted column, sweeping across the grid and beyond its edges.
        val progress by transition.animateFloat(
            initialValue = -columns / 1.5f,
            targetValue = 1.5f * columns,
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 3000, delayMillis = 1000, easing = LinearEasing),
                repeatMode = RepeatMode.Restart,
            ),
            label = "dots",
        )

        // With 15 columns, progress runs from -10 to 22.5 over 3 s after a 1 s delay, then
        // restarts, so the band starts and ends off the grid.
        Canvas(modifier = Modifier.fillMaxSize()) {
            // The loops are 1-based, so the first centre sits one dotSize in from the edge and the
            // last sits at most at the full width or height.
            for (row in 1..rows) {
                for (col in 1..columns) {
                    // Distance is measured in columns and is 0 when progress lands exactly on col.
                    // Then 5/0 and 1/0 are Infinity, and the clamps turn them into radius 5dp and
                    // alpha 1.
                    val distance = abs(col - progress)
                    // At distance 1 the radius is 5^0.7 ≈ 3.09dp, at distance 5 or more it falls
                    // to the 1dp floor, and at 0.5 it reaches the 5dp cap.
                    val radius = (5 / distance)
                        .pow(0.7f)
                        .coerceIn(1f, 5f)
                        .dp
                    // Alpha is 1 within one column of progress and 0.5 at distance 2.
                    val alpha = (1 / distance)
                        .coerceIn(0f, 1f)
                    // Only dots within 3 columns take the active colour. Just under 3, the alpha
                    // is about 0.34 and the radius about 1.43dp.
                    val color = if (distance < 3f) {
                        activeColor.copy(alpha = alpha)
                    } else {
                        // copy replaces the alpha the caller set on inactiveColor, so far dots
                        // always use 0.4.
                        inactiveColor.copy(alpha = 0.4f)
                    }

                    // The radius is in Dp and is converted with the Canvas density, while the
                    // centre is already in pixels from dotSize.
                    drawCircle(
                        color = color,
                        radius = radius.toPx(),
                        center = Offset(col * dotSize, row * dotSize),
                    )
                }
            }
        }
    }
}
