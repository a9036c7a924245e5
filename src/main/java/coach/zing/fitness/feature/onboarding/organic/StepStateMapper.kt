/*
 * Turns an onboarding loading step and a progress value into the loading screen's UI state,
 * looking up the step's entry in AlphabetExerciseMapper and resolving its text through the
 * resource provider.
 */
package coach.zing.fitness.feature.onboarding.organic

import app.measurement.ResourceProvider
import app.onboarding4.OnboardingStepLoadingUiState

class StepStateMapper(
    private val resourceProvider: ResourceProvider,
) {

    fun toUiModel(
        step: OnboardingStepLoadingEvent.OnboardingStep,
        progress: Float,
    ): OnboardingStepLoadingUiState {
        // The when is exhaustive over the enum, so adding an OnboardingStep value will not compile
        // until it gets a branch here.
        val resources = when (step) {
            OnboardingStepLoadingEvent.OnboardingStep.STEP_1 -> AlphabetExerciseMapper.STEP_1
            OnboardingStepLoadingEvent.OnboardingStep.STEP_2 -> AlphabetExerciseMapper.STEP_2
            OnboardingStepLoadingEvent.OnboardingStep.STEP_3 -> AlphabetExerciseMapper.STEP_3
        }
        return OnboardingStepLoadingUiState(
            progress = progress,
            step = resources.stepNumber,
            title = resourceProvider.getString(resources.titleRes),
            description = resourceProvider.getString(resources.descriptionRes)
        )
    }
}
