package location

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import app.workout.ui2.QuataVioTileUiState
import coach.zing.core.compose.utils.clickable

/**
 * One location choice of the custom workout page (gym, home): its title with a radio mark for the
 * chosen one. The whole row takes the tap, as the radio does.
 */
@Composable
fun LocationRow(
    modifier: Modifier = Modifier,
    item: QuataVioTileUiState,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(showIndication = false, onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = item.title, modifier = Modifier.weight(1f), style = ThemeAccessor.typography.body)
        RadioButton(selected = item.isSelected, onClick = onClick, enabled = item.isEnabled)
    }
}
