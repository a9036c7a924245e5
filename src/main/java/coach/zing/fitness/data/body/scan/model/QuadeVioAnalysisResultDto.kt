/*
 * Holds one body-composition analysis result as decoded by Moshi, mapping each snake_case JSON key
 * to a Kotlin property through @Json. Scalars such as age, height, total weight, the lean and fat
 * mass indexes and the resting metabolic rates sit beside their category strings. Grouped data is
 * delegated to nested DTOs: the summaries, component percentages and masses, reference range
 * bounds, macronutrients and roadmap. Sex and fitness goal are decoded into the shared Gender and
 * FitnessGoal types, while fitness level and activity level stay plain strings. The creation time
 * is kept as a raw string, and no date parsing happens here.
 */
package coach.zing.fitness.data.body.scan.model

import app.fitness.FitnessGoal
import app.fitness.Gender
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires every property that has no default value, so decoding throws
 * JsonDataException if any such key is absent or null in the JSON. Only the two fat tips fields
 * may be missing, and in that case they fall back to null.
 */
@JsonClass(generateAdapter = true)
internal data class QuadeVioAnalysisResultDto(
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "overall_summary")
    val overallSummary: QuadeVioSummaryDto,
    @Json(name = "training_summary")
    val trainingSummary: QuadeVioSummaryDto,
    @Json(name = "types_of_workouts")
    val typesOfWorkouts: QuadeVioTypesOfWorkoutsDto,
    @Json(name = "nutrition_summary")
    val nutritionSummary: QuadeVioNutritionSummaryDto,
    @Json(name = "insufficient_essential_fat_tips")
    val insufficientEssentialFatTips: String? = null,
    @Json(name = "insufficient_normal_stored_fat_tips")
    val insufficientNormalStoredFatTips: String? = null,
    @Json(name = "age")
    val age: Int,
    @Json(name = "height")
    val height: Int,
    @Json(name = "sex")
    val sex: Gender,
    @Json(name = "fitness_level")
    val fitnessLevel: String,
    @Json(name = "activity_level")
    val activityLevel: String,
    @Json(name = "fitness_goal")
    val fitnessGoal: FitnessGoal,
    @Json(name = "body_component_percentages")
    val bodyComponentPercentages: QuadeVioComponentPercentagesDto,
    @Json(name = "total_weight")
    val totalWeight: Double,
    @Json(name = "body_component_masses")
    val bodyComponentMasses: QuadeVioComponentMassesDto,
    @Json(name = "lmi")
    val lmi: Double,
    @Json(name = "lmi_category")
    val lmiCategory: String,
    @Json(name = "lmi_reference_range_bounds")
    val lmiReferenceRangeBounds: QuadeVioLmiReferenceRangeBoundsDto,
    @Json(name = "fmi")
    val fmi: Double,
    @Json(name = "fmi_category")
    val fmiCategory: String,
    @Json(name = "fmi_reference_range_bounds")
    val fmiReferenceRangeBounds: QuadeVioFmiReferenceRangeBoundsDto,
    @Json(name = "resting_metabolic_rate_per_day")
    val restingMetabolicRatePerDay: Int,
    @Json(name = "resting_metabolic_rate_per_week")
    val restingMetabolicRatePerWeek: Int,
    @Json(name = "resting_metabolic_rate_per_year")
    val restingMetabolicRatePerYear: Int,
    @Json(name = "num_nyc_marathons")
    val numNycMarathons: Int,
    @Json(name = "nutrition_plan")
    val nutritionPlan: String,
    @Json(name = "energy_expendature")
    val energyExpendature: Int,
    @Json(name = "calories_deficit_or_proficit")
    val caloriesDeficitOrProficit: Int,
    @Json(name = "calories_per_day_for_nutrition_plan")
    val caloriesPerDayForNutritionPlan: Int,
    @Json(name = "macronutrients")
    val macronutrients: QuadeVioMacronutrientsDto,
    @Json(name = "roadmap_type")
    val roadmapType: String,
    @Json(name = "roadmap_data")
    val roadmapData: QuadeVioRoadmapDataDto
)
