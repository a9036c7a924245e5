/*
 * Shows a section title in the headline style, then a 40.dp gap before the section's first block;
 * callers must be inside a ColumnScope.
 */
package streakinfo

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

@Composable
internal fun ColumnScope.Header(title: String) {
    Text(
        text = title,
        style = ThemeAccessor.typographyOutfit.headline,
    )

    Spacer(modifier = Modifier.height(40.dp))
}
