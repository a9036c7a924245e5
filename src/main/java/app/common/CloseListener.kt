package app.common

/**
 * Closes the current screen. CloseNavigator implements it by popping one screen.
 */
interface CloseListener {
    fun close()
}
