/*
 * Renders one equipment group as a full-width column. It shows an optional title, then one
 * selectable row per item, and each tap reports that item's id. Fixed gaps separate the parts.
 */
package equipment.environment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import equipment.environment2.EquipmentEnvironmentSectionUiState
import settings.ui.SettingsSelectableItem

/**
 * One equipment group: its title (none for a blank one) and a selectable row per item. A tap
 * passes the item's id on.
 */
@Composable
fun EquipmentEnvironmentSection(
    section: EquipmentEnvironmentSectionUiState,
    onItemClick: (String) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // A title of only spaces counts as blank too, and it skips the 16dp gap along with the
        // title.
        if (section.title.isNotBlank()) {
            Text(
                text = section.title,
                style = ThemeAccessor.typography.sectionTitle,
                color = ThemeAccessor.colors.textPrimary,
            )
            Spacer(Modifier.height(16.dp))
        }
        // An empty item list leaves only the title and the closing 24dp.
        section.items.forEach { item ->
            SettingsSelectableItem(
                modifier = Modifier.fillMaxWidth(),
                state = item,
                onClick = { onItemClick(item.id) },
            )
            // This gap follows every row, the last one included, so a section ends 32dp after its
            // last row.
            Spacer(Modifier.height(8.dp))
        }
        Spacer(Modifier.height(24.dp))
    }
}
