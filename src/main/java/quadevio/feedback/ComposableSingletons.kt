/*
 * Holds a reusable composable that draws a fixed comment prompt in the theme's text colour and h4
 * style.
 */
package quadevio.feedback

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.ThemeAccessor

val leaveCommentText: @Composable () -> Unit = {
    Text(
        text = "Leave your comment",
        color = ThemeAccessor.colors.text,
        style = ThemeAccessor.typography.h4,
    )
}
