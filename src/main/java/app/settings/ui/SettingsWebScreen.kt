/*
 * Shows a settings page as a back button above a WebView that loads the URL held by the view
 * model. The view model hears about resume, the back button, system back, and scrolling 500 pixels
 * or more down the page. The URL comes from the view model's flow through Compose state, so a new
 * URL reloads the page.
 */
package app.settings.ui

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import app.resources.DrawableIds
import compose.utils.ResumeEffect
import coach.zing.fitness.feature.settings.web.SettingsWebViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun SettingsWebScreen(
    modifier: Modifier = Modifier,
    model: SettingsWebViewModel = hiltViewModel()
) {
    setLightStatusBar(false)

    ResumeEffect(onResume = model::onScreenShown)

    BackHandler {
        model.onBackClick()
    }

    // collectAsState keeps the latest URL as Compose state, so reading currentUrl.value inside
    // update makes the AndroidView reload when the flow emits a new URL.
    val currentUrl = model.urlFlow.collectAsState()

    Column(
        modifier = modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Image(
            painter = painterResource(DrawableIds.back),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 24.dp, top = 20.dp)
                .clip(CircleShape)
                // Clickable with the current indication and a remembered interaction source
                .composed {
                    val indication = LocalIndication.current
                    val interactionSource = remember { MutableInteractionSource() }
                    // The image tap and the system back in BackHandler both go to onBackClick, so
                    // all back handling is decided in the view model.
                    clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        onClick = { model.onBackClick() }
                    )
                }
        )

        Spacer(
            modifier = Modifier.Companion
                .height(24.dp)
        )

        // onRelease runs when the view leaves composition and removes the scroll listener before
        // destroy, so the WebView no longer calls into the view model.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // MATCH_PARENT fills the space the Column leaves below the back button and
                    // spacer.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing URLs to another app.
                    webViewClient = WebViewClient()
                    loadUrl(currentUrl.value)

                    // Fires on every scroll event whose vertical offset is at least 500 pixels, so
                    // scrolling from 480 to 520 calls onScrolledToBottom and each later scroll
                    // past that point calls it again.
                    setOnScrollChangeListener { _, _, scrollY, _, _ ->
                        if (scrollY >= 500) {
                            model.onScrolledToBottom()
                        }
                    }
                }
            },
            modifier = Modifier,
            onReset = null,
            onRelease = { webView ->
                clearListener(webView)
                webView.destroy()
            },
            update = { it.loadUrl(currentUrl.value) }
        )
    }
}
