/*
 * Renders the in-progress screen of angle calibration from one FitnessTestAngleCalibrationUiState,
 * with the caller supplying only that state and an info-click callback. SetupInProgressContent
 * stacks a toolbar, a tilt indicator, animated arrows, a headline, a caption and an info button in
 * a single column. TiltContent and AngleSetupArrows read angleIsCorrect, angle and isAngleAbove
 * from the same state. When angleIsCorrect becomes true, the indicator turns to the success color
 * and animates level while the arrows fade out, so every visual change arrives by recomposing with
 * a new state.
 */
package calibration.composables

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.res.ids2.DrawableIds
import app.res.ids2.StringIds
import app.resources.DrawableIds as ResourceDrawableIds
import app.theme.ThemeAccessor
import app.fitness.calibration.FitnessTestAngleCalibrationUiState
import utils.dpToPx
import fitnesstest.toolbar.ZingFitnessTestToolbar as FitnessTestToolbar
import ui.scaffold.ZingImageButton as IconImageButton

@Composable
internal fun AngleSetupArrows(
    modifier: Modifier = Modifier,
    flipped: Boolean
) {
    // One infinite transition drives both the translation and the scale, so the two animations
    // stay in phase and restart together every 1000 ms.
    val infiniteTransition = rememberInfiniteTransition("angle_setup_arrows")
    // Flipped moves from 0 to -20dp (upward, since negative y is up), otherwise from 0 to +20dp
    // downward; Restart jumps back to 0 instead of reversing.
    val translationY by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = if (flipped) {
            -20.dp.dpToPx()
        } else {
            20.dp.dpToPx()
        },
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_000),
            repeatMode = RepeatMode.Restart
        ),
        label = "angle_setup_arrows_translation_y"
    )
    // Negative scale on both axes draws the image turned 180 degrees, so unflipped arrows point
    // the other way; unflipped goes -1 to -1.15 (growing 15 percent) while flipped goes 1 to 0.9
    // (shrinking 10 percent).
    val initialScale = if (flipped) 1f else -1f
    val targetScale = if (flipped) 0.9f else -1.15f
    val scale by infiniteTransition.animateFloat(
        initialValue = initialScale,
        targetValue = targetScale,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1_000),
            repeatMode = RepeatMode.Restart
        ),
        label = "angle_setup_arrows_scale"
    )

    Image(
        painter = painterResource(DrawableIds.angleSetupArrows),
        contentDescription = null,
        modifier = modifier.graphicsLayer {
            // The explicit receiver is required because the local translationY delegate shadows
            // the layer property of the same name.
            this.translationY = translationY
            scaleX = scale
            scaleY = scale
        }
    )
}

@Composable
internal fun SetupInProgressContent(
    modifier: Modifier = Modifier,
    state: FitnessTestAngleCalibrationUiState,
    onInfoClicked: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier.fillMaxSize().systemBarsPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        FitnessTestToolbar(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            title = stringResource(StringIds.angleCalibrationTitle)
        )

        Spacer(modifier = Modifier.height(28.dp))
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(DrawableIds.tiltBackground),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.Crop
            )

            // Drawn after the cropped background, so it sits on top of it inside the Box.
            TiltContent(
                modifier = Modifier.fillMaxWidth(),
                state = state
            )
        }
        Spacer(modifier = Modifier.height(32.dp))

        AngleSetupArrows(
            modifier = Modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // Alpha 0 hides the arrows but keeps their layout space, so the headline below
                    // does not shift when the angle becomes correct.
                    alpha = if (state.angleIsCorrect) 0f else 1f
                },
            flipped = state.isAngleAbove
        )
        Spacer(modifier = Modifier.height(118.dp))
        Text(
            text = stringResource(StringIds.angleCalibrationHeadline),
            style = ThemeAccessor.typographyOutfit.headline,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = state.caption,
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            style = ThemeAccessor.typography.body,
            textAlign = TextAlign.Center,
            color = ThemeAccessor.colors.muted
        )
        // Weighted spacer takes all remaining height, pushing the info button and the 44dp bottom
        // gap to the bottom of the column.
        Spacer(modifier = Modifier.weight(1f))

        // align(Alignment.End) overrides the column's Start alignment for this button only.
        IconImageButton(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = 24.dp)
                .size(40.dp),
            drawableId = ResourceDrawableIds.infoIcon,
            onClick = onInfoClicked
        )

        Spacer(modifier = Modifier.height(44.dp))
    }
}

@Composable
internal fun TiltContent(
    modifier: Modifier = Modifier,
    state: FitnessTestAngleCalibrationUiState
) {
    val canvasColor = if (state.angleIsCorrect) {
        ThemeAccessor.colors.success
    } else {
        ThemeAccessor.colors.neutral
    }
    // Uses the default spring; when the angle is correct the target is 0, so the middle segment
    // settles level with the arms, otherwise the angle is negated, e.g. angle 10 gives -10 px.
    val animatedTilt by animateFloatAsState(
        targetValue = if (state.angleIsCorrect) 0f else -state.angle
    )
    Box(
        modifier = modifier
    ) {
        Image(
            painter = painterResource(DrawableIds.tiltBackground),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // With only fillMaxWidth the canvas has zero height, so all lines are drawn around its top
        // edge; the vertical bias 0.59 places that edge at (1 + 0.59) / 2 = 79.5% of the Box's
        // free height, e.g. 318 px in a 400 px Box.
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .align(BiasAlignment(0f, 0.59f))
        ) {
            // For a 1000 px wide canvas each side arm is about 116.5 px, so rightArmInnerX is
            // about 883.5 px.
            val shorterArmLength = size.width * 0.116504855f
            val rightArmInnerX = size.width - shorterArmLength
            // The animated value is used directly as a pixel offset, so only the middle segment
            // moves vertically while both arms stay at y = 0.
            val centerY = (animatedTilt)
            // Each 12dp stroke is centered on its line, so it extends 6dp above and below.
            val strokeWidth = 12.dp.toPx()

            drawLine(
                color = canvasColor,
                start = Offset(0f, 0f),
                end = Offset(shorterArmLength, 0f),
                strokeWidth = strokeWidth
            )
            // Mirrors the left arm by running from the right edge inward to rightArmInnerX.
            drawLine(
                color = canvasColor,
                start = Offset(size.width, 0f),
                end = Offset(rightArmInnerX, 0f),
                strokeWidth = strokeWidth
            )

            // Centered line
            drawLine(
                color = canvasColor,
                start = Offset(shorterArmLength, centerY),
                end = Offset(rightArmInnerX, centerY),
                strokeWidth = strokeWidth
            )
        }
    }
}
