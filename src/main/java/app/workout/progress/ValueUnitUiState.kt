/*
 * Holds a value string and its unit string for display.
 */
package app.workout.progress

data class ValueUnitUiState(
    val value: String,
    val unit: String,
) {
    override fun toString(): String = "ZingUnitUiState(value=$value, unit=$unit)"
}
