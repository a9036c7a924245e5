package app.callbacks

/** What a fitness test screen asks of the test's host: leave the screen, or the whole test. */
interface DebugCallbacks {
    fun navigateBack()

    fun onFinished()

    fun close()

    /** Results opened from Home: leave them and start the test again. */
    fun onRetryBack()

    /** Results at the end of the test: start the test again in its place. */
    fun onRetryHome()
}
