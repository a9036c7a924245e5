package ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import compose.utils.rememberStatusBarController

@Composable
fun SetLightStatusBar(lightStatusBar: Boolean) {
    val statusBarController = rememberStatusBarController()
    // Keyed on Unit: runs once on entering composition; later lightStatusBar changes are not
    // reapplied.
    LaunchedEffect(Unit) {
        // A light bar means dark icons, so the flag is inverted.
        statusBarController.setLightIcons(isLight = lightStatusBar.not())
    }
}

@Composable
fun ZingScaffold(
    modifier: Modifier = Modifier,
    lightStatusBar: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
    ) {
        content()
    }
    SetLightStatusBar(lightStatusBar = lightStatusBar)
}
