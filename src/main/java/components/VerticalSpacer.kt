package components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A gap in a column; its modifier gives the height. */
@Composable
fun VerticalSpacer(modifier: Modifier = Modifier) {
    Spacer(modifier = modifier)
}
