package app.quadevio

/**
 * The workouts a body-scan report recommends, with their duration and weekly frequency as text.
 */
data class TypesOfWorkoutsModel(
    val typeOfWorkouts: String,
    val duration: String,
    val frequency: String,
)
