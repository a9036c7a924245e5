package app.callbacks

/** What a fitness test screen asks of the test's host: leave the screen, or the whole test. */
interface DebugCallbacks {
    fun navigateBack()

    fun onFinished()

    fun close()
}
