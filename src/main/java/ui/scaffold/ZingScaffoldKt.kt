package ui.scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import compose.utils.rememberStatusBarController

@Composable
fun setLightStatusBar(lightStatusBar: Boolean) {
    val statusBarController = rememberStatusBarController()
    // Keyed on Unit: runs once on entering composition; later lightStatusBar changes are not
    // reapplied.
    LaunchedEffect(Unit) {
        // lightStatusBar asks for light icons, as screens on a dark background do.
        statusBarController.setLightIcons(isLight = lightStatusBar)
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
    setLightStatusBar(lightStatusBar = lightStatusBar)
}

/**
 * A full-screen column. With resizeOnKeyboard the column ends above the on-screen keyboard, so
 * what is pinned to its bottom stays visible while typing.
 */
@Composable
fun zingScaffold(
    modifier: Modifier = Modifier,
    resizeOnKeyboard: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .then(if (resizeOnKeyboard) Modifier.imePadding() else Modifier),
    ) {
        content()
    }
}
