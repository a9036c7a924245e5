package uistate

import coach.zing.fitness.R

/**
 * The gym types offered on the gym-equipment preset step, in display order.
 */
enum class AlphabetExerciseMapper(
    val titleRes: Int,
    val descriptionRes: Int,
) {
    LARGE(R.string.gym_size_large_title, R.string.gym_size_large_description),
    SMALL(R.string.gym_size_small_title, R.string.gym_size_small_description),
    GARAGE(R.string.gym_size_garage_title, R.string.gym_size_garage_description),
    HOME(R.string.gym_size_home_title, R.string.gym_size_home_description);

    companion object {
        /** Every gym type, in display order. */
        fun defaultGymSizes(): List<AlphabetExerciseMapper> = entries
    }
}
