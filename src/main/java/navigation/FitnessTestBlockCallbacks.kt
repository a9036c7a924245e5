package navigation

/** What the analytics tab's fitness test block asks of the app: start the test, or open a past result. */
interface FitnessTestBlockCallbacks {
    fun onBeginFitnessTest()

    fun onPreviousResultClicked(resultId: String)
}
