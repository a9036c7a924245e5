/*
 * Converts ProfileUpdateDto to and from a JSON object through Moshi. The constructor asks the
 * given Moshi instance for one delegate adapter per value type. fromJson walks the object's keys,
 * matches each one to an index in the options table, and hands the value to that field's delegate.
 * toJson writes all twenty-one keys in a fixed order through the same delegates. The options
 * order, the when indices in fromJson and the key strings in toJson must all agree, so a new field
 * needs an entry in each place.
 */
package coach.zing.fitness.authorization.data.models

import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.TargetMuscle
import app.fitness.TrainingLocation
import app.fitness.WorkoutActivity
import app.measurement.Measurement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProfileUpdateDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ProfileUpdateDto>() {
  /**
   * selectName returns a key's position in this list, so 0 is "age" and 20 is "additional_params".
   * Reordering the list without renumbering fromJson's branches would assign values to the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("age", "name", "height",
      "fitness_level", "preferred_environment", "preferred_workout_duration", "current_weight",
      "gender", "motivational_coach", "units", "primary_goal", "health_problems",
      "equipment_by_environment", "target_muscles", "body_type", "training_frequency",
      "workout_activities", "onboarding_completed", "image_storage_consent",
      "calisthenics_workout_plan", "additional_params")

  /**
   * Shared by age, preferred_workout_duration and training_frequency. javaObjectType requests the
   * boxed Integer adapter, which accepts null where the primitive int adapter would not. The
   * trailing "age" only labels errors, even when another field is being read.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "age")

  /**
   * Reused for name and motivational_coach.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Reused for height and current_weight, boxed for the same reason as intAdapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "height")

  private val fitnessLevelAdapter: JsonAdapter<FitnessLevel?> =
      moshi.adapter(FitnessLevel::class.java, emptySet(), "fitnessLevel")

  private val environmentAdapter: JsonAdapter<TrainingLocation?> =
      moshi.adapter(TrainingLocation::class.java, emptySet(), "environment")

  private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(),
      "gender")

  private val unitsAdapter: JsonAdapter<Measurement.UnitSystem?> =
      moshi.adapter(Measurement.UnitSystem::class.java, emptySet(), "units")

  private val primaryGoalAdapter: JsonAdapter<FitnessGoal?> =
      moshi.adapter(FitnessGoal::class.java, emptySet(), "primaryGoal")

  /**
   * The parameterized List type lets Moshi build a collection adapter that decodes each element
   * with the HealthIssue adapter. The two list adapters below work the same way.
   */
  private val healthProblemsAdapter: JsonAdapter<List<HealthIssue>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HealthIssue::class.java),
      emptySet(), "healthProblems")

  private val equipmentByEnvironmentAdapter: JsonAdapter<List<EquipmentByEnvironmentDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentByEnvironmentDto::class.java),
      emptySet(), "equipmentByEnvironment")

  private val targetMusclesAdapter: JsonAdapter<List<TargetMuscle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TargetMuscle::class.java),
      emptySet(), "targetMuscles")

  private val bodyTypeAdapter: JsonAdapter<BodyType?> = moshi.adapter(BodyType::class.java,
      emptySet(), "bodyType")

  private val workoutActivitiesAdapter: JsonAdapter<List<WorkoutActivity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutActivity::class.java),
      emptySet(), "workoutActivities")

  /**
   * One boxed Boolean adapter serves onboarding_completed, image_storage_consent and
   * calisthenics_workout_plan.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "onboardingCompleted")

  /**
   * Values are typed Any, so Moshi's Object adapter decodes them. JSON numbers arrive as Double,
   * so {"x": 3} yields 3.0, and nested objects arrive as maps.
   */
  private val additionalParamsAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "additionalParams")

  /**
   * Capacity 38 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 16
   * for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProfileUpdateDto").append(')') }

  /**
   * Every field starts as null, so a key that is absent from the input leaves that property null
   * in the result.
   */
  override fun fromJson(reader: JsonReader): ProfileUpdateDto {
    var age: Int? = null
    var name: String? = null
    var height: Double? = null
    var fitnessLevel: FitnessLevel? = null
    var environment: TrainingLocation? = null
    var preferredWorkoutDuration: Int? = null
    var weight: Double? = null
    var gender: Gender? = null
    var motivationalCoach: String? = null
    var units: Measurement.UnitSystem? = null
    var primaryGoal: FitnessGoal? = null
    var healthProblems: List<HealthIssue>? = null
    var equipmentByEnvironment: List<EquipmentByEnvironmentDto>? = null
    var targetMuscles: List<TargetMuscle>? = null
    var bodyType: BodyType? = null
    var trainingFrequency: Int? = null
    var workoutActivities: List<WorkoutActivity>? = null
    var onboardingCompleted: Boolean? = null
    var imageStorageConsent: Boolean? = null
    var calisthenicsWorkoutPlan: Boolean? = null
    var additionalParams: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value: for {"age":30,"age":31}, index 0 matches
      // twice and age ends at 31.
      when (reader.selectName(options)) {
        0 -> age = intAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> height = doubleAdapter.fromJson(reader)
        3 -> fitnessLevel = fitnessLevelAdapter.fromJson(reader)
        4 -> environment = environmentAdapter.fromJson(reader)
        5 -> preferredWorkoutDuration = intAdapter.fromJson(reader)
        6 -> weight = doubleAdapter.fromJson(reader)
        7 -> gender = genderAdapter.fromJson(reader)
        8 -> motivationalCoach = stringAdapter.fromJson(reader)
        9 -> units = unitsAdapter.fromJson(reader)
        10 -> primaryGoal = primaryGoalAdapter.fromJson(reader)
        11 -> healthProblems = healthProblemsAdapter.fromJson(reader)
        12 -> equipmentByEnvironment = equipmentByEnvironmentAdapter.fromJson(reader)
        13 -> targetMuscles = targetMusclesAdapter.fromJson(reader)
        14 -> bodyType = bodyTypeAdapter.fromJson(reader)
        15 -> trainingFrequency = intAdapter.fromJson(reader)
        16 -> workoutActivities = workoutActivitiesAdapter.fromJson(reader)
        17 -> onboardingCompleted = booleanAdapter.fromJson(reader)
        18 -> imageStorageConsent = booleanAdapter.fromJson(reader)
        19 -> calisthenicsWorkoutPlan = booleanAdapter.fromJson(reader)
        20 -> additionalParams = additionalParamsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed, because skipName alone would leave the value to be read as the
          // next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, which is only reached after hasNext reports no more keys in this
    // object.
    reader.endObject()
    // Missing keys raise no error here because every constructor parameter accepts null.
    return ProfileUpdateDto(
      age = age,
      name = name,
      height = height,
      fitnessLevel = fitnessLevel,
      environment = environment,
      preferredWorkoutDuration = preferredWorkoutDuration,
      weight = weight,
      gender = gender,
      motivationalCoach = motivationalCoach,
      units = units,
      primaryGoal = primaryGoal,
      healthProblems = healthProblems,
      equipmentByEnvironment = equipmentByEnvironment,
      targetMuscles = targetMuscles,
      bodyType = bodyType,
      trainingFrequency = trainingFrequency,
      workoutActivities = workoutActivities,
      onboardingCompleted = onboardingCompleted,
      imageStorageConsent = imageStorageConsent,
      calisthenicsWorkoutPlan = calisthenicsWorkoutPlan,
      additionalParams = additionalParams
    )
  }

  /**
   * Writes every key, null or not, in the same order as the options list.
   */
  override fun toJson(writer: JsonWriter, value: ProfileUpdateDto?) {
    if (value == null) {
      // A null DTO is rejected here; calling nullSafe() on this adapter gives one that writes JSON
      // null instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("age")
    // For a null field the delegate is still called, so whether the key appears with a null value
    // depends on that adapter and on the writer's serializeNulls setting.
    intAdapter.toJson(writer, value.age)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("height")
    doubleAdapter.toJson(writer, value.height)
    writer.name("fitness_level")
    fitnessLevelAdapter.toJson(writer, value.fitnessLevel)
    writer.name("preferred_environment")
    environmentAdapter.toJson(writer, value.environment)
    writer.name("preferred_workout_duration")
    intAdapter.toJson(writer, value.preferredWorkoutDuration)
    writer.name("current_weight")
    doubleAdapter.toJson(writer, value.weight)
    writer.name("gender")
    genderAdapter.toJson(writer, value.gender)
    writer.name("motivational_coach")
    stringAdapter.toJson(writer, value.motivationalCoach)
    writer.name("units")
    unitsAdapter.toJson(writer, value.units)
    writer.name("primary_goal")
    primaryGoalAdapter.toJson(writer, value.primaryGoal)
    writer.name("health_problems")
    healthProblemsAdapter.toJson(writer, value.healthProblems)
    writer.name("equipment_by_environment")
    equipmentByEnvironmentAdapter.toJson(writer, value.equipmentByEnvironment)
    writer.name("target_muscles")
    targetMusclesAdapter.toJson(writer, value.targetMuscles)
    writer.name("body_type")
    bodyTypeAdapter.toJson(writer, value.bodyType)
    writer.name("training_frequency")
    intAdapter.toJson(writer, value.trainingFrequency)
    writer.name("workout_activities")
    workoutActivitiesAdapter.toJson(writer, value.workoutActivities)
    writer.name("onboarding_completed")
    booleanAdapter.toJson(writer, value.onboardingCompleted)
    writer.name("image_storage_consent")
    booleanAdapter.toJson(writer, value.imageStorageConsent)
    writer.name("calisthenics_workout_plan")
    booleanAdapter.toJson(writer, value.calisthenicsWorkoutPlan)
    writer.name("additional_params")
    additionalParamsAdapter.toJson(writer, value.additionalParams)
    writer.endObject()
  }
}
