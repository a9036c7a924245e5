/*
 * Lays out one themed button per entry in the tell-more state, wrapping onto new lines with 8dp
 * gaps in both directions. A click reports the entry's position in state.buttons rather than the
 * entry itself. The caller must therefore resolve that index against the same list it passed in.
 */
package workout.feedback.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ZingButton as AppButton
import app.theme.ShapeDefaults.shapes as AppShapes
import app.theme.ThemeAccessor
import app.theme.ButtonColorDefaults
import com.google.accompanist.flowlayout.FlowRow
import feedback2.FeedbackUiBlock

@Composable
fun ColumnScope.FeedbackTellMoreBlock(
    state: FeedbackUiBlock.TellMoreUiBlock,
    onClick: (Int) -> Unit
) {
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        mainAxisSpacing = 8.dp,
        crossAxisSpacing = 8.dp,
    ) {
        // The index is the list position. An empty buttons list draws nothing inside the FlowRow.
        state.buttons.forEachIndexed { index, button ->
            AppButton(
                text = button.title,
                onClick = { onClick(index) },
                shape = AppShapes.small,
                colors = if (button.isSelected) {
                    // The colours follow isSelected, with the same dark and primary/onSurface
                    // pairing as the like buttons.
                    ButtonColorDefaults.darkButtonColors
                } else {
                    ButtonDefaults.buttonColors(
                        backgroundColor = ThemeAccessor.colors.primary,
                        contentColor = ThemeAccessor.colors.onSurface
                    )
                },
                contentPadding = PaddingValues(16.dp)
            )
        }
    }
}
