package app.quadevio.component

import app.navigation.Navigator

/**
 * Holds what lives only while a body scan is open: the scan's own navigator, which the scan's
 * view models send their routes to and the scan host applies to its nested NavHost. It is built
 * on first use and dropped by stop, so the next scan starts afresh.
 */
class QuadeVioComponentManager(private val navigatorFactory: () -> Navigator) {

    private var navigator: Navigator? = null

    fun navigator(): Navigator = navigator ?: navigatorFactory().also { navigator = it }

    fun stop() {
        navigator = null
    }
}
