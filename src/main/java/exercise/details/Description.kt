/*
 * Holds instruction steps, optional mistakes text, and tips for an exercise.
 */
package exercise.details

data class Description(
    val instructions: List<String>,
    val mistakes: String?,
    val tips: List<String>,
)
