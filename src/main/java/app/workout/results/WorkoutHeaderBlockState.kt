/*
 * Holds a title and caption for one header block, both empty by default.
 */
package app.workout.results

data class WorkoutHeaderBlockState(
    val title: String = "",
    val caption: String = "",
)
