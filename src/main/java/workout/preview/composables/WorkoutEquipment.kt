/*
 * Renders one equipment entry as a rounded, surface-coloured row. The row shows an icon on a light
 * square tile, followed by a label; both the icon and the label come from resource ids in the
 * given state.
 */
package workout.preview.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.unit.dp
import app.theme.Dimensions
import app.theme.ThemeAccessor
import app.theme.ShapeDefaults.shapes
import preview.EquipmentItemUiState

@Composable
fun WorkoutEquipment(
    modifier: Modifier = Modifier,
    state: EquipmentItemUiState,
) {
    // The clip comes before the background, so the surface colour is painted inside the medium
    // rounded shape rather than as a square behind it.
    Row(
        modifier = modifier
            .clip(shapes.medium)
            .background(ThemeAccessor.colors.surface),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier order builds the tile. The outer padding spaces the tile from the row's edge.
        // The clip and background then paint the rounded tile, size fixes it at 56dp, and the
        // inner 6dp padding leaves a 44dp area (56 − 2 × 6) for the icon.
        Image(
            painter = painterResource(state.iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(Dimensions.paddingSmall)
                .clip(RoundedCornerShape(12.dp))
                .background(Color(0xFFEAEDF2))
                .size(56.dp)
                .padding(6.dp),
        )
        // Turning off includeFontPadding drops the platform's extra font padding, so the label's
        // height comes from the text metrics alone when it is centred against the icon.
        Text(
            text = stringResource(state.textRes),
            modifier = Modifier.padding(
                start = Dimensions.paddingMedium,
                end = Dimensions.paddingLarge,
            ),
            style = ThemeAccessor.typography.bodySmall.copy(
                platformStyle = PlatformTextStyle(includeFontPadding = false),
            ),
        )
    }
}
