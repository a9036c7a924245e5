/*
 * Renders one paragraph block: an optional subtitle, a body-styled description, and a fixed 40.dp
 * gap below so consecutive blocks are evenly spaced. The title and its 8.dp gap appear only for a
 * non-empty title. The description is plain unless a non-empty separator is given, in which case
 * matching text is drawn in the accent colour and semibold.
 */
package streakinfo

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
internal fun InfoBlock(
    title: String,
    description: String,
    separator: String = "",
) {
    if (title.isNotEmpty()) {
        Text(
            text = title,
            style = ThemeAccessor.typography.subtitle,
        )

        Spacer(modifier = Modifier.height(8.dp))
    }

    if (separator.isEmpty()) {
        Text(
            text = description,
            style = ThemeAccessor.typography.body,
        )
    } else {
        // Every occurrence of the separator inside the description is shown highlighted
        val annotatedString = buildAnnotatedString {
            val parts = description.split(separator)
            parts.forEachIndexed { index, substring ->
                append(substring)

                // Putting the separator back between parts rebuilds the original text. For
                // example, "a X b X" split on "X" gives ["a ", " b ", ""]. The styled separator is
                // re-added after indexes 0 and 1 but not after the last part, so no extra copy is
                // appended.
                if (index != parts.lastIndex) {
                    withStyle(
                        style = SpanStyle(
                            color = ThemeAccessor.colors.accent,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    ) {
                        append(separator)
                    }
                }
            }
        }

        Text(
            text = annotatedString,
            style = ThemeAccessor.typography.body,
        )
    }

    Spacer(modifier = Modifier.height(40.dp))
}
