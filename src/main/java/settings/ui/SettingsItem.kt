package settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.DrawableIds
import app.theme.ThemeAccessor as AppTheme

/**
 * A settings row: the title, then either the given content or the item's value, then an arrow
 * for a row that opens a page of its own; a divider under it. The whole row takes the click.
 */
@Composable
fun SettingsItem(
    modifier: Modifier = Modifier,
    item: EquipmentUi,
    content: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onClick = onClick,
            )
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            maxLines = 1,
            style = AppTheme.typography.body,
        )

        Spacer(Modifier.width(16.dp))

        if (content != null) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                content()
            }
        } else {
            Spacer(Modifier.weight(1f))
            // A null value leaves the value text empty, so every row keeps the same layout.
            Text(
                text = item.value ?: "",
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.label,
            )
        }

        if (item.isCategory) {
            Spacer(Modifier.width(16.dp))
            Image(
                painter = painterResource(DrawableIds.arrowRight),
                contentDescription = null,
            )
        }
    }

    HorizontalDivider(
        modifier = Modifier.fillMaxWidth(),
        thickness = 1.dp,
        color = AppTheme.colors.divider,
    )
}
