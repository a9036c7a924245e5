/*
 * UI states for a workout card, each with a stateKey: fixed strings for loading and error, the
 * workout id for content, and that id plus "_result" for results.
 */
package coach.zing.fitness.feature.home.plan

sealed class WorkoutState(val stateKey: String) {

    data object Loading : WorkoutState("Loading")

    data class Error(val message: String) : WorkoutState("Error")

    data class Content(
        val workoutId: String,
        val caption: String,
        val duration: String,
        val subtitle: String,
        val environment: String,
        val exercisesImages: List<*>
    ) : WorkoutState(workoutId)

    /**
     * For example, workoutId "w1" gives the stateKey "w1_result", which differs from its Content
     * key "w1".
     */
    data class Results(
        val workoutId: String,
        val duration: String,
        val subtitle: String,
        val leftStats: StatsBlock,
        val rightStats: StatsBlock
    ) : WorkoutState(workoutId + "_result") {

        data class StatsBlock(
            val title: String,
            val subtitle: String,
            val icon: Int
        )
    }
}
