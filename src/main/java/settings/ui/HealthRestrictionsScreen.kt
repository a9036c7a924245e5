/*
 * Renders the health restrictions rows inside a SettingsScaffold and forwards a row's id when it
 * is clicked. Both system back and the toolbar back go through the same callback. The first row is
 * set apart from the rest by a divider.
 */
package settings.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import app.theme.ThemeAccessor as MaterialTheme

@Composable
fun HealthRestrictionsScreen(
    modifier: Modifier = Modifier,
    state: HealthRestrictionsUiState,
    onItemClicked: (String) -> Unit,
    onBackClicked: () -> Unit,
) {
    // Intercepts the system back gesture so it runs the toolbar's back action instead of the
    // default activity handling.
    BackHandler(
        onBack = onBackClicked,
    )
    SettingsScaffold(
        modifier = modifier,
        title = "Health Restrictions",
        onBackClicked = onBackClicked,
    ) {
        state.items.forEachIndexed { index, item ->
            SettingsSelectableItem(
                modifier = Modifier,
                state = item,
                onClick = {
                    onItemClicked(item.id)
                },
            )
            // Index 0 is followed by 16dp of space, a full-width 1dp divider, then another 16dp;
            // every later row, including the last, is followed by an 8dp spacer.
            if (index == 0) {
                Spacer(modifier = Modifier.height(16.dp))
                Divider(
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colors.divider,
                    thickness = 1.dp,
                )
                Spacer(modifier = Modifier.height(16.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}
