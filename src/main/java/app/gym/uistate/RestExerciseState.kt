/*
 * isRest follows restTime unless given: 30 gives true, 0 gives false.
 */
package app.gym.uistate

data class RestExerciseState(
    val restTime: Int = 0,
    val isRest: Boolean = restTime > 0
)
