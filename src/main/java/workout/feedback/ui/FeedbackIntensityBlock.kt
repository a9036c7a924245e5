/*
 * Draws one full-width button per intensity option in the block state, stacked in the surrounding
 * column. A tap reports the option's list index, not the option itself, so the caller maps that
 * index back into state.buttons. Selected options use the dark button colors and the rest use
 * themed colors. Each button shows an icon, then the title.
 */
package workout.feedback.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import feedback2.FeedbackUiBlock.IntensityUiBlock
import app.theme.ThemeAccessor as AppTheme
import app.theme.ButtonColorDefaults
import app.theme.ShapeDefaults.shapes as appShapes

@Composable
fun ColumnScope.FeedbackIntensityBlock(
    state: IntensityUiBlock,
    onClick: (Int) -> Unit,
) {
    // The position in state.buttons is the value sent to onClick, so its order must match the
    // caller's lookup.
    state.buttons.forEachIndexed { index, button ->
        Button(
            onClick = remember(button) { { onClick(index) } },
            modifier = Modifier.fillMaxWidth(),
            shape = appShapes.medium,
            elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
            colors =
                if (button.isSelected) {
                    // A selected option gets the dark colors; all others use the theme's button
                    // background and content colors.
                    ButtonColorDefaults.darkButtonColors
                } else {
                    ButtonDefaults.buttonColors(
                        backgroundColor = AppTheme.colors.buttonBackground,
                        contentColor = AppTheme.colors.buttonContent,
                    )
                },
            contentPadding = PaddingValues(vertical = 21.dp),
        ) {
            // The icon has a null content description, so screen readers skip it and read only the
            // title.
            Image(
                painter = painterResource(id = button.icon),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(20.dp)
                        .padding(top = 2.dp),
            )
            Spacer(Modifier.width(8.dp))
            // The text takes LocalContentColor, the content color the button provides, so it
            // switches with the selected state.
            Text(
                text = button.title,
                color = LocalContentColor.current,
                style = AppTheme.typography.button,
            )
        }
        // A gap goes only between buttons, not after the last; with three options, two 8dp spacers
        // are drawn.
        if (index != state.buttons.lastIndex) {
            Spacer(Modifier.height(8.dp))
        }
    }
}
