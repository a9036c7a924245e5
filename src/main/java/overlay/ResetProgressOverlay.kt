package overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor

/**
 * Asks whether to reset the plan's progress: a card at the bottom with the title, the
 * description and the caller's buttons over a dimmed screen. A tap on the dimmed part calls
 * onDismissRequest; taps on the card reach only its buttons.
 */
@Composable
fun ResetProgressOverlay(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ThemeAccessor.colors.overlay)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismissRequest,
            ),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .padding(8.dp)
                .clip(RoundedCornerShape(28.dp))
                .background(ThemeAccessor.colors.paletteUpperZ0)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = {},
                )
                .padding(24.dp),
        ) {
            Text(
                text = title,
                style = ThemeAccessor.typography.headline,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = description,
                color = ThemeAccessor.colors.textSecondary,
                style = ThemeAccessor.typography.body,
            )
            Spacer(Modifier.height(24.dp))
            content()
        }
    }
}
