/*
 * Renders a scrollable feedback form asking why a body scan was not finished, with every value
 * read from the view model's uiState flow and every user action sent back to that view model.
 * QuadeVioFeedbackScreen stacks three layers in one Box: AppBar pinned at the top, a scrolling
 * Column pushed below it, and an overlay submit button pinned at the bottom. The Column's scroll
 * position drives the app bar title's opacity through a derived boolean and an animated float. The
 * reason buttons, the comment field and the submit button hold no state of their own; they show
 * uiState and forward taps or text to model methods, so the screen changes only when uiState emits
 * again.
 */
package quadevio.feedback

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coach.zing.fitness.feature.body.scan.feedback.QuadeVioFeedbackViewModel
import app.resources.DrawableIds
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import app.theme.Dimensions
import app.theme.ShapeDefaults.shapes as appShapes
import compose.utils.ResumeEffect
import compose.utils.bringIntoViewOnFocus
import ui.scaffold.ZingImageButton as IconImageButton
import ui.scaffold.ZingOverlayButton as OverlayButton
import ui.scaffold.setLightStatusBar

/**
 * Draws a close button at the end edge and a centred title whose opacity is supplied as a lambda
 * rather than a plain Float.
 */
@Composable
fun AppBar(
    modifier: Modifier = Modifier,
    titleAlpha: () -> Float,
    onCloseClicked: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        IconImageButton(
            modifier = Modifier
                .padding(Dimensions.size16Dp)
                .align(Alignment.CenterEnd),
            drawableId = DrawableIds.close,
            onClick = onCloseClicked
        )

        // Reading titleAlpha inside the graphicsLayer block means each animation frame only
        // redraws this layer instead of recomposing AppBar.
        Text(
            text = "Feedback",
            modifier = Modifier
                .align(Alignment.Center)
                .graphicsLayer { alpha = titleAlpha() },
            style = ThemeAccessor.typography.title,
        )
    }
}

@Composable
fun QuadeVioFeedbackScreen(
    modifier: Modifier = Modifier.fillMaxSize(),
    model: QuadeVioFeedbackViewModel = hiltViewModel(),
) {
    setLightStatusBar(false)
    // The same scroll state feeds the Column's verticalScroll and the title threshold check below.
    val scrollState = rememberScrollState()

    with(LocalDensity.current) {
        // The title fades in once the content is scrolled past the app bar height
        val threshold = 80.dp.toPx()
        // derivedStateOf makes showTitle change only when the scroll crosses the threshold, not on
        // every pixel; at density 2.0 the threshold is 160 px, so 159 gives false and 161 gives
        // true.
        val showTitle by remember { derivedStateOf { scrollState.value > threshold } }
        // Animates between 0 and 1 with the default tween whenever showTitle flips, and is handed
        // to AppBar as a lambda so the read stays deferred.
        val alpha by animateFloatAsState(
            targetValue = if (showTitle) 1f else 0f,
            animationSpec = tween(),
        )
        val uiState by model.uiState.collectAsState()

        // model::onFeedbackClosed is registered as the resume callback.
        ResumeEffect(onResume = model::onFeedbackClosed)

        Box(
            modifier = modifier
                .background(color = ThemeAccessor.colors.background)
                .systemBarsPadding()
        ) {
            AppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(80.dp),
                titleAlpha = { alpha },
                onCloseClicked = model::onSkip
            )

            // The 80.dp top padding matches the app bar height so content starts below the bar,
            // and all padding sits before verticalScroll so it stays outside the scrolled content.
            Column(
                modifier = Modifier
                    .imePadding()
                    .padding(bottom = 16.dp)
                    .padding(top = 80.dp)
                    .padding(horizontal = 24.dp)
                    .verticalScroll(scrollState),
            ) {

                Text(
                    text = "We’re sorry you didn’t finish the Body Scan",
                    style = ThemeAccessor.typography.headline,
                )

                Spacer(Modifier.height(40.dp))
                Text(
                    "Tell us what went wrong",
                    style = ThemeAccessor.typography.body
                )
                Spacer(Modifier.height(16.dp))

                // Reasons
                uiState.blocks.forEachIndexed { index, block ->
                    Button(
                        onClick = {
                            model.selectReason(block.code)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                        shape = appShapes.small,
                        colors = if (block.isSelected) {
                            ButtonColorDefaults.selected
                        } else {
                            ButtonDefaults.buttonColors(
                                backgroundColor = ThemeAccessor.colors.surface,
                                contentColor = ThemeAccessor.colors.onSurface,
                            )
                        },
                        contentPadding = PaddingValues(vertical = 21.dp),
                    ) {
                        Text(
                            text = block.text,
                            color = LocalContentColor.current,
                            style = ThemeAccessor.typography.title,
                        )
                    }

                    // Spacers go only between buttons: with three blocks, indices 0 and 1 get one
                    // and index 2 (lastIndex) does not; an empty list draws nothing.
                    if (index != uiState.blocks.lastIndex) {
                        Spacer(Modifier.height(8.dp))
                    }
                }

                Spacer(Modifier.height(40.dp))
                Text(
                    text = "Comment",
                    style = ThemeAccessor.typography.body
                )
                Spacer(Modifier.height(24.dp))

                // The field shows only uiState.comment, so typed text appears only after
                // onCommentChanged leads to a new uiState. Transparent indicator colours leave the
                // border modifier as the only outline.
                TextField(
                    modifier = Modifier
                        .bringIntoViewOnFocus()
                        .fillMaxWidth()
                        .border(
                            width = 1.dp,
                            color = ThemeAccessor.colors.outline,
                            shape = appShapes.small,
                        ),
                    value = uiState.comment,
                    onValueChange = { value -> model.onCommentChanged(value) },
                    textStyle = ThemeAccessor.typography.input,
                    placeholder = { Text(text = "Write a comment") },
                    shape = appShapes.small,
                    colors = TextFieldDefaults.textFieldColors(
                        backgroundColor = ThemeAccessor.colors.background,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        disabledIndicatorColor = Color.Transparent,
                    ),
                )

                // This tall spacer lets the comment field scroll clear of the overlay button,
                // which is drawn on top of the Column at the bottom.
                Spacer(Modifier.height(200.dp))
            }

            // Enabled state comes straight from uiState.isSubmitEnabled, and a tap calls
            // model::onDismiss.
            OverlayButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                title = "Submit",
                enabled = uiState.isSubmitEnabled,
                onClick = model::onDismiss,
            )
        }
    }
}
