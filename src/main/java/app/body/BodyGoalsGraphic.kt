package app.body

import kotlinx.collections.immutable.ImmutableList

/**
 * Nothing here requires rows, columns and points to have matching sizes.
 */
data class BodyGoalsGraphic(
    val rows: ImmutableList<String>,
    val columns: ImmutableList<String>,
    val points: ImmutableList<String>
)
