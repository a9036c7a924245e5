package coach.zing.fitness.data.body.scan.model

/**
 * Every field except shouldChangeGoal and roadmapPoints defaults to null, so the JSON may leave it
 * out; those two have no default and must be present.
 */
class QuadeVioRoadmapDataDto(
    val targetCategory: String? = null,
    val fatToBurn: Double? = null,
    val caloriesToBurn: Int? = null,
    val caloriesToBurnPerDay: Int? = null,
    val days: Int? = null,
    val pushUps: Int? = null,
    val runningMiles: Int? = null,
    val yogaHours: Int? = null,
    val targetFatPercentage: Double? = null,
    val shouldChangeGoal: Boolean,
    val lmi: Double? = null,
    val targetWeight: Double? = null,
    val leanMassToGain: Double? = null,
    val targetCategoryName: String? = null,
    val targetLmi: Double? = null,
    val daysToResult: Int? = null,
    val workouts: Int? = null,
    val eggs: Int? = null,
    val daysAreExceeded: Boolean? = null,
    val roadmapPoints: List<QuadeVioRoadmapPointDto>
)
