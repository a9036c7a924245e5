/*
 * Shows a section title in upper case, using the theme's section-header style and color.
 */
package workout.preview.composables

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ThemeAccessor

@Composable
fun WorkoutSectionHeader(
    modifier: Modifier = Modifier,
    title: String,
) {
    Text(
        text = title.uppercase(),
        modifier = modifier,
        style = ThemeAccessor.typography.sectionHeader,
        color = ThemeAccessor.colors.sectionHeader,
    )
}
