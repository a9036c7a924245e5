/*
 * Lays out the exercise screen from one FitnessTestExerciseUiState. A camera area with a pose
 * overlay and a depth bar sits above a fixed-height bottom panel, and a floating headshot video, a
 * get-ready overlay and a toolbar are stacked over them in one Box. On layout, the camera area
 * writes its size and a bottom-right corner offset into remembered state. The depth bar height and
 * the headshot's animated position read that state. While IDLE, the headshot spans the screen
 * width at the origin under a scrim. After IDLE it shrinks to 80dp and slides into the corner.
 */
package fitnesstest.exercise.common

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import fitnesstest.pose.PoseDetectorCameraPreview as ExerciseStateBox
import fitnesstest.pose.PoseOverlay
import utils.dpToPx
import compose.utils.pxToDp
import fitness.state.FitnessTestExerciseUiState
import fitness.state.FitnessTestExerciseUiState.ExerciseState
import ui.scaffold.setLightStatusBar
import app.theme.ThemeAccessor
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar

@Suppress("FunctionName")
@Composable
fun FitnessTestExerciseContent(
    modifier: Modifier = Modifier,
    state: FitnessTestExerciseUiState,
) {
    // This call sits in the composable body, so it runs again on every recomposition of this
    // screen.
    setLightStatusBar(false)

    // The camera area's positioning callback writes this value. It stays Zero until the first
    // layout pass, so until then the headshot's target offset is the origin even outside IDLE.
    var recentReplayOffset by remember { mutableStateOf(IntOffset.Zero) }
    // Holds the measured pixel size of the camera area and is updated on each layout. The depth
    // bar height is two thirds of its height, so the bar has zero height before the first layout.
    var toolbarSize by remember { mutableStateOf(IntSize.Zero) }

    // the headshot stays at the origin while idle and moves to its corner position afterwards
    val animatedOffset by animateIntOffsetAsState(
        targetValue = if (state.state == ExerciseState.IDLE) {
            IntOffset.Zero
        } else {
            recentReplayOffset
        },
        animationSpec = tween(1000),
    )

    // The headshot's full size while IDLE, taken from the current configuration.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // The value passed to the headshot's size modifier. It animates over 1000ms between the screen
    // width while IDLE and 80dp in any other state.
    val animatedWidth by animateDpAsState(
        targetValue = if (state.state != ExerciseState.IDLE) {
            80.dp
        } else {
            screenWidth
        },
        animationSpec = tween(1000),
    )

    // Alpha of the scrim drawn over the headshot. It is 0.24 while IDLE and fades to fully
    // transparent in 300ms, well before the 1000ms move and resize finish.
    val animatedAlpha by animateFloatAsState(
        targetValue = if (state.state == ExerciseState.IDLE) {
            0.24f
        } else {
            0.0f
        },
        animationSpec = tween(300),
    )

    // Captured here so the drawWithContent lambda below can use it.
    val scrimColor = ThemeAccessor.colors.scrim
    // Equals the headshot's width once it is not IDLE, so the corner offset is computed for the
    // shrunk headshot, not the full-width one.
    val headshotSizePx = 80.dp.dpToPx()
    // A plain Int used as dp both for the toolbar's top padding and, through edgePaddingPx, for
    // the headshot's inset from the camera area's edges.
    val toolbarTopPadding = 20
    val edgePaddingPx = toolbarTopPadding.dp.dpToPx()
    // Fixed height of the lower panel. The camera area takes whatever height remains through
    // weight(1f).
    val bottomSheetHeight = 340.dp

    Box(modifier = modifier) {

        // The camera area's positioning callback places the headshot, which is headshotSizePx wide
        // and headshotSizePx / 0.46 tall. Take a 1080x1500 px area at 3x density, which gives a
        // 240px headshot and a 60px inset. Then x = 1080 - 240 - 60 = 780 and y = (1500 -
        // 521.7).toInt() - 60 = 918.
        Column {

            // camera area
            Box(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        toolbarSize = coordinates.size
                        // bottom-right corner of the camera area, inset by the edge padding
                        recentReplayOffset = IntOffset(
                            x = coordinates.size.width - headshotSizePx.toInt() - edgePaddingPx.toInt(),
                            y = (coordinates.size.height - headshotSizePx / 0.46f).toInt() - edgePaddingPx.toInt(),
                        )
                    }
                    .fillMaxWidth()
                    .weight(1.0f),
            ) {

                // In previews, a flat placeholder replaces both the camera feed and the pose
                // overlay.
                if (LocalInspectionMode.current) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(color = ThemeAccessor.colors.placeholder),
                    )
                } else {
                    ExerciseStateBox(
                        modifier = Modifier.fillMaxSize(),
                    )

                    // The overlay is drawn only when the pose has at least one limb.
                    if (state.pose.limbs.isNotEmpty()) {
                        PoseOverlay(
                            modifier = Modifier.fillMaxSize(),
                            state = state.pose,
                        )
                    }
                }

                // The depth bar is hidden once the state is COMPLETED. Its depth is compared
                // against a maximum of 1f.
                if (state.state != ExerciseState.COMPLETED) {
                    DepthBar(
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.BottomStart),
                        height = toolbarSize.height.pxToDp() * 0.66f,
                        targetDepth = state.stats.depth,
                        maxDepth = 1f,
                        isRunning = state.stats.isRunningBar,
                    )
                }
            }

            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 4.dp,
                color = ThemeAccessor.colors.divider,
            )

            // COMPLETED swaps the instructions panel for the completion panel at the same fixed
            // height.
            if (state.state == ExerciseState.COMPLETED) {
                ExerciseCompleted(
                    modifier = Modifier
                        .height(bottomSheetHeight)
                        .fillMaxWidth(),
                )
            } else {
                // exercise instructions
                ExerciseDetails(
                    modifier = Modifier
                        .height(bottomSheetHeight)
                        .fillMaxWidth(),
                    stats = state.stats,
                    info = state.info,
                    noReps = state.noReps,
                )
            }
        }

        // exercise headshot
        if (!LocalInspectionMode.current) {
            // The headshot is placed after the Column so it draws above the camera area, and it is
            // skipped in previews. The modifiers apply in order: size, then the animated corner
            // offset, then a 1.07 scale about the centre. After that come the white rounded
            // background and the scrim over the content.
            VideoPreview(
                modifier = Modifier
                    .size(animatedWidth)
                    .aspectRatio(0.46f)
                    .offset { animatedOffset }
                    .graphicsLayer(ScaleLayerBlock.scaleLayer)
                    .background(
                        color = ThemeAccessor.colors.white,
                        shape = RoundedCornerShape(16.dp),
                    )
                    .drawWithContent {
                        drawContent()
                        // The scrim is drawn after the content so it covers the whole video, and
                        // its alpha follows animatedAlpha.
                        drawRect(
                            color = scrimColor,
                            alpha = animatedAlpha,
                        )
                    },
                uri = state.info.previewUri,
            )
        }

        // The Crossfade is keyed on the exercise state, so the get-ready overlay fades in when
        // entering IDLE and fades out when leaving it. Other states render nothing here.
        Crossfade(
            targetState = state.state,
            modifier = Modifier.align(Alignment.Center),
        ) { exerciseState ->
            if (exerciseState == ExerciseState.IDLE) {
                GetReadyOverlay(
                    modifier = Modifier,
                    exerciseTitle = state.info.exerciseTitle,
                    countdown = state.info.timeToStart,
                )
            }
        }

        // Added last so it draws above everything else. Its top padding reuses toolbarTopPadding,
        // the same value as the headshot's edge inset.
        FitnessTestToolbar(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(horizontal = 24.dp)
                .padding(top = toolbarTopPadding.dp)
                .statusBarsPadding(),
            title = "",
        )
    }
}
