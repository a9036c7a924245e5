package app.dispatch

import app.navigation.Navigator
import paywall.NavigatorView

/**
 * close, back and onPurchaseCompleted behave identically: each pops one screen.
 */
class NavigatorDelegate(private val navigator: Navigator) : NavigatorView {
    override fun close() {
        navigator.goBack()
    }

    override fun back() {
        navigator.goBack()
    }

    override fun onPurchaseCompleted() {
        navigator.goBack()
    }
}
