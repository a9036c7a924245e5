/*
 * Immutable data for one settings row: its id, text and count.
 */
package app.workout.ui2

data class QuataVioSettingsItemState(
    val id: Int,
    val text: String,
    val count: Int
)
