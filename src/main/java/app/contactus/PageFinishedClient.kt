package app.contactus

import android.webkit.WebView
import android.webkit.WebViewClient

// Hooks the form's submit button to the "Android" JavaScript bridge once the page has loaded.
class PageFinishedClient : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // This runs after every page load, so each navigation re-attaches the listener. Only a
        // submit input with name commit and value Submit is hooked.
        view.loadUrl("javascript:(function() {var submitButton = document.querySelector('input[type=\"submit\"][name=\"commit\"][value=\"Submit\"]');if (submitButton) {    submitButton.addEventListener('click', function(event) {        Android.performClick();    }, false);}})()")
    }
}
