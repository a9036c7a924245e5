/*
 * Holds one roadmap point: a day count, a y value, a weight and a type string.
 */
package app.quadevio

data class QuadeVioRoadmapPoint(
    val days: Int,
    val y: Double,
    val weight: Double,
    val type: String
)
