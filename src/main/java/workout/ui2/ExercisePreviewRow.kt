package workout.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import ui.scaffold.ZingAsyncImage

/**
 * One exercise row: a leading picture, the title with an optional subtitle (an empty subtitle
 * takes no line), and trailing actions at the end edge.
 */
@Composable
fun ExercisePreviewRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = "",
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable RowScope.() -> Unit = {},
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        leadingContent()
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, style = ThemeAccessor.typography.itemTitle)
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, style = ThemeAccessor.typography.itemSubtitle)
            }
        }
        trailingContent()
    }
}

/**
 * The row as the exercise lists give it: the exercise's preview image with its muscle-load image
 * in the lower corner, both loaded from their URLs, and [end] as the trailing action.
 */
@Composable
fun ExercisePreviewRow(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String,
    image: String,
    muscleLoadImage: String,
    end: @Composable () -> Unit,
) = ExercisePreviewRow(
    modifier = modifier,
    title = title,
    subtitle = subtitle,
    leadingContent = {
        Box(Modifier.size(64.dp)) {
            ZingAsyncImage(Modifier.size(64.dp).clip(RoundedCornerShape(16.dp)), image)
            ZingAsyncImage(Modifier.size(24.dp).align(Alignment.BottomEnd), muscleLoadImage)
        }
    },
    trailingContent = { end() },
)
