package app.onboarding

/**
 * Onboarding progress shared by the host and its screens: the host sets how many steps the
 * chosen flow has and the step the user is on; each screen reads the fraction done.
 */
class ProgressCalculator {
    private var totalSteps: Int = 0
    private var currentStep: Int = 0

    fun setTotalSteps(totalSteps: Int) {
        this.totalSteps = totalSteps
    }

    fun setCurrentStep(step: Int) {
        currentStep = step
    }

    /**
     * The current step over the total, kept within 0..1; 0 while no total is set.
     */
    fun calculate(): Float {
        if (totalSteps <= 0) return 0f
        return (currentStep.toFloat() / totalSteps).coerceIn(0f, 1f)
    }
}
