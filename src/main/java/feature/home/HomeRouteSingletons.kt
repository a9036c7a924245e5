/*
 * Keeps the home route's composable lambdas as object fields, each created once.
 */
package feature.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ProvideFontSizeInDp
import quadevio.ui.HomeScreen

/**
 * Composable lambdas shared by the home route.
 */
internal object HomeRouteSingletons {
    val contentLambda: @Composable () -> Unit = { HomeScreen(modifier = Modifier.fillMaxSize()) }
    /**
     * Wraps the shared full-size home screen lambda in ProvideFontSizeInDp.
     */
    val wrappedContentLambda: @Composable () -> Unit =
        { ProvideFontSizeInDp(contentLambda) }
}
