/*
 * Holds optional low, medium and high integer values for beginner, intermediate and advanced
 * levels, and reports whether any level is set.
 */
package app.workout

data class RecommendedParamsByLevel(
    val beginner: LevelValues?,
    val intermediate: LevelValues?,
    val advanced: LevelValues?
) {
    data class LevelValues(
        val low: Int,
        val medium: Int,
        val high: Int
    )

    val isEmpty: Boolean
        get() = beginner == null && intermediate == null && advanced == null

    val hasValues: Boolean
        get() = !isEmpty
}
