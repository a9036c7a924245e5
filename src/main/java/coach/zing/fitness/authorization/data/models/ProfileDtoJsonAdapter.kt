/*
 * Maps ProfileDto to and from a JSON object of twenty keys, using one Moshi adapter per distinct
 * value type, fetched once in the constructor and shared among properties of the same type.
 * fromJson walks the keys through the options table into nullable locals, then builds the DTO
 * after the object ends, failing only when registration_source is null or absent. toJson writes
 * all twenty keys in the table's order. The options list, the when branches and the write sequence
 * must stay aligned with ProfileDto's parameters.
 */
package coach.zing.fitness.authorization.data.models

import app.fitness.BodyType
import app.fitness.FitnessGoal
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.TrainingLocation
import app.fitness.WorkoutActivity
import app.measurement.Measurement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class ProfileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileDto>() {
    /**
     * Positions here are the indexes selectName returns, so "registration_source" is 4 and
     * "calisthenics_workout_plan" is 19; inserting a key shifts every later branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("motivational_coach", "units", "height",
            "fitness_level", "registration_source", "preferred_environment", "name", "preferred_workout_duration",
            "target_muscles", "current_weight", "age", "primary_goal", "gender", "equipment_by_environment",
            "health_problems", "body_type", "training_frequency", "workout_activities", "onboarding_completed",
            "calisthenics_workout_plan")

    /**
     * Shared by motivational_coach, fitness_level and name, though its label names only the first.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "motivationalCoach")

    private val nullableUnitSystemAdapter: JsonAdapter<Measurement.UnitSystem?> =
            moshi.adapter(Measurement.UnitSystem::class.java, emptySet(), "units")

    /**
     * javaObjectType asks for the boxed java.lang.Double rather than the primitive, so a JSON null
     * can come back as null; this one adapter serves both height and current_weight.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "height")

    /**
     * Same String type as nullableStringAdapter but used only for registrationSource, whose read
     * in fromJson adds a null check.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "registrationSource")

    private val nullableTrainingLocationAdapter: JsonAdapter<TrainingLocation?> =
            moshi.adapter(TrainingLocation::class.java, emptySet(), "preferredEnvironment")

    /**
     * Boxed Int for the same null reason; it serves preferred_workout_duration, age and
     * training_frequency.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "preferredWorkoutDuration")

    /**
     * Types.newParameterizedType builds the List<String> type that Kotlin generics do not keep at
     * runtime, so Moshi can pick an element adapter; the other list fields are built the same way.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "targetMuscles")

    private val nullableFitnessGoalAdapter: JsonAdapter<FitnessGoal?> = moshi.adapter(FitnessGoal::class.java,
            emptySet(), "primaryGoal")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val nullableListOfEquipmentByEnvironmentDtoAdapter: JsonAdapter<List<EquipmentByEnvironmentDto>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, EquipmentByEnvironmentDto::class.java),
                    emptySet(), "equipmentByEnvironment")

    private val nullableListOfHealthIssueAdapter: JsonAdapter<List<HealthIssue>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HealthIssue::class.java), emptySet(),
                    "healthProblems")

    private val nullableBodyTypeAdapter: JsonAdapter<BodyType?> = moshi.adapter(BodyType::class.java, emptySet(),
            "bodyType")

    private val nullableListOfWorkoutActivityAdapter: JsonAdapter<List<WorkoutActivity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, WorkoutActivity::class.java), emptySet(),
                    "workoutActivities")

    /**
     * One boxed Boolean adapter serves both onboarding_completed and calisthenics_workout_plan.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "onboardingCompleted")

    /**
     * 32 matches the result length: 21 for the prefix, 10 for "ProfileDto" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ProfileDto").append(')')
    }

    /**
     * Every property starts null and stays null if its key never appears, so for the nullable ones
     * an absent key and a JSON null give the same result. A repeated key overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): ProfileDto {
        var motivationalCoach: String? = null
        var units: Measurement.UnitSystem? = null
        var height: Double? = null
        var fitnessLevel: String? = null
        var registrationSource: String? = null
        var preferredEnvironment: TrainingLocation? = null
        var name: String? = null
        var preferredWorkoutDuration: Int? = null
        var targetMuscles: List<String>? = null
        var startWeight: Double? = null
        var age: Int? = null
        var primaryGoal: FitnessGoal? = null
        var gender: Gender? = null
        var equipmentByEnvironment: List<EquipmentByEnvironmentDto>? = null
        var healthProblems: List<HealthIssue>? = null
        var bodyType: BodyType? = null
        var trainingFrequency: Int? = null
        var workoutActivities: List<WorkoutActivity>? = null
        var onboardingCompleted: Boolean? = null
        var calisthenicsWorkoutPlan: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"age":30,"registration_source":"email","extra":[1]}, selectName yields
            // 10, 4 and -1, which sets age and registrationSource and skips the array.
            when (reader.selectName(options)) {
                0 -> motivationalCoach = nullableStringAdapter.fromJson(reader)
                1 -> units = nullableUnitSystemAdapter.fromJson(reader)
                2 -> height = nullableDoubleAdapter.fromJson(reader)
                3 -> fitnessLevel = nullableStringAdapter.fromJson(reader)
                // A JSON null here throws a JsonDataException that names both the property and the
                // key at the reader's current path, rather than falling through to the missing-key
                // check below.
                4 -> registrationSource = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "registrationSource", "registration_source", reader)
                5 -> preferredEnvironment = nullableTrainingLocationAdapter.fromJson(reader)
                6 -> name = nullableStringAdapter.fromJson(reader)
                7 -> preferredWorkoutDuration = nullableIntAdapter.fromJson(reader)
                8 -> targetMuscles = nullableListOfStringAdapter.fromJson(reader)
                9 -> startWeight = nullableDoubleAdapter.fromJson(reader)
                10 -> age = nullableIntAdapter.fromJson(reader)
                11 -> primaryGoal = nullableFitnessGoalAdapter.fromJson(reader)
                12 -> gender = nullableGenderAdapter.fromJson(reader)
                13 -> equipmentByEnvironment = nullableListOfEquipmentByEnvironmentDtoAdapter.fromJson(reader)
                14 -> healthProblems = nullableListOfHealthIssueAdapter.fromJson(reader)
                15 -> bodyType = nullableBodyTypeAdapter.fromJson(reader)
                16 -> trainingFrequency = nullableIntAdapter.fromJson(reader)
                17 -> workoutActivities = nullableListOfWorkoutActivityAdapter.fromJson(reader)
                18 -> onboardingCompleted = nullableBooleanAdapter.fromJson(reader)
                19 -> calisthenicsWorkoutPlan = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has been neither consumed nor matched, so both its name and
                    // its whole value must be skipped to leave the reader at the next key or at
                    // the object's end.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required check runs only after endObject, so a registration_source key that appears
        // late in the object still counts, and a truly absent one is then reported through
        // Util.missingProperty.
        reader.endObject()
        return ProfileDto(
            motivationalCoach = motivationalCoach,
            units = units,
            height = height,
            fitnessLevel = fitnessLevel,
            registrationSource = registrationSource ?: throw Util.missingProperty("registrationSource",
                    "registration_source", reader),
            preferredEnvironment = preferredEnvironment,
            name = name,
            preferredWorkoutDuration = preferredWorkoutDuration,
            targetMuscles = targetMuscles,
            startWeight = startWeight,
            age = age,
            primaryGoal = primaryGoal,
            gender = gender,
            equipmentByEnvironment = equipmentByEnvironment,
            healthProblems = healthProblems,
            bodyType = bodyType,
            trainingFrequency = trainingFrequency,
            workoutActivities = workoutActivities,
            onboardingCompleted = onboardingCompleted,
            calisthenicsWorkoutPlan = calisthenicsWorkoutPlan
        )
    }

    override fun toJson(writer: JsonWriter, value: ProfileDto?) {
        // A null DTO is rejected outright; callers that want null output wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to their adapters; whether a key then appears with null
        // or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("motivational_coach")
        nullableStringAdapter.toJson(writer, value.motivationalCoach)
        writer.name("units")
        nullableUnitSystemAdapter.toJson(writer, value.units)
        writer.name("height")
        nullableDoubleAdapter.toJson(writer, value.height)
        writer.name("fitness_level")
        nullableStringAdapter.toJson(writer, value.fitnessLevel)
        writer.name("registration_source")
        stringAdapter.toJson(writer, value.registrationSource)
        writer.name("preferred_environment")
        nullableTrainingLocationAdapter.toJson(writer, value.preferredEnvironment)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("preferred_workout_duration")
        nullableIntAdapter.toJson(writer, value.preferredWorkoutDuration)
        writer.name("target_muscles")
        nullableListOfStringAdapter.toJson(writer, value.targetMuscles)
        // The DTO's startWeight is written back under "current_weight", matching how fromJson
        // reads index 9.
        writer.name("current_weight")
        nullableDoubleAdapter.toJson(writer, value.startWeight)
        writer.name("age")
        nullableIntAdapter.toJson(writer, value.age)
        writer.name("primary_goal")
        nullableFitnessGoalAdapter.toJson(writer, value.primaryGoal)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value.gender)
        writer.name("equipment_by_environment")
        nullableListOfEquipmentByEnvironmentDtoAdapter.toJson(writer, value.equipmentByEnvironment)
        writer.name("health_problems")
        nullableListOfHealthIssueAdapter.toJson(writer, value.healthProblems)
        writer.name("body_type")
        nullableBodyTypeAdapter.toJson(writer, value.bodyType)
        writer.name("training_frequency")
        nullableIntAdapter.toJson(writer, value.trainingFrequency)
        writer.name("workout_activities")
        nullableListOfWorkoutActivityAdapter.toJson(writer, value.workoutActivities)
        writer.name("onboarding_completed")
        nullableBooleanAdapter.toJson(writer, value.onboardingCompleted)
        writer.name("calisthenics_workout_plan")
        nullableBooleanAdapter.toJson(writer, value.calisthenicsWorkoutPlan)
        writer.endObject()
    }
}
