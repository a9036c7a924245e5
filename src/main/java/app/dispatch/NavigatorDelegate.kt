package app.dispatch

import app.navigation.Navigator
import paywall.NavigatorView

/**
 * close, dismiss and cancel behave identically: each pops one screen.
 */
class NavigatorDelegate(private val navigator: Navigator) : NavigatorView {
    override fun close() {
        navigator.goBack()
    }

    override fun dismiss() {
        navigator.goBack()
    }

    override fun cancel() {
        navigator.goBack()
    }
}
