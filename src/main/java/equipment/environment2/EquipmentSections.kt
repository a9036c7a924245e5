package equipment.environment2

import app.workout.ExerciseType

/**
 * The equipment a home workout can use: what the onboarding equipment step offers.
 */
object EquipmentSections {
    fun getAll(): List<ExerciseType> = listOf(
        ExerciseType.DUMBBELLS,
        ExerciseType.KETTLEBELL,
        ExerciseType.BARBELL,
        ExerciseType.PULL_UP,
        ExerciseType.POWER_BAND,
        ExerciseType.LOOP_BAND,
        ExerciseType.ROLLER,
        ExerciseType.STABILITY_BALL,
        ExerciseType.JUMP_ROPE,
        ExerciseType.YOGA_MAT,
        ExerciseType.PLYO_BOX,
        ExerciseType.WHEEL_ROLLOUT,
        ExerciseType.BENCH,
        ExerciseType.CRUNCH_BENCH,
    )

    /** The home catalogue: the equipment above. */
    fun homeEquipment(): List<ExerciseType> = getAll()

    /** The gym catalogue: every type the equipment categories list, in their order. */
    fun gymEquipment(): List<ExerciseType> =
        EquipmentCategories.filterByEquipment(ExerciseType.entries).values.flatten()
}
