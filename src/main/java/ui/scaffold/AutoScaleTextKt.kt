package ui.scaffold

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Auto-scaling text [composable] that scales the font size down until the text fits its bounds.
 * Call [AutoScaleText] from another [composable] to display text that scales within its bounds.
 *
 * @param modifier modifier for this composable
 * @param text annotated string to be displayed by the composable
 * @param color of the text
 * @param textAlign of the text
 * @param maxLines maximum number of lines to display
 * @param fontSize minimum font size to scale down to
 * @param textStyle text style to be auto-scaled if needed
 * */
@Composable
fun AutoScaleText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int,
    fontSize: TextUnit = TextUnit.Unspecified,
    textStyle: TextStyle
) {
    // Flag to keep track of whether layout is ready to be drawn.
    val readyToDraw = remember {
        mutableStateOf(false)
    }
    // This keeps track of scaled text state.
    val scaledTextStyle = remember {
        // The scaled style survives recomposition, so each shrink step starts from the previous
        // result rather than from the original style.
        mutableStateOf(textStyle)
    }
    // Basic settings with layout handling.
    AutoScaleTextLayout(
        modifier = modifier,
        text = text,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        fontSize = fontSize,
        readyToDraw = readyToDraw.value,
        scaledTextStyle = scaledTextStyle.value,
        onReadyToDraw = {
            readyToDraw.value = it
        },
        onScaleTextStyle = {
            scaledTextStyle.value = it
        }
    )
}

/** Auto-scaling base [composable] that scales the font size down until the text fits its bounds.
 *
 * @param modifier modifier for this composable
 * @param text string to be displayed by the composable
 * @param color of the text
 * @param textAlign of the text
 * @param maxLines maximum number of lines to display
 * @param fontSize minimum font size to scale down to
 * @param readyToDraw whether the text may be drawn
 * @param scaledTextStyle text style to be auto-scaled
 * @param onReadyToDraw action when the text fits or the minimum font size is reached
 * @param onScaleTextStyle called with the text style after auto-scaling
 * */
@Composable
fun AutoScaleTextLayout(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int,
    fontSize: TextUnit = TextUnit.Unspecified,
    readyToDraw: Boolean,
    scaledTextStyle: TextStyle,
    onReadyToDraw: (Boolean) -> Unit,
    onScaleTextStyle: (TextStyle) -> Unit
) {
    // Drawing is skipped until the text fits, so the oversized in-between layouts are measured but
    // never shown.
    val mY = modifier.drawWithContent {
        if (readyToDraw) drawContent()
    }
    // The maxLines limit is what makes the overflow flags report text that does not fit.
    Text(
        text = text,
        modifier = mY,
        color = color,
        textAlign = textAlign,
        maxLines = maxLines,
        onTextLayout = { cs ->
            if ((cs.didOverflowHeight || cs.didOverflowWidth) && scaledTextStyle.fontSize != fontSize) {
                // Layout not yet smaller than container size.
                val bbbTextSize = scaledTextStyle.fontSize * 0.9
                // Line height shrinks with the font so wrapped lines keep the same proportional
                // spacing.
                val bbbHeight = if (scaledTextStyle.lineHeight != TextUnit.Unspecified) scaledTextStyle.lineHeight * 0.9 else scaledTextStyle.lineHeight
                // The floor applies only when a minimum size is given. A 16.sp minimum from 20.sp
                // goes 20 → 18 → 16.2, then 14.58 would drop below it, so the step clamps to
                // exactly 16.
                if (fontSize != TextUnit.Unspecified && bbbTextSize < fontSize) {
                    // Once the size equals the minimum, the next overflow fails the inequality
                    // check above and falls through to drawing, which ends the loop.
                    onScaleTextStyle(
                        scaledTextStyle.copy(
                            fontSize = fontSize
                        )
                    )
                } else {
                    // Each state change recomposes and lays out again, so this repeats 10% at a
                    // time until the text fits or the minimum is hit.
                    onScaleTextStyle(
                        scaledTextStyle.copy(
                            fontSize = bbbTextSize,
                            lineHeight = bbbHeight
                        )
                    )
                }
            } else {
                // Layout fits or the minimum font size is reached. Allow display.
                onReadyToDraw(true)
            }
        },
        style = scaledTextStyle
    )
}

/** Auto-scaling base [composable] for plain strings that scales the font size down until the text fits its bounds.
 *
 * @param modifier modifier for this composable
 * @param text string to be displayed by the composable
 * @param color of the text
 * @param textAlign of the text
 * @param maxLines maximum number of lines to display
 * @param fontSize minimum font size to scale down to
 * @param readyToDraw whether the text may be drawn
 * @param scaledTextStyle text style to be auto-scaled
 * @param onReadyToDraw action when the text fits or the minimum font size is reached
 * @param onScaleTextStyle called with the text style after auto-scaling
 * */
@Composable
fun AutoScaleTextPlain(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Unspecified,
    textAlign: TextAlign? = null,
    maxLines: Int,
    fontSize: TextUnit = TextUnit.Unspecified,
    readyToDraw: Boolean,
    scaledTextStyle: TextStyle,
    onReadyToDraw: (Boolean) -> Unit,
    onScaleTextStyle: (TextStyle) -> Unit
) {
    // Plain strings are wrapped so they share the same scaling loop.
    AutoScaleTextLayout(
    modifier = modifier,
    text = AnnotatedString(text),
    color = color,
    textAlign = textAlign,
    maxLines = maxLines,
    fontSize = fontSize,
    readyToDraw = readyToDraw,
    scaledTextStyle = scaledTextStyle,
    onReadyToDraw = onReadyToDraw,
    onScaleTextStyle = onScaleTextStyle
    )
}
