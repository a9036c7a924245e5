/*
 * Holds one load value per muscle group. It offers field-by-field subtraction, a count of groups
 * at or above 90, and the gap to a baseline where every value is 100.
 */
package app.muscle

data class MuscleLoad(
    val biceps: Float,
    val triceps: Float,
    val shoulders: Float,
    val chest: Float,
    val back: Float,
    val core: Float,
    val glutes: Float,
    val hamstrings: Float,
    val quadriceps: Float,
    val lowerBack: Float,
) {
    /**
     * The order of the array is fixed, from biceps through lowerBack, so any code that reads by
     * index relies on it.
     */
    fun toArray() = floatArrayOf(
        biceps,
        triceps,
        shoulders,
        chest,
        back,
        core,
        glutes,
        hamstrings,
        quadriceps,
        lowerBack,
    )

    /**
     * Values of 95, 90 and 89.9 count as 2, because the limit of 90 is inclusive.
     */
    fun countActive() = toArray().count { f -> f >= 90f }

    fun diffFromDefault(): MuscleLoad {
        // The baseline minus this load, so a chest value of 70 gives 30. A positive result means
        // the value is below the baseline.
        return default - this
    }

    /**
     * Subtracts each field of the argument from the same field of this load, with no clamping, so
     * results can be negative.
     */
    operator fun minus(muscleLoad: MuscleLoad): MuscleLoad {
        return MuscleLoad(
            biceps = biceps - muscleLoad.biceps,
            triceps = triceps - muscleLoad.triceps,
            shoulders = shoulders - muscleLoad.shoulders,
            chest = chest - muscleLoad.chest,
            back = back - muscleLoad.back,
            core = core - muscleLoad.core,
            glutes = glutes - muscleLoad.glutes,
            hamstrings = hamstrings - muscleLoad.hamstrings,
            quadriceps = quadriceps - muscleLoad.quadriceps,
            lowerBack = lowerBack - muscleLoad.lowerBack
        )
    }

    companion object {
        /**
         * Baseline load with every muscle group set to 100.
         */
        val default = MuscleLoad(
            biceps = 100f,
            triceps = 100f,
            shoulders = 100f,
            chest = 100f,
            back = 100f,
            core = 100f,
            glutes = 100f,
            hamstrings = 100f,
            quadriceps = 100f,
            lowerBack = 100f,
        )
    }
}
