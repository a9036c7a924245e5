package app.workout

/**
 * What a finished workout cost the body: the active energy burned (kcal) and the total weight
 * lifted (kg), as the result's stored health data keeps them.
 */
data class HealthData(
    val activeEnergyBurned: Float,
    val weightLifted: Float,
)
