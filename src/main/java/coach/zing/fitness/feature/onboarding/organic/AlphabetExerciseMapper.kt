package coach.zing.fitness.feature.onboarding.organic

import coach.zing.fitness.R

/**
 * Number, title and description of each block of the three-step assessment, as the loading
 * screen before the block shows them.
 */
enum class AlphabetExerciseMapper(
    val stepNumber: Int,
    val titleRes: Int,
    val descriptionRes: Int,
) {
    STEP_1(1, R.string.onboarding_step_1_title, R.string.onboarding_step_1_description),
    STEP_2(2, R.string.onboarding_step_2_title, R.string.onboarding_step_2_description),
    STEP_3(3, R.string.onboarding_step_3_title, R.string.onboarding_step_3_description),
}
