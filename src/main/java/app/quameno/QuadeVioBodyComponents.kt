package app.quameno

/**
 * The overall_summary_ and training_summary_ columns of body_scan_analysis_result.
 */
data class SummaryRecord(
    val bottomLine: String,
    val thingsToDo: String,
    val thingsToAvoid: String,
)

/**
 * The types_of_workouts_ columns.
 */
data class TypesOfWorkouts(
    val types: String,
    val duration: String,
    val frequency: String,
)

/**
 * The body_component_percentages_ columns.
 */
data class BodyComponentPercentages(
    val totalFatPercentage: Double,
    val leanPercentage: Double,
    val essentialFatPercentage: Double,
    val normalStoredFatPercentage: Double,
    val insufficientEssentialFatPercentage: Double,
    val insufficientNormalStoredFatPercentage: Double,
    val excessiveFatPercentage: Double,
)

/**
 * The body_component_masses_ columns.
 */
data class BodyComponentMasses(
    val totalFatMass: Double,
    val leanMass: Double,
    val essentialFatMass: Double,
    val insufficientEssentialFatMass: Double,
    val normalStoredFatMass: Double,
    val insufficientNormalStoredFatMass: Double,
    val excessiveFatMass: Double,
)

/**
 * The macronutrients_ columns, in grams per day.
 */
data class Macronutrients(
    val carbohydrates: Int,
    val proteins: Int,
    val fats: Int,
)
