/*
 * Shows caption text as a centred, pill-shaped label. The text sits on a rounded background with
 * horizontal and vertical padding, using the theme's caption style and caption text color by
 * default.
 */
package quadevio.report.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
fun ReportCaption(
    modifier: Modifier = Modifier,
    text: CharSequence,
    backgroundColor: Color = Color(0xFFF3F4F7),
    color: Color = ThemeAccessor.colors.captionText
) {
    Text(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(40.dp)
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        text = (text as? AnnotatedString ?: AnnotatedString(text.toString())),
        color = color,
        style = ThemeAccessor.typography.caption,
        textAlign = TextAlign.Center
    )
}
