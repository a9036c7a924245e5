package app.muscle.recovery

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * The muscle map of the recovery card. Anything but a built diagram (no data yet) keeps the same
 * 224 dp box empty, so the card does not change size when the map arrives.
 */
@Composable
fun ElmeVoBody(muscles: Any?) {
    if (muscles is ImageVector) {
        Image(muscles, null, Modifier.size(224.dp))
    } else {
        Spacer(Modifier.size(224.dp))
    }
}
