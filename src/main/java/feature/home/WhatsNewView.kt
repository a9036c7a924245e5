package feature.home

/**
 * Where the Home tab's cards lead. WhatsNewPresenter is the implementation; each call is one
 * navigation (loadWhatsNewState and enableWorkoutGenerator do a little more, see there).
 */
interface WhatsNewView {
    fun showWhatsNew()

    fun openResult(resultId: String)

    fun enableWorkoutGenerator()

    fun openPaywall()

    fun openQuadeVio()

    fun loadWhatsNewState()

    fun openProgramSettings()

    fun openAppSettings()

    fun openBodyReport()

    fun openFeedback()

    fun openPdfSample()

    fun openPremium()

    fun openWorkout(workoutId: String)

    fun openProgramSettingsAlt()

    fun openExercises()

    fun openHistory()
}
