/*
 * Shows a back button above either a progress spinner or a WebView holding the contact page, whose
 * address comes from the view model's UI state. The WebView passes its file-picker requests to an
 * activity-result launcher. The page's callback waits in remembered state until the picked URIs
 * come back. User actions go to the view model: the back icon and system back call onBackClick,
 * scrolling far enough calls onChatClick, and the page's submit button reaches onFeedbackClick
 * through the JavaScript bridge that PageFinishedClient hooks up after each page load.
 */
package app.contactus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.resources.DrawableIds
import compose.utils.ResumeEffect
import contact.us.ContactUsUiState
import coach.zing.fitness.feature.settings.contactus.ContactUsViewModel
import ui.scaffold.setLightStatusBar

@Composable
fun ContactUsScreen(
    modifier: Modifier = Modifier,
    viewModel: ContactUsViewModel
) {
    setLightStatusBar(false)

    ResumeEffect(viewModel::onFaqClick)

    BackHandler(onBack = viewModel::onBackClick)

    // Until uiState first emits, the default ContactUsUiState is rendered, so its isLoading and
    // url values decide the first frame.
    val state by viewModel.uiState.collectAsState(initial = ContactUsUiState())
    // Holds the pending WebView file callback between onShowFileChooser and the launcher result,
    // and is remembered so it survives recomposition while the picker activity is open.
    val fileCallback = remember { mutableStateOf<ValueCallback<Array<Uri>>?>(null) }

    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        fileCallback.value?.let { callback ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Multiple picks arrive in clipData, so three chosen files give a three-element
                // array. A single pick has no clipData and falls back to parseResult. Null result
                // data yields null, which answers the request like a cancel.
                val resultUris = result.data?.let { intent ->
                    intent.clipData?.let { clipData ->
                        Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                    } ?: WebChromeClient.FileChooserParams.parseResult(
                        Activity.RESULT_OK,
                        intent
                    )
                }
                callback.onReceiveValue(resultUris)
            } else {
                // Passing null still answers the page's pending request, marking it as cancelled.
                callback.onReceiveValue(null)
            }
        }
        // Cleared after every result, even when no callback was pending, so a later result cannot
        // reach a callback that was already answered.
        fileCallback.value = null
    }

    val backIconModifier = Modifier.padding(start = 24.dp, top = 20.dp)
        .clip(CircleShape)
        .composed {
            // Remembered inside composed, so each use of this modifier keeps one interaction
            // source across recompositions.
            val interactionSource = remember { MutableInteractionSource() }
            val indication = LocalIndication.current

            Modifier
                .clickable(
                    interactionSource = interactionSource,
                    indication = indication,
                    onClick = { viewModel.onBackClick() }
                )
        }

    val icon = painterResource(DrawableIds.back)

    Column(
        modifier = modifier.systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = icon,
            contentDescription = null,
            modifier = backIconModifier
        )

        Spacer(modifier = Modifier.height(24.dp))

        when {
            // While loading, the WebView leaves composition and onRelease detaches its scroll
            // listener. When loading ends, the factory builds a new WebView that loads the url
            // again.
            state.isLoading -> {
                CircularProgressIndicator(modifier = Modifier)
            }

            else -> {
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // JavaScript must stay enabled for the submit hook that
                            // PageFinishedClient injects and for the bridge below.
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            settings.allowFileAccess = true
                            settings.allowContentAccess = true
                            settings.javaScriptCanOpenWindowsAutomatically = true
                            settings.loadWithOverviewMode = true
                            webViewClient = PageFinishedClient()
                            webChromeClient = object : WebChromeClient() {
                                override fun onShowFileChooser(
                                    webView: WebView,
                                    filePathCallback: ValueCallback<Array<Uri>>,
                                    fileChooserParams: FileChooserParams
                                ): Boolean {
                                    // Stored before launching so the launcher's result callback,
                                    // which runs later, can find it.
                                    fileCallback.value = filePathCallback
                                    val intent = fileChooserParams.createIntent().apply {
                                        // Multiple selection is always requested, whatever the
                                        // page's file input asks for.
                                        putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                    }
                                    launcher.launch(intent)
                                    // Returning true tells WebView that the app will call
                                    // filePathCallback itself.
                                    return true
                                }
                            }
                            // The page loads once here. The update block reloads it only when
                            // state.url changes.
                            tag = state.url
                            loadUrl(state.url)

                            // Calls onChatClick on every scroll change while scrollY is 500 pixels
                            // or more, not just once when crossing that point.
                            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                                if (scrollY >= 500) {
                                    viewModel.onChatClick()
                                }
                            }

                            // Bridge called from the page script injected by PageFinishedClient
                            addJavascriptInterface(object : Any() {
                                // Only methods annotated with JavascriptInterface are reachable
                                // from page script, and the name "Android" given below must match
                                // the global that PageFinishedClient's script calls.
                                @JavascriptInterface
                                fun performClick() {
                                    viewModel.onFeedbackClick()
                                }
                            }, "Android")
                        }
                    },
                    modifier = Modifier.imePadding(),
                    update = { webView ->
                        if (webView.tag != state.url) {
                            // The tag is updated before loading, so later recompositions with the
                            // same url skip the reload.
                            webView.tag = state.url
                            webView.loadUrl(state.url)
                        }
                    },
                    onRelease = { webView ->
                        webView.setOnScrollChangeListener(null)
                    }
                )
            }
        }
    }
}
