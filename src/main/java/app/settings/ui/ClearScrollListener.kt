/*
 * Removes a WebView's scroll-change listener so it stops calling back.
 */
package app.settings.ui

import android.webkit.WebView

internal fun clearListener(view: WebView) {
    view.setOnScrollChangeListener(null)
}
