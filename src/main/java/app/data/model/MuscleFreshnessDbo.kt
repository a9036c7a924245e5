/*
 * Holds one Float freshness value for each of ten muscle groups; id defaults to 0 when not given.
 */
package app.data.model

data class MuscleFreshnessDbo constructor(
    val id: Int = 0,
    val biceps: Float,
    val triceps: Float,
    val shoulders: Float,
    val chest: Float,
    val back: Float,
    val core: Float,
    val glutes: Float,
    val hamstrings: Float,
    val quadriceps: Float,
    val lowerBack: Float,
) {
    companion object
}
