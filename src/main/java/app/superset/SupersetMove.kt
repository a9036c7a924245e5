/*
 * Describes moving one exercise, by its primary id, either to a position inside a set or to a
 * position in the main list.
 */
package app.superset

sealed interface SupersetMove {
    val exercisePrimaryId: String

    data class MovedInsideSuperset(
        override val exercisePrimaryId: String,
        val newSetId: String,
        val newIndex: Int
    ) : SupersetMove

    data class MovedOutsideSuperset(
        override val exercisePrimaryId: String,
        val newMainSetIndex: Int
    ) : SupersetMove
}
