/*
 * Shows a consent sentence with two link spans and renders it as clickable text. Each link is
 * wrapped in a string annotation whose tag names the link and whose value is its URL. A tap looks
 * up the annotation under the tapped character, runs the matching callback and then opens that URL
 * through the platform URI handler.
 */
package ui.scaffold

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.theme.ThemeAccessor

@Composable
fun TermsAndPrivacyText(
    modifier: Modifier = Modifier,
    linkStyle: SpanStyle = SpanStyle(
        color = ThemeAccessor.colors.primary,
        textDecoration = TextDecoration.Underline
    ),
    textStyle: TextStyle = ThemeAccessor.typography.body.copy(
        color = ThemeAccessor.colors.text,
        textAlign = TextAlign.Center
    ),
    onTermsClick: () -> Unit = {},
    onPrivacyClick: () -> Unit = {}
) {
    val annotatedString = buildAnnotatedString {
        append("By continue you agree to our ")

        // The annotation is pushed before the styled text and popped after it, so it covers
        // exactly the word "Terms".
        pushStringAnnotation(tag = "terms", annotation = "https://legal.example/terms-of-use")
        withStyle(style = linkStyle) {
            append("Terms")
        }
        // Closes the terms annotation so that " and " is not clickable.
        pop()

        append(" and ")

        pushStringAnnotation(tag = "privacy_policy", annotation = "https://legal.example/privacy-policy")
        withStyle(style = linkStyle) {
            append("Privacy policy")
        }
        pop()
    }

    val uriHandler = LocalUriHandler.current

    // A tap on plain text finds no annotation, so nothing runs.
    ClickableText(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
        style = textStyle,
        onClick = { offset ->
            annotatedString.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                when (annotation.tag) {
                    "terms" -> onTermsClick()
                    "privacy_policy" -> onPrivacyClick()
                }
                // Runs for either link after its callback, so the URL opens even when a callback
                // is supplied.
                uriHandler.openUri(annotation.item)
            }
        }
    )
}
