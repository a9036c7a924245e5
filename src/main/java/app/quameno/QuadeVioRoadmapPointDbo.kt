/*
 * Holds one roadmap entry with a day count, a y value, a weight and a type string, none of them
 * nullable.
 */
package app.quameno

data class QuadeVioRoadmapPoint(
    val days: Int,
    val y: Double,
    val weight: Double,
    val type: String
)
