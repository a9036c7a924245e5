package utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

/**
 * Density conversions the drawing code calls from the utils package.
 */

/** Converts Dp to pixels at the current density. */
@Composable
fun Dp.dpToPx(): Float = with(LocalDensity.current) { this@dpToPx.toPx() }

/** A measured pixel size as Dp at the current density (48 px at density 2 gives 24.dp). */
val Int.dpToPx: Dp
    @Composable
    get() = with(LocalDensity.current) { this@dpToPx.toDp() }
