/*
 * Answers a close request by popping one screen through the navigator.
 */
package app.dispatch

import app.common.CloseListener
import app.navigation.Navigator

class CloseNavigator (
    private val navigator: Navigator
) : CloseListener{

    override fun close() {
        navigator.goBack()
    }
}
