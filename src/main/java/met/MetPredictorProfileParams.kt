/*
 * Optional profile values, each replaced by a default in toFeatureArray when null.
 */
package met

data class MetPredictorProfileParams(
    val age: Int?,
    val gender: Int?,
    val height: Double?,
    val weight: Double?,
)
