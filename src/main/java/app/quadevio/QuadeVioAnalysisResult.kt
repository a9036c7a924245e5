/*
 * Holds one scan's full result: summaries, workout types, body measures, LMI and FMI values with
 * their categories and reference bands, metabolic and calorie figures, macronutrients and roadmap
 * data.
 */
package app.quadevio

import app.fitness.Gender
import app.fitness.FitnessGoal

/**
 * Only the two fat-tip strings have defaults (null), so every other property must be passed. The
 * per-day, per-week and per-year resting metabolic rates are separate Ints, and nothing here keeps
 * them consistent with each other. As a data class, it can be changed by making a copy with
 * copy(...).
 */
data class QuadeVioAnalysisResult(



    val overallSummary: QuadeVioSummary,

    val trainingSummary: QuadeVioSummary,

    val typesOfWorkouts: TypesOfWorkoutsModel,

    val nutritionSummary: QuadeVioNutritionSummary,

    val insufficientEssentialFatTips: String? = null,

    val insufficientNormalStoredFatTips: String? = null,

    val age: Int,

    val height: Int,

    val sex: Gender,

    val fitnessLevel: String,

    val activityLevel: ActivityLevel,

    val fitnessGoal: FitnessGoal,

    val bodyComponentPercentages: QuadeVioComponentPercentages,

    val totalWeight: Double,

    val bodyComponentMasses: QuadeVioComponentMasses,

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

    val nutritionPlan: NutritionPlan,

    val energyExpendature: Int,

    val caloriesDeficitOrProficit: Int,

    val caloriesPerDayForNutritionPlan: Int,

    val macronutrients: QuadeVioMacronutrients,

    val roadmapType: RoadmapType,

    val roadmapData: QuadeVioRoadmapData,

    val scanTimestamp: Long

)
