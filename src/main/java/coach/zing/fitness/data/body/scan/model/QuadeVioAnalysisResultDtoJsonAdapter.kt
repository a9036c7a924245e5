/*
 * Converts QuadeVioAnalysisResultDto to and from a JSON object with snake_case keys, using Moshi.
 * Every nested or typed value is read and written by an adapter that the given Moshi instance
 * supplies when this adapter is built. fromJson walks the object once, matching each key against a
 * fixed option table and holding each value in a local variable, and builds the DTO only after the
 * object closes. Every property except the two fat-tips strings must be present and non-null;
 * those two may be absent or null. A bitmask records which of those two keys appeared, and when
 * one is missing a reflectively found defaults constructor, cached in a volatile field, supplies
 * its default.
 */
package coach.zing.fitness.data.body.scan.model

import app.fitness.FitnessGoal
import app.fitness.Gender
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [QuadeVioAnalysisResultDto].
 *
 * This generated class serializes POJOs to their JSON form, and vice-versa.
 *
 * @see QuadeVioAnalysisResultDto
 */
internal class QuadeVioAnalysisResultDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QuadeVioAnalysisResultDto>() {
  /**
   * Key table for selectName: a key's position in this list is the index that the when in fromJson
   * branches on, so created_at is 0 and roadmap_data is 32. Adding, removing or reordering a key
   * here means renumbering those branches to match, and these 33 keys are also the names toJson
   * writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_at", "overall_summary",
      "training_summary", "types_of_workouts", "nutrition_summary",
      "insufficient_essential_fat_tips", "insufficient_normal_stored_fat_tips", "age", "height",
      "sex", "fitness_level", "activity_level", "fitness_goal", "body_component_percentages",
      "total_weight", "body_component_masses", "lmi", "lmi_category", "lmi_reference_range_bounds",
      "fmi", "fmi_category", "fmi_reference_range_bounds", "resting_metabolic_rate_per_day",
      "resting_metabolic_rate_per_week", "resting_metabolic_rate_per_year",
      "num_nyc_marathons", "nutrition_plan", "energy_expendature",
      "calories_deficit_or_proficit", "calories_per_day_for_nutrition_plan",
      "macronutrients", "roadmap_type", "roadmap_data")

  /**
   * Shared by every non-null String property: createdAt, fitnessLevel, activityLevel, lmiCategory,
   * fmiCategory, nutritionPlan and roadmapType. The adapter does not enforce non-null; the null
   * checks sit around each call in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "createdAt")

  /**
   * One instance serves both overall_summary and training_summary, because the two properties
   * share a type.
   */
  private val quadeVioSummaryDtoAdapter: JsonAdapter<QuadeVioSummaryDto> =
      moshi.adapter(QuadeVioSummaryDto::class.java, emptySet(), "overallSummary")

  private val quadeVioTypesOfWorkoutsDtoAdapter:
      JsonAdapter<QuadeVioTypesOfWorkoutsDto> = moshi.adapter(QuadeVioTypesOfWorkoutsDto::class.java,
      emptySet(), "typesOfWorkouts")

  private val quadeVioNutritionSummaryDtoAdapter:
      JsonAdapter<QuadeVioNutritionSummaryDto> = moshi.adapter(QuadeVioNutritionSummaryDto::class.java,
      emptySet(), "nutritionSummary")

  /**
   * Looked up with the same String class as stringAdapter, and only its Kotlin type differs. That
   * lets the two fat-tips properties keep a null read from the JSON instead of rejecting it.
   */
  private val stringNullableAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "insufficientEssentialFatTips")

  /**
   * Int::class.javaPrimitiveType requests the primitive int adapter. It serves nine properties:
   * age, height, the three resting metabolic rates, numNycMarathons, energyExpendature and both
   * calorie counts, each checked for null where it is read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "age")

  /**
   * Gender and FitnessGoal come from app.fitness, and how their values map to JSON is decided by
   * whatever adapters the supplied Moshi returns for them.
   */
  private val genderAdapter: JsonAdapter<Gender> = moshi.adapter(Gender::class.java, emptySet(),
      "sex")

  private val fitnessGoalAdapter: JsonAdapter<FitnessGoal> = moshi.adapter(FitnessGoal::class.java,
      emptySet(), "fitnessGoal")

  private val quadeVioComponentPercentagesDtoAdapter:
      JsonAdapter<QuadeVioComponentPercentagesDto> = moshi.adapter(QuadeVioComponentPercentagesDto::class.java,
      emptySet(), "bodyComponentPercentages")

  /**
   * Primitive double adapter reused for totalWeight, lmi and fmi.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "totalWeight")

  private val quadeVioComponentMassesDtoAdapter:
      JsonAdapter<QuadeVioComponentMassesDto> = moshi.adapter(QuadeVioComponentMassesDto::class.java,
      emptySet(), "bodyComponentMasses")

  /**
   * LMI and FMI reference bounds have separate DTO types, so each needs its own adapter even
   * though this class handles them the same way.
   */
  private val quadeVioLmiReferenceRangeBoundsDtoAdapter:
      JsonAdapter<QuadeVioLmiReferenceRangeBoundsDto> = moshi.adapter(QuadeVioLmiReferenceRangeBoundsDto::class.java,
      emptySet(), "lmiReferenceRangeBounds")

  private val quadeVioFmiReferenceRangeBoundsDtoAdapter:
      JsonAdapter<QuadeVioFmiReferenceRangeBoundsDto> = moshi.adapter(QuadeVioFmiReferenceRangeBoundsDto::class.java,
      emptySet(), "fmiReferenceRangeBounds")

  private val quadeVioMacronutrientsDtoAdapter:
      JsonAdapter<QuadeVioMacronutrientsDto> = moshi.adapter(QuadeVioMacronutrientsDto::class.java,
      emptySet(), "macronutrients")

  private val quadeVioRoadmapDataDtoAdapter:
      JsonAdapter<QuadeVioRoadmapDataDto> = moshi.adapter(QuadeVioRoadmapDataDto::class.java,
      emptySet(), "roadmapData")

  @Volatile
  private var constructorRef: Constructor<QuadeVioAnalysisResultDto>? = null

  /**
   * The capacity of 47 is the exact length of the text built: 21 characters for the prefix and
   * opening parenthesis, 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("QuadeVioAnalysisResultDto").append(')')
    }

  /**
   * Reads one JSON object in two phases. The loop stores each recognised value in a nullable
   * local, and after endObject the locals are checked and passed to a constructor. A required key
   * whose value is JSON null fails inside the loop with unexpectedNull. A required key that never
   * appeared fails afterwards with missingProperty. Both errors name the Kotlin property and the
   * JSON key. Key order in the input does not matter, and a repeated key keeps its last value
   * because each branch simply reassigns.
   */
  override fun fromJson(reader: JsonReader): QuadeVioAnalysisResultDto {
    reader.beginObject()
    // Every local starts as null, meaning "not seen yet". Primitives are boxed as Int? or Double?
    // so that an absent key can be told apart from a real 0 or 0.0.
    var createdAt: String? = null
    var overallSummary: QuadeVioSummaryDto? = null
    var trainingSummary: QuadeVioSummaryDto? = null
    var typesOfWorkouts: QuadeVioTypesOfWorkoutsDto? = null
    var nutritionSummary: QuadeVioNutritionSummaryDto? = null
    var insufficientEssentialFatTips: String? = null
    var insufficientNormalStoredFatTips: String? = null
    var age: Int? = null
    var height: Int? = null
    var sex: Gender? = null
    var fitnessLevel: String? = null
    var activityLevel: String? = null
    var fitnessGoal: FitnessGoal? = null
    var bodyComponentPercentages: QuadeVioComponentPercentagesDto? = null
    var totalWeight: Double? = null
    var bodyComponentMasses: QuadeVioComponentMassesDto? = null
    var lmi: Double? = null
    var lmiCategory: String? = null
    var lmiReferenceRangeBounds: QuadeVioLmiReferenceRangeBoundsDto? = null
    var fmi: Double? = null
    var fmiCategory: String? = null
    var fmiReferenceRangeBounds: QuadeVioFmiReferenceRangeBoundsDto? = null
    var restingMetabolicRatePerDay: Int? = null
    var restingMetabolicRatePerWeek: Int? = null
    var restingMetabolicRatePerYear: Int? = null
    var numNycMarathons: Int? = null
    var nutritionPlan: String? = null
    var energyExpendature: Int? = null
    var caloriesDeficitOrProficit: Int? = null
    var caloriesPerDayForNutritionPlan: Int? = null
    var macronutrients: QuadeVioMacronutrientsDto? = null
    var roadmapType: String? = null
    var roadmapData: QuadeVioRoadmapDataDto? = null
    // In Kotlin's defaults constructor, a set bit i means parameter i takes its default. Starting
    // at -1 (all 32 bits set) marks every parameter as unset. Only bits 5 and 6, the two fat-tips
    // parameters, are ever cleared here, because only those two are handled as having defaults.
    var mask0 = -1
    // Each branch must consume exactly one value, or the name and the value for an unknown key, so
    // that the reader is positioned on the next name when selectName runs again.
    while (reader.hasNext()) {
      // selectName compares the next name with the options table and returns its index, or -1 when
      // the name is not in the table.
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null makes the adapter return null, which is rejected at once instead of
            // being left for the later missing-property check. The error therefore says the value
            // was null, not that it was absent; the same pattern applies to every required key
            // below.
            createdAt = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("createdAt", "created_at", reader)
          }
        1 -> {
            overallSummary = quadeVioSummaryDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("overallSummary", "overall_summary", reader)
          }
        2 -> {
            trainingSummary = quadeVioSummaryDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("trainingSummary", "training_summary", reader)
          }
        3 -> {
            typesOfWorkouts = quadeVioTypesOfWorkoutsDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("typesOfWorkouts", "types_of_workouts", reader)
          }
        4 -> {
            nutritionSummary = quadeVioNutritionSummaryDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("nutritionSummary", "nutrition_summary", reader)
          }
        5 -> {
            // Unlike the required fields, a JSON null is accepted here and stored as null.
            insufficientEssentialFatTips = stringNullableAdapter.fromJson(reader)
            // 0xffffffdf is -1 with bit 5 (value 32) cleared. It records that parameter 5 was
            // given in the JSON, even if as null, so its default must not replace the value read.
            mask0 = mask0 and 0xffffffdf.toInt()
          }
        6 -> {
            insufficientNormalStoredFatTips = stringNullableAdapter.fromJson(reader)
            // 0xffffffbf clears bit 6 (value 64) for parameter 6, the second fat-tips string. Once
            // both keys have been seen, in either order, mask0 equals 0xffffff9f.
            mask0 = mask0 and 0xffffffbf.toInt()
          }
        7 -> {
            age = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("age", "age", reader)
          }
        8 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
            reader)
        // A JSON null for sex is rejected here. Whether a value that matches no Gender is accepted
        // or refused is up to genderAdapter.
        9 -> sex = genderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sex", "sex", reader)
        10 -> {
            fitnessLevel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("fitnessLevel", "fitness_level", reader)
          }
        11 -> {
            activityLevel = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("activityLevel", "activity_level", reader)
          }
        12 -> {
            fitnessGoal = fitnessGoalAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("fitnessGoal", "fitness_goal", reader)
          }
        13 -> {
            bodyComponentPercentages =
                quadeVioComponentPercentagesDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("bodyComponentPercentages", "body_component_percentages",
                    reader)
          }
        14 -> {
            // The value is boxed into a Double? local, so a missing total_weight is still
            // detectable after the loop even though the adapter reads a primitive.
            totalWeight = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalWeight",
                "total_weight", reader)
          }
        15 -> {
            bodyComponentMasses =
                quadeVioComponentMassesDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("bodyComponentMasses", "body_component_masses", reader)
          }
        16 -> lmi = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lmi", "lmi",
            reader)
        17 -> {
            lmiCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lmiCategory",
                "lmi_category", reader)
          }
        18 -> {
            lmiReferenceRangeBounds =
                quadeVioLmiReferenceRangeBoundsDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("lmiReferenceRangeBounds", "lmi_reference_range_bounds",
                    reader)
          }
        19 -> fmi = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fmi", "fmi",
            reader)
        20 -> {
            fmiCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fmiCategory",
                "fmi_category", reader)
          }
        21 -> {
            fmiReferenceRangeBounds =
                quadeVioFmiReferenceRangeBoundsDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("fmiReferenceRangeBounds", "fmi_reference_range_bounds",
                    reader)
          }
        22 -> {
            // The day, week and year rates are read as three separate ints. Nothing here derives
            // one from another or checks that they agree.
            restingMetabolicRatePerDay = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("restingMetabolicRatePerDay", "resting_metabolic_rate_per_day",
                    reader)
          }
        23 -> {
            restingMetabolicRatePerWeek = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("restingMetabolicRatePerWeek", "resting_metabolic_rate_per_week",
                    reader)
          }
        24 -> {
            restingMetabolicRatePerYear = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("restingMetabolicRatePerYear",
                "resting_metabolic_rate_per_year", reader)
          }
        25 -> numNycMarathons = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("numNycMarathons", "num_nyc_marathons", reader)
        26 -> {
            nutritionPlan = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("nutritionPlan", "nutrition_plan", reader)
          }
        27 -> energyExpendature = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("energyExpendature", "energy_expendature", reader)
        28 -> {
            caloriesDeficitOrProficit = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("caloriesDeficitOrProficit",
                "calories_deficit_or_proficit", reader)
          }
        29 -> {
            caloriesPerDayForNutritionPlan = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("caloriesPerDayForNutritionPlan",
                "calories_per_day_for_nutrition_plan", reader)
          }
        30 -> {
            macronutrients = quadeVioMacronutrientsDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("macronutrients", "macronutrients", reader)
          }
        31 -> {
            roadmapType = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("roadmapType", "roadmap_type", reader)
          }
        32 -> {
            // roadmapData is read independently of roadmapType; this adapter does not check that
            // the two match.
            roadmapData = quadeVioRoadmapDataDtoAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("roadmapData", "roadmap_data", reader)
          }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including any nested object or array, so an
          // unrecognised key is ignored rather than treated as an error.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace. The missing-property checks run only after this, so every key
    // has been read before any absence is reported.
    reader.endObject()
    // 0xffffff9f is -1 with bits 5 and 6 cleared (32 + 64 = 96 = 0x60), so this branch runs only
    // when both fat-tips keys appeared and no defaults are needed. For example, if only
    // insufficient_essential_fat_tips was present, mask0 is 0xffffffdf and the else branch runs
    // instead.
    if (mask0 == 0xffffff9f.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuadeVioAnalysisResultDto(
          createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
              reader),
          overallSummary = overallSummary ?: throw Util.missingProperty("overallSummary",
              "overall_summary", reader),
          trainingSummary = trainingSummary ?: throw Util.missingProperty("trainingSummary",
              "training_summary", reader),
          typesOfWorkouts = typesOfWorkouts ?: throw Util.missingProperty("typesOfWorkouts",
              "types_of_workouts", reader),
          nutritionSummary = nutritionSummary ?: throw Util.missingProperty("nutritionSummary",
              "nutrition_summary", reader),
          insufficientEssentialFatTips = insufficientEssentialFatTips,
          insufficientNormalStoredFatTips = insufficientNormalStoredFatTips,
          age = age ?: throw Util.missingProperty("age", "age", reader),
          height = height ?: throw Util.missingProperty("height", "height", reader),
          sex = sex ?: throw Util.missingProperty("sex", "sex", reader),
          fitnessLevel = fitnessLevel ?: throw Util.missingProperty("fitnessLevel",
              "fitness_level", reader),
          activityLevel = activityLevel ?: throw Util.missingProperty("activityLevel",
              "activity_level", reader),
          fitnessGoal = fitnessGoal ?: throw Util.missingProperty("fitnessGoal", "fitness_goal",
              reader),
          bodyComponentPercentages = bodyComponentPercentages ?: throw
              Util.missingProperty("bodyComponentPercentages", "body_component_percentages",
              reader),
          totalWeight = totalWeight ?: throw Util.missingProperty("totalWeight", "total_weight",
              reader),
          bodyComponentMasses = bodyComponentMasses ?: throw
              Util.missingProperty("bodyComponentMasses", "body_component_masses", reader),
          lmi = lmi ?: throw Util.missingProperty("lmi", "lmi", reader),
          lmiCategory = lmiCategory ?: throw Util.missingProperty("lmiCategory", "lmi_category",
              reader),
          lmiReferenceRangeBounds = lmiReferenceRangeBounds ?: throw
              Util.missingProperty("lmiReferenceRangeBounds", "lmi_reference_range_bounds",
              reader),
          fmi = fmi ?: throw Util.missingProperty("fmi", "fmi", reader),
          fmiCategory = fmiCategory ?: throw Util.missingProperty("fmiCategory", "fmi_category",
              reader),
          fmiReferenceRangeBounds = fmiReferenceRangeBounds ?: throw
              Util.missingProperty("fmiReferenceRangeBounds", "fmi_reference_range_bounds",
              reader),
          restingMetabolicRatePerDay = restingMetabolicRatePerDay ?: throw
              Util.missingProperty("restingMetabolicRatePerDay", "resting_metabolic_rate_per_day",
              reader),
          restingMetabolicRatePerWeek = restingMetabolicRatePerWeek ?: throw
              Util.missingProperty("restingMetabolicRatePerWeek", "resting_metabolic_rate_per_week",
              reader),
          restingMetabolicRatePerYear = restingMetabolicRatePerYear ?: throw
              Util.missingProperty("restingMetabolicRatePerYear", "resting_metabolic_rate_per_year",
              reader),
          numNycMarathons = numNycMarathons ?: throw Util.missingProperty("numNycMarathons",
              "num_nyc_marathons", reader),
          nutritionPlan = nutritionPlan ?: throw Util.missingProperty("nutritionPlan",
              "nutrition_plan", reader),
          energyExpendature = energyExpendature ?: throw
              Util.missingProperty("energyExpendature", "energy_expendature", reader),
          caloriesDeficitOrProficit = caloriesDeficitOrProficit ?: throw
              Util.missingProperty("caloriesDeficitOrProficit", "calories_deficit_or_proficit",
              reader),
          caloriesPerDayForNutritionPlan = caloriesPerDayForNutritionPlan ?: throw
              Util.missingProperty("caloriesPerDayForNutritionPlan",
              "calories_per_day_for_nutrition_plan", reader),
          macronutrients = macronutrients ?: throw Util.missingProperty("macronutrients",
              "macronutrients", reader),
          roadmapType = roadmapType ?: throw Util.missingProperty("roadmapType", "roadmap_type",
              reader),
          roadmapData = roadmapData ?: throw Util.missingProperty("roadmapData", "roadmap_data",
              reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<QuadeVioAnalysisResultDto> = this.constructorRef ?:
          QuadeVioAnalysisResultDto::class.java.getDeclaredConstructor(String::class.java,
          QuadeVioSummaryDto::class.java, QuadeVioSummaryDto::class.java,
          QuadeVioTypesOfWorkoutsDto::class.java, QuadeVioNutritionSummaryDto::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Gender::class.java, String::class.java, String::class.java,
          FitnessGoal::class.java, QuadeVioComponentPercentagesDto::class.java,
          Double::class.javaPrimitiveType, QuadeVioComponentMassesDto::class.java,
          Double::class.javaPrimitiveType, String::class.java,
          QuadeVioLmiReferenceRangeBoundsDto::class.java, Double::class.javaPrimitiveType,
          String::class.java, QuadeVioFmiReferenceRangeBoundsDto::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          QuadeVioMacronutrientsDto::class.java, String::class.java,
          QuadeVioRoadmapDataDto::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          // Caches the looked-up constructor for later parses. Its parameter list above must match
          // the DTO's constructor types in order, followed by two Int mask words and the marker
          // class. Kotlin's defaults constructor takes one Int mask per 32 parameters, and this
          // DTO has 33 parameters, so it needs two.
          this.constructorRef = it
        }
      // Arguments are passed in declared parameter order, and required values are still
      // null-checked first. mask0 covers parameters 0 to 31, so bits 5 and 6 tell the constructor
      // which fat-tips values to replace with defaults. The following -1 is the mask word for
      // parameter 32, and the final null fills the marker slot. If neither fat-tips key appeared,
      // mask0 is still -1 and both defaults apply.
      return localConstructor.newInstance(
          createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
          overallSummary ?: throw Util.missingProperty("overallSummary", "overall_summary",
              reader),
          trainingSummary ?: throw Util.missingProperty("trainingSummary", "training_summary",
              reader),
          typesOfWorkouts ?: throw Util.missingProperty("typesOfWorkouts", "types_of_workouts",
              reader),
          nutritionSummary ?: throw Util.missingProperty("nutritionSummary", "nutrition_summary",
              reader),
              // Optional property with default value
          insufficientEssentialFatTips,
              // Optional property with default value
          insufficientNormalStoredFatTips,
          age ?: throw Util.missingProperty("age", "age", reader),
          height ?: throw Util.missingProperty("height", "height", reader),
          sex ?: throw Util.missingProperty("sex", "sex", reader),
          fitnessLevel ?: throw Util.missingProperty("fitnessLevel", "fitness_level", reader),
          activityLevel ?: throw Util.missingProperty("activityLevel", "activity_level", reader),
          fitnessGoal ?: throw Util.missingProperty("fitnessGoal", "fitness_goal", reader),
          bodyComponentPercentages ?: throw
              Util.missingProperty("bodyComponentPercentages", "body_component_percentages",
              reader),
          totalWeight ?: throw Util.missingProperty("totalWeight", "total_weight", reader),
          bodyComponentMasses ?: throw
              Util.missingProperty("bodyComponentMasses", "body_component_masses", reader),
          lmi ?: throw Util.missingProperty("lmi", "lmi", reader),
          lmiCategory ?: throw Util.missingProperty("lmiCategory", "lmi_category", reader),
          lmiReferenceRangeBounds ?: throw
              Util.missingProperty("lmiReferenceRangeBounds", "lmi_reference_range_bounds",
              reader),
          fmi ?: throw Util.missingProperty("fmi", "fmi", reader),
          fmiCategory ?: throw Util.missingProperty("fmiCategory", "fmi_category", reader),
          fmiReferenceRangeBounds ?: throw
              Util.missingProperty("fmiReferenceRangeBounds", "fmi_reference_range_bounds",
              reader),
          restingMetabolicRatePerDay ?: throw
              Util.missingProperty("restingMetabolicRatePerDay", "resting_metabolic_rate_per_day",
              reader),
          restingMetabolicRatePerWeek ?: throw
              Util.missingProperty("restingMetabolicRatePerWeek", "resting_metabolic_rate_per_week",
              reader),
          restingMetabolicRatePerYear ?: throw
              Util.missingProperty("restingMetabolicRatePerYear", "resting_metabolic_rate_per_year",
              reader),
          numNycMarathons ?: throw Util.missingProperty("numNycMarathons", "num_nyc_marathons",
              reader),
          nutritionPlan ?: throw Util.missingProperty("nutritionPlan", "nutrition_plan", reader),
          energyExpendature ?: throw Util.missingProperty("energyExpendature",
              "energy_expendature", reader),
          caloriesDeficitOrProficit ?: throw
              Util.missingProperty("caloriesDeficitOrProficit", "calories_deficit_or_proficit",
              reader),
          caloriesPerDayForNutritionPlan ?: throw
              Util.missingProperty("caloriesPerDayForNutritionPlan",
              "calories_per_day_for_nutrition_plan", reader),
          macronutrients ?: throw Util.missingProperty("macronutrients", "macronutrients", reader),
          roadmapType ?: throw Util.missingProperty("roadmapType", "roadmap_type", reader),
          roadmapData ?: throw Util.missingProperty("roadmapData", "roadmap_data", reader),
          mask0,
          -1,
          null
      )
    }
  }

  /**
   * Writes the DTO as one JSON object containing all 33 keys, in the same order as the options
   * table. Each value goes through the same adapter used to read it, and nested DTOs are written
   * by their own adapters.
   */
  override fun toJson(writer: JsonWriter, value_: QuadeVioAnalysisResultDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("created_at")
    stringAdapter.toJson(writer, value_.createdAt)
    writer.name("overall_summary")
    quadeVioSummaryDtoAdapter.toJson(writer, value_.overallSummary)
    writer.name("training_summary")
    quadeVioSummaryDtoAdapter.toJson(writer, value_.trainingSummary)
    writer.name("types_of_workouts")
    quadeVioTypesOfWorkoutsDtoAdapter.toJson(writer, value_.typesOfWorkouts)
    writer.name("nutrition_summary")
    quadeVioNutritionSummaryDtoAdapter.toJson(writer, value_.nutritionSummary)
    // The two nullable tips are written even when they are null: stringNullableAdapter emits a
    // JSON null, and the writer's serializeNulls setting decides whether the name stays in the
    // output.
    writer.name("insufficient_essential_fat_tips")
    stringNullableAdapter.toJson(writer, value_.insufficientEssentialFatTips)
    writer.name("insufficient_normal_stored_fat_tips")
    stringNullableAdapter.toJson(writer, value_.insufficientNormalStoredFatTips)
    writer.name("age")
    intAdapter.toJson(writer, value_.age)
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("sex")
    genderAdapter.toJson(writer, value_.sex)
    writer.name("fitness_level")
    stringAdapter.toJson(writer, value_.fitnessLevel)
    writer.name("activity_level")
    stringAdapter.toJson(writer, value_.activityLevel)
    writer.name("fitness_goal")
    fitnessGoalAdapter.toJson(writer, value_.fitnessGoal)
    writer.name("body_component_percentages")
    quadeVioComponentPercentagesDtoAdapter.toJson(writer, value_.bodyComponentPercentages)
    writer.name("total_weight")
    doubleAdapter.toJson(writer, value_.totalWeight)
    writer.name("body_component_masses")
    quadeVioComponentMassesDtoAdapter.toJson(writer, value_.bodyComponentMasses)
    writer.name("lmi")
    doubleAdapter.toJson(writer, value_.lmi)
    writer.name("lmi_category")
    stringAdapter.toJson(writer, value_.lmiCategory)
    writer.name("lmi_reference_range_bounds")
    quadeVioLmiReferenceRangeBoundsDtoAdapter.toJson(writer, value_.lmiReferenceRangeBounds)
    writer.name("fmi")
    doubleAdapter.toJson(writer, value_.fmi)
    writer.name("fmi_category")
    stringAdapter.toJson(writer, value_.fmiCategory)
    writer.name("fmi_reference_range_bounds")
    quadeVioFmiReferenceRangeBoundsDtoAdapter.toJson(writer, value_.fmiReferenceRangeBounds)
    writer.name("resting_metabolic_rate_per_day")
    intAdapter.toJson(writer, value_.restingMetabolicRatePerDay)
    writer.name("resting_metabolic_rate_per_week")
    intAdapter.toJson(writer, value_.restingMetabolicRatePerWeek)
    writer.name("resting_metabolic_rate_per_year")
    intAdapter.toJson(writer, value_.restingMetabolicRatePerYear)
    writer.name("num_nyc_marathons")
    intAdapter.toJson(writer, value_.numNycMarathons)
    writer.name("nutrition_plan")
    stringAdapter.toJson(writer, value_.nutritionPlan)
    writer.name("energy_expendature")
    intAdapter.toJson(writer, value_.energyExpendature)
    writer.name("calories_deficit_or_proficit")
    intAdapter.toJson(writer, value_.caloriesDeficitOrProficit)
    writer.name("calories_per_day_for_nutrition_plan")
    intAdapter.toJson(writer, value_.caloriesPerDayForNutritionPlan)
    writer.name("macronutrients")
    quadeVioMacronutrientsDtoAdapter.toJson(writer, value_.macronutrients)
    writer.name("roadmap_type")
    stringAdapter.toJson(writer, value_.roadmapType)
    writer.name("roadmap_data")
    quadeVioRoadmapDataDtoAdapter.toJson(writer, value_.roadmapData)
    // If a nested adapter throws before this point, endObject is never reached and the writer is
    // left holding a partly written object.
    writer.endObject()
  }
}
