/*
 * Renders text in which each occurrence of a highlight phrase is underlined and clickable, and
 * reports the tagged link to a callback. buildPolicyText splits the text on the phrase and joins
 * it back, wrapping each match in a "policy" annotation and an underline style. PrivacyPolicyText
 * remembers that result and, on a tap, looks up the annotation at the tapped character offset.
 */
package ui.scaffold

import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.theme.ThemeAccessor

@Composable
fun PrivacyPolicyText(
    modifier: Modifier = Modifier,
    text: String,
    highlight: String,
    style: TextStyle = ThemeAccessor.typography.bodySmall,
    onLinkClicked: (String) -> Unit
) {
    // This is remembered by text and highlight, so it is rebuilt when either changes.
    val annotatedString = remember(text, highlight) {
        buildPolicyText(
            text = text,
            highlight = highlight
        )
    }

    ClickableText(
        text = annotatedString,
        modifier = modifier,
        style = style,
        onClick = { offset ->
            annotatedString
                .getStringAnnotations("policy", offset, offset)
                .firstOrNull()?.let { annotation ->
                    onLinkClicked(annotation.item)
                }
        }
    )
}

@Stable
@Suppress("MagicNumber")
fun buildPolicyText(
    text: String,
    highlight: String
): AnnotatedString = AnnotatedString.Builder().apply {
    // For example, "Read our policy now" split on "policy" gives ["Read our ", " now"], so one
    // link goes between the pieces. If the phrase is absent, the list has one item and no link is
    // added.
    val splitString = text.split(highlight)

    splitString.forEachIndexed { index, str ->
        append(str)
        // Every occurrence of the highlight becomes an underlined link to the privacy policy
        if (index != splitString.lastIndex) {
            pushStringAnnotation(tag = "policy", annotation = "https://app.example/privacy-policy")
            val style2 = SpanStyle(
                textDecoration = TextDecoration.Underline,
            )
            withStyle(style = style2) {
                append(highlight)
            }
            // Closes the annotation opened above, so the text that follows is not part of the
            // link.
            pop()
        }
    }
}.toAnnotatedString()
