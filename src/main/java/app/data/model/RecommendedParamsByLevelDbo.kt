/*
 * Holds low, medium and high integer values for each of three levels, any of which may be null.
 */
package app.data.model

data class RecommendedParamsDbo(
    val beginner: LevelValuesDbo?,
    val intermediate: LevelValuesDbo?,
    val advanced: LevelValuesDbo?
) {
    data class LevelValuesDbo(
        val low: Int,
        val medium: Int,
        val high: Int
    )
}
