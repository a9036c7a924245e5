/*
 * Result records for one exercise of a fitness test, with Squats, PushUp and Sprint variants that
 * share one set of scoring fields. Each variant is a data class with a generated Moshi adapter.
 * Squats and PushUp add an endurance value that Sprint lacks. The sealed interface lets a when
 * over a result cover all three cases without an else branch.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import fitnessresults.FitnessGrade

@Suppress("ConstructorParameterNaming")
sealed interface FitnessTestExerciseResultDbo {
    @Json(name = "total_reps") val totalReps: Int
    @Json(name = "correct_reps") val correctReps: Int
    @Json(name = "movement_quality") val movementQuality: Double
    @Json(name = "max_speed") val maxSpeed: Double
    @Json(name = "avg_speed") val avgSpeed: Double
    @Json(name = "total_time") val totalTime: Double
    @Json(name = "fitness_score") val fitnessScore: Int
    @Json(name = "fitness_level") val fitnessLevel: Double
    @Json(name = "fitness_age") val fitnessAge: Int
    @Json(name = "fintess_grade") val fitnessGrade: FitnessGrade
    @Json(name = "movement_quality_grade") val movementQualityGrade: FitnessGrade
    @Json(name = "plot_data") val plotData: List<FitnessTestPlotDataDbo>

    /**
     * Squats and PushUp have identical fields, but data class equality also checks the class, so a
     * Squats never equals a PushUp with the same numbers.
     */
    @JsonClass(generateAdapter = true)
    data class Squats(
        override val totalReps: Int,
        override val correctReps: Int,
        override val movementQuality: Double,
        override val maxSpeed: Double,
        override val avgSpeed: Double,
        override val totalTime: Double,
        override val fitnessScore: Int,
        override val fitnessLevel: Double,
        override val fitnessAge: Int,
        override val fitnessGrade: FitnessGrade,
        override val movementQualityGrade: FitnessGrade,
        override val plotData: List<FitnessTestPlotDataDbo>,
        @Json(name = "endurance") val endurance: Double
    ) : FitnessTestExerciseResultDbo

    /**
     * This has the same shape as Squats, yet the compiler enforces only the shared interface
     * members, so a field added to one is not required in the other.
     */
    @JsonClass(generateAdapter = true)
    data class PushUp(
        override val totalReps: Int,
        override val correctReps: Int,
        override val movementQuality: Double,
        override val maxSpeed: Double,
        override val avgSpeed: Double,
        override val totalTime: Double,
        override val fitnessScore: Int,
        override val fitnessLevel: Double,
        override val fitnessAge: Int,
        override val fitnessGrade: FitnessGrade,
        override val movementQualityGrade: FitnessGrade,
        override val plotData: List<FitnessTestPlotDataDbo>,
        @Json(name = "endurance") val endurance: Double
    ) : FitnessTestExerciseResultDbo

    /**
     * Sprint has no endurance and declares its constructor parameters in a different order.
     * Positional calls must follow this order rather than the Squats one, while named arguments
     * avoid the mismatch.
     */
    @JsonClass(generateAdapter = true)
    data class Sprint(
        override val totalReps: Int,
        override val correctReps: Int,
        override val maxSpeed: Double,
        override val avgSpeed: Double,
        override val movementQuality: Double,
        override val totalTime: Double,
        override val fitnessLevel: Double,
        override val fitnessScore: Int,
        override val fitnessAge: Int,
        override val fitnessGrade: FitnessGrade,
        override val movementQualityGrade: FitnessGrade,
        override val plotData: List<FitnessTestPlotDataDbo>
    ) : FitnessTestExerciseResultDbo
}
