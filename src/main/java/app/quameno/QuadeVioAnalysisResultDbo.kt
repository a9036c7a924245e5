/*
 * Holds one stored analysis result as a Room row: scan time, profile inputs, lmi and fmi values
 * with their categories and reference bounds, metabolic and calorie figures, and nutrition and
 * roadmap data. Nested fields such as SummaryRecord are not plain column types, so Room can store
 * them only through type converters or embedding.
 */
package app.quameno

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id defaults to 0, which autoGenerate treats as unset, so inserting a new row without an id
 * gets a fresh key.
 */
@Entity
data class QuadeVioAnalysisResultDbo(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val scanTimestamp: Long,
    val overallSummary: SummaryRecord,
    val trainingSummary: SummaryRecord,
    val typesOfWorkouts: TypesOfWorkouts,
    val nutritionSummary: QuadeVioNutritionSummary,
    val insufficientEssentialFatTips: String? = null,
    val insufficientNormalStoredFatTips: String? = null,
    val age: Int,
    val height: Int,
    val sex: String,
    val fitnessLevel: String,
    val activityLevel: String,
    val fitnessGoal: String,
    val bodyComponentPercentages: BodyComponentPercentages,
    val totalWeight: Double,
    val bodyComponentMasses: BodyComponentMasses,

    val lmi: Double,
    val lmiCategory: String,
    val lmiReferenceRangeBounds: QuadeVioLmiReferenceRangeBounds,

    val fmi: Double,
    val fmiCategory: String,
    val fmiReferenceRangeBounds: QuadeVioFmiReferenceRangeBounds,

    val restingMetabolicRatePerDay: Int,
    val restingMetabolicRatePerWeek: Int,
    val restingMetabolicRatePerYear: Int,
    val numNycMarathons: Int,
    val nutritionPlan: String,
    val energyExpendature: Int,
    val caloriesDeficitOrProficit: Int,
    val caloriesPerDayForNutritionPlan: Int,
    val macronutrients: Macronutrients,
    val roadmapType: String,
    val roadmapData: QuadeVioRoadmapData,
) {
    /**
     * The empty companion object lets extension functions be declared on
     * QuadeVioAnalysisResultDbo.Companion.
     */
    companion object
}
