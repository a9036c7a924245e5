/*
 * Recovery state with untyped muscle data, zero counts and loading off by default.
 */
package app.muscle.recovery

data class ElmeVoState(
	val muscleData: Any? = null,
	val freshMusclesCount: Int = 0,
	val daysSinceLastWorkout: Int = 0,
	val isLoading: Boolean = false,
)
