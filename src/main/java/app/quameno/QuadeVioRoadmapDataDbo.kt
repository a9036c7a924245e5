/*
 * Carries one roadmap result as plain values. Nearly every number is nullable, but
 * shouldChangeGoal always has a value, and roadmapPoints holds the QuadeVioRoadmapPoint entries.
 */
package app.quameno

data class QuadeVioRoadmapData(
    val targetCategory: String?,
    val fatToBurn: Double?,
    val caloriesToBurn: Int?,
    val caloriesToBurnPerDay: Int?,
    val days: Int?,
    val pushUps: Int?,
    val runningMiles: Int?,
    val yogaHours: Int?,
    val targetFatPercentage: Double?,
    val shouldChangeGoal: Boolean,
    val lmi: Double?,
    val targetWeight: Double?,
    val leanMassToGain: Double?,
    val targetCategoryName: String?,
    val targetLmi: Double?,
    val daysToResult: Int?,
    val workouts: Int?,
    val eggs: Int?,
    val daysAreExceeded: Boolean?,
    val roadmapPoints: List<QuadeVioRoadmapPoint>
)
