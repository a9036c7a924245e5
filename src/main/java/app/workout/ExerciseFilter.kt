package app.workout

/**
 * goal is the only nullable criterion; all others must be given.
 */
class ExerciseFilter(
    val environment: Environment,
    val muscles: List<*>,
    val category: WorkoutKind,
    val fitnessLevel: String,
    val goal: Intensity?,
    val equipment: List<*>,
    val sets: Int,
    val healthRestrictions: List<*>,
    val bilateral: Boolean,
    val unilateral: Boolean,
    val timed: Boolean,
)
