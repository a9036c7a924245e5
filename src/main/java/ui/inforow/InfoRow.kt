package ui.inforow

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeAccessor
import coach.zing.core.compose.utils.clickable
import coach.zing.fitness.R

/** One labelled value of an info row; the chevron marks a row that opens more. */
data class InfoRowItem(
    val title: String,
    val value: String,
    val showChevron: Boolean = false,
)

/**
 * A full-width row: the title in [color] at the start, the value and the optional chevron at the
 * end. The whole row is the tap target.
 */
@Composable
fun InfoRow(
    modifier: Modifier = Modifier,
    item: InfoRowItem,
    color: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(showIndication = false, onClick = onClick)
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = color,
            style = ThemeAccessor.typography.body,
        )
        Text(text = item.value, style = ThemeAccessor.typography.bodyStrong)
        if (item.showChevron) {
            Spacer(Modifier.width(8.dp))
            Image(painter = painterResource(R.drawable.ic_arrow_right), contentDescription = null)
        }
    }
}
