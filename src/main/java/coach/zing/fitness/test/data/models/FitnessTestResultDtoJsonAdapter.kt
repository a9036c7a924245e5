/*
 * Converts FitnessTestResultDto values to and from JSON objects with snake_case keys, using
 * Moshi's streaming reader and writer. Moshi supplies five delegate adapters at construction
 * (string, float, int, nested challenge info, list of float lists), and both directions route each
 * property through one of them. toJson writes all 35 properties in one fixed order. fromJson reads
 * keys in any order into nullable locals, then builds the DTO only if every key was present and
 * non-null. The options table and the numbered branches in fromJson must stay aligned index for
 * index.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Holds no per-call state besides the delegate adapters, so one instance can serve many reads and
 * writes; the Moshi instance is only used here to look those delegates up.
 */
class FitnessTestResultDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FitnessTestResultDto>() {
  /**
   * The position of each name is the index selectName returns, so "client_uuid" is 0 and
   * "push_ups_movement_quality" is 34; inserting or reordering a name means renumbering the
   * matching branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("client_uuid",
      "sprint_level", "squats_correct_reps", "squats_level", "fitness_challenge_info",
      "sprint_correct_reps", "squats_avg_speed", "push_ups_score", "push_ups_max_speed",
      "sprint_speed", "sprint_score", "push_ups_total_reps", "fitness_age", "squats_speed",
      "sprint_avg_speed", "fitness_level", "squats_score", "sprint_total_reps",
      "push_ups_correct_reps", "push_ups_level", "squats_movement_quality",
      "squats_time_seconds", "sprint_max_speed", "sprint_time_seconds", "push_ups_endurance",
      "sprint_movement_quality", "squats_endurance", "squats_max_speed", "push_ups_time_seconds",
      "squats_total_reps", "fitness_score", "push_ups_avg_speed", "benchmark_name",
      "push_ups_speed", "push_ups_movement_quality")

  /**
   * Serves both client_uuid and benchmark_name; the trailing name only labels the lookup in
   * Moshi's error message if no adapter can be found.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "clientId")

  /**
   * Looked up with the primitive float type but used through JsonAdapter<Float>, so it is shared
   * by every float property on both read and write.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
      emptySet(), "sprintLevel")

  /**
   * Shared by all the integer counters and scores, including fitness_age and fitness_score.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "squatsCorrectReps")

  /**
   * The nested fitness_challenge_info object is delegated wholesale, so its own keys and null
   * rules come from whatever adapter Moshi has for FitnessChallengeInfoDto.
   */
  private val fitnessChallengeInfoAdapter: JsonAdapter<FitnessChallengeInfoDto> =
      moshi.adapter(FitnessChallengeInfoDto::class.java, emptySet(), "fitnessChallengeInfo")

  /**
   * The inner element type must be the boxed Float (javaObjectType) because generic type arguments
   * cannot be primitives; serves sprint_speed, squats_speed and push_ups_speed.
   */
  private val listOfListOfFloatAdapter: JsonAdapter<List<List<Float>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Types.newParameterizedType(List::class.java, Float::class.javaObjectType)),
      emptySet(), "sprintSpeed")

  /**
   * Emits keys in the same order as the options table and always writes every property; there is
   * no branch that omits a field.
   */
  override fun toJson(writer: JsonWriter, value: FitnessTestResultDto?) {
    if (value == null) {
      // Only the top-level value is rejected here; wrapping the adapter with nullSafe() makes a
      // null value write JSON null instead of reaching this check.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output starts as {"client_uuid":…,"sprint_level":…} and each name call must be followed
    // by exactly one value before the next name.
    writer.beginObject()
    writer.name("client_uuid")
    stringAdapter.toJson(writer, value.clientId)
    writer.name("sprint_level")
    floatAdapter.toJson(writer, value.sprintLevel)
    writer.name("squats_correct_reps")
    intAdapter.toJson(writer, value.squatsCorrectReps)
    writer.name("squats_level")
    floatAdapter.toJson(writer, value.squatsLevel)
    writer.name("fitness_challenge_info")
    // Writes a nested JSON object in place, so the writer's nesting depth goes up and back down
    // inside this call.
    fitnessChallengeInfoAdapter.toJson(writer, value.fitnessChallengeInfo)
    writer.name("sprint_correct_reps")
    intAdapter.toJson(writer, value.sprintCorrectReps)
    writer.name("squats_avg_speed")
    floatAdapter.toJson(writer, value.squatsAvgSpeed)
    writer.name("push_ups_score")
    intAdapter.toJson(writer, value.pushUpsScore)
    writer.name("push_ups_max_speed")
    floatAdapter.toJson(writer, value.pushUpsMaxSpeed)
    writer.name("sprint_speed")
    // Written as an array of arrays, for example [[1.0,2.5],[3.0]]; an empty outer list becomes
    // [].
    listOfListOfFloatAdapter.toJson(writer, value.sprintSpeed)
    writer.name("sprint_score")
    intAdapter.toJson(writer, value.sprintScore)
    writer.name("push_ups_total_reps")
    intAdapter.toJson(writer, value.pushUpsTotalReps)
    writer.name("fitness_age")
    intAdapter.toJson(writer, value.fitnessAge)
    writer.name("squats_speed")
    listOfListOfFloatAdapter.toJson(writer, value.squatsSpeed)
    writer.name("sprint_avg_speed")
    floatAdapter.toJson(writer, value.sprintAvgSpeed)
    writer.name("fitness_level")
    floatAdapter.toJson(writer, value.fitnessLevel)
    writer.name("squats_score")
    intAdapter.toJson(writer, value.squatsScore)
    writer.name("sprint_total_reps")
    intAdapter.toJson(writer, value.sprintTotalReps)
    writer.name("push_ups_correct_reps")
    intAdapter.toJson(writer, value.pushUpsCorrectReps)
    writer.name("push_ups_level")
    floatAdapter.toJson(writer, value.pushUpsLevel)
    writer.name("squats_movement_quality")
    floatAdapter.toJson(writer, value.squatsMovementQuality)
    writer.name("squats_time_seconds")
    floatAdapter.toJson(writer, value.squatsTimeSeconds)
    writer.name("sprint_max_speed")
    floatAdapter.toJson(writer, value.sprintMaxSpeed)
    writer.name("sprint_time_seconds")
    floatAdapter.toJson(writer, value.sprintTimeSeconds)
    writer.name("push_ups_endurance")
    floatAdapter.toJson(writer, value.pushUpsEndurance)
    writer.name("sprint_movement_quality")
    floatAdapter.toJson(writer, value.sprintMovementQuality)
    writer.name("squats_endurance")
    floatAdapter.toJson(writer, value.squatsEndurance)
    writer.name("squats_max_speed")
    floatAdapter.toJson(writer, value.squatsMaxSpeed)
    writer.name("push_ups_time_seconds")
    floatAdapter.toJson(writer, value.pushUpsTimeSeconds)
    writer.name("squats_total_reps")
    intAdapter.toJson(writer, value.squatsTotalReps)
    writer.name("fitness_score")
    intAdapter.toJson(writer, value.fitnessScore)
    writer.name("push_ups_avg_speed")
    floatAdapter.toJson(writer, value.pushUpsAvgSpeed)
    writer.name("benchmark_name")
    // Reuses the same string adapter as client_uuid, so both fields follow the same string
    // encoding.
    stringAdapter.toJson(writer, value.benchmarkName)
    writer.name("push_ups_speed")
    listOfListOfFloatAdapter.toJson(writer, value.pushUpsSpeed)
    writer.name("push_ups_movement_quality")
    floatAdapter.toJson(writer, value.pushUpsMovementQuality)
    // Closes the object opened above; a missing or extra name/value pair between the two would
    // leave the writer in an invalid state.
    writer.endObject()
  }

  /**
   * Reads in a single pass. A null local means the key has not been seen yet. A key present with a
   * JSON null fails at once via unexpectedNull, and a key never seen fails after the loop via
   * missingProperty. A key that appears twice is simply reassigned, so the last value wins.
   */
  override fun fromJson(reader: JsonReader): FitnessTestResultDto {
    // Every local starts null even for Int and Float, because null is the only way to tell "not
    // read yet" apart from a real 0 or 0.0.
    var clientId: String? = null
    var sprintLevel: Float? = null
    var squatsCorrectReps: Int? = null
    var squatsLevel: Float? = null
    var fitnessChallengeInfo: FitnessChallengeInfoDto? = null
    var sprintCorrectReps: Int? = null
    var squatsAvgSpeed: Float? = null
    var pushUpsScore: Int? = null
    var pushUpsMaxSpeed: Float? = null
    var sprintSpeed: List<List<Float>>? = null
    var sprintScore: Int? = null
    var pushUpsTotalReps: Int? = null
    var fitnessAge: Int? = null
    var squatsSpeed: List<List<Float>>? = null
    var sprintAvgSpeed: Float? = null
    var fitnessLevel: Float? = null
    var squatsScore: Int? = null
    var sprintTotalReps: Int? = null
    var pushUpsCorrectReps: Int? = null
    var pushUpsLevel: Float? = null
    var squatsMovementQuality: Float? = null
    var squatsTimeSeconds: Float? = null
    var sprintMaxSpeed: Float? = null
    var sprintTimeSeconds: Float? = null
    var pushUpsEndurance: Float? = null
    var sprintMovementQuality: Float? = null
    var squatsEndurance: Float? = null
    var squatsMaxSpeed: Float? = null
    var pushUpsTimeSeconds: Float? = null
    var squatsTotalReps: Int? = null
    var fitnessScore: Int? = null
    var pushUpsAvgSpeed: Float? = null
    var benchmarkName: String? = null
    var pushUpsSpeed: List<List<Float>>? = null
    var pushUpsMovementQuality: Float? = null
    // The input must be a JSON object here; an array or primitive makes the reader throw before
    // any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the matching index from options, for example "sprint_level" gives 1, or -1 for a
      // name that is not in the table.
      when (reader.selectName(options)) {
        // The error names both the Kotlin property and the JSON key so a failure points at the
        // offending input field.
        0 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
            "client_uuid", reader)
        1 -> sprintLevel = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintLevel",
            "sprint_level", reader)
        2 -> squatsCorrectReps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsCorrectReps", "squats_correct_reps", reader)
        3 -> squatsLevel = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsLevel", "squats_level", reader)
        4 -> fitnessChallengeInfo = fitnessChallengeInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitnessChallengeInfo", "fitness_challenge_info", reader)
        5 -> sprintCorrectReps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintCorrectReps", "sprint_correct_reps", reader)
        6 -> squatsAvgSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsAvgSpeed", "squats_avg_speed", reader)
        7 -> pushUpsScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsScore", "push_ups_score", reader)
        8 -> pushUpsMaxSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsMaxSpeed", "push_ups_max_speed", reader)
        // The whole nested array is consumed by the delegate, so the loop resumes at the next key
        // of the outer object.
        9 -> sprintSpeed = listOfListOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintSpeed", "sprint_speed", reader)
        10 -> sprintScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintScore", "sprint_score", reader)
        11 -> pushUpsTotalReps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsTotalReps", "push_ups_total_reps", reader)
        12 -> fitnessAge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitnessAge", "fitness_age", reader)
        13 -> squatsSpeed = listOfListOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsSpeed", "squats_speed", reader)
        14 -> sprintAvgSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintAvgSpeed", "sprint_avg_speed", reader)
        15 -> fitnessLevel = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitnessLevel", "fitness_level", reader)
        16 -> squatsScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsScore", "squats_score", reader)
        17 -> sprintTotalReps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintTotalReps", "sprint_total_reps", reader)
        18 -> pushUpsCorrectReps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsCorrectReps", "push_ups_correct_reps", reader)
        19 -> pushUpsLevel = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsLevel", "push_ups_level", reader)
        20 -> squatsMovementQuality = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsMovementQuality", "squats_movement_quality", reader)
        21 -> squatsTimeSeconds = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsTimeSeconds", "squats_time_seconds", reader)
        22 -> sprintMaxSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintMaxSpeed", "sprint_max_speed", reader)
        23 -> sprintTimeSeconds = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintTimeSeconds", "sprint_time_seconds", reader)
        24 -> pushUpsEndurance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsEndurance", "push_ups_endurance", reader)
        25 -> sprintMovementQuality = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sprintMovementQuality", "sprint_movement_quality", reader)
        26 -> squatsEndurance = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsEndurance", "squats_endurance", reader)
        27 -> squatsMaxSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsMaxSpeed", "squats_max_speed", reader)
        28 -> pushUpsTimeSeconds = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsTimeSeconds", "push_ups_time_seconds", reader)
        29 -> squatsTotalReps = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squatsTotalReps", "squats_total_reps", reader)
        30 -> fitnessScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fitnessScore", "fitness_score", reader)
        31 -> pushUpsAvgSpeed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsAvgSpeed", "push_ups_avg_speed", reader)
        32 -> benchmarkName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("benchmarkName", "benchmark_name", reader)
        33 -> pushUpsSpeed = listOfListOfFloatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsSpeed", "push_ups_speed", reader)
        34 -> pushUpsMovementQuality = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushUpsMovementQuality", "push_ups_movement_quality", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the entire value, including any nested arrays or objects, so
          // unknown keys are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; it runs only after hasNext reports no more names in this object.
    reader.endObject()
    // Arguments are checked in the order written, so when several keys are absent the first one
    // listed here is the one reported; for example, input with every key except fitness_age and
    // benchmark_name throws for fitnessAge/fitness_age. Any extra keys in the input have already
    // been skipped.
    return FitnessTestResultDto(
        clientId = clientId ?: throw Util.missingProperty("clientId", "client_uuid", reader),
        sprintLevel = sprintLevel ?: throw Util.missingProperty("sprintLevel", "sprint_level",
            reader),
        squatsCorrectReps = squatsCorrectReps ?: throw Util.missingProperty("squatsCorrectReps",
            "squats_correct_reps", reader),
        squatsLevel = squatsLevel ?: throw Util.missingProperty("squatsLevel", "squats_level",
            reader),
        fitnessChallengeInfo = fitnessChallengeInfo ?:
            throw Util.missingProperty("fitnessChallengeInfo", "fitness_challenge_info", reader),
        sprintCorrectReps = sprintCorrectReps ?: throw Util.missingProperty("sprintCorrectReps",
            "sprint_correct_reps", reader),
        squatsAvgSpeed = squatsAvgSpeed ?: throw Util.missingProperty("squatsAvgSpeed",
            "squats_avg_speed", reader),
        pushUpsScore = pushUpsScore ?: throw Util.missingProperty("pushUpsScore", "push_ups_score",
            reader),
        pushUpsMaxSpeed = pushUpsMaxSpeed ?: throw Util.missingProperty("pushUpsMaxSpeed",
            "push_ups_max_speed", reader),
        sprintSpeed = sprintSpeed ?: throw Util.missingProperty("sprintSpeed", "sprint_speed",
            reader),
        sprintScore = sprintScore ?: throw Util.missingProperty("sprintScore", "sprint_score",
            reader),
        pushUpsTotalReps = pushUpsTotalReps ?: throw Util.missingProperty("pushUpsTotalReps",
            "push_ups_total_reps", reader),
        fitnessAge = fitnessAge ?: throw Util.missingProperty("fitnessAge", "fitness_age", reader),
        squatsSpeed = squatsSpeed ?: throw Util.missingProperty("squatsSpeed", "squats_speed",
            reader),
        sprintAvgSpeed = sprintAvgSpeed ?: throw Util.missingProperty("sprintAvgSpeed",
            "sprint_avg_speed", reader),
        fitnessLevel = fitnessLevel ?: throw Util.missingProperty("fitnessLevel", "fitness_level",
            reader),
        squatsScore = squatsScore ?: throw Util.missingProperty("squatsScore", "squats_score",
            reader),
        sprintTotalReps = sprintTotalReps ?: throw Util.missingProperty("sprintTotalReps",
            "sprint_total_reps", reader),
        pushUpsCorrectReps = pushUpsCorrectReps ?:
            throw Util.missingProperty("pushUpsCorrectReps", "push_ups_correct_reps", reader),
        pushUpsLevel = pushUpsLevel ?: throw Util.missingProperty("pushUpsLevel", "push_ups_level",
            reader),
        squatsMovementQuality = squatsMovementQuality ?:
            throw Util.missingProperty("squatsMovementQuality", "squats_movement_quality", reader),
        squatsTimeSeconds = squatsTimeSeconds ?: throw
            Util.missingProperty("squatsTimeSeconds", "squats_time_seconds", reader),
        sprintMaxSpeed = sprintMaxSpeed ?: throw Util.missingProperty("sprintMaxSpeed",
            "sprint_max_speed", reader),
        sprintTimeSeconds = sprintTimeSeconds ?:
            throw Util.missingProperty("sprintTimeSeconds", "sprint_time_seconds", reader),
        pushUpsEndurance = pushUpsEndurance ?: throw Util.missingProperty("pushUpsEndurance",
            "push_ups_endurance", reader),
        sprintMovementQuality = sprintMovementQuality ?:
            throw Util.missingProperty("sprintMovementQuality", "sprint_movement_quality", reader),
        squatsEndurance = squatsEndurance ?: throw Util.missingProperty("squatsEndurance",
            "squats_endurance", reader),
        squatsMaxSpeed = squatsMaxSpeed ?: throw Util.missingProperty("squatsMaxSpeed",
            "squats_max_speed", reader),
        pushUpsTimeSeconds = pushUpsTimeSeconds ?:
            throw Util.missingProperty("pushUpsTimeSeconds", "push_ups_time_seconds", reader),
        squatsTotalReps = squatsTotalReps ?: throw Util.missingProperty("squatsTotalReps",
            "squats_total_reps", reader),
        fitnessScore = fitnessScore ?: throw Util.missingProperty("fitnessScore", "fitness_score",
            reader),
        pushUpsAvgSpeed = pushUpsAvgSpeed ?: throw Util.missingProperty("pushUpsAvgSpeed",
            "push_ups_avg_speed", reader),
        benchmarkName = benchmarkName ?: throw Util.missingProperty("benchmarkName",
            "benchmark_name", reader),
        pushUpsSpeed = pushUpsSpeed ?: throw Util.missingProperty("pushUpsSpeed", "push_ups_speed",
            reader),
        pushUpsMovementQuality = pushUpsMovementQuality ?:
            throw Util.missingProperty("pushUpsMovementQuality", "push_ups_movement_quality", reader)
    )
  }

  /**
   * The preset capacity of 42 matches the finished text exactly: "GeneratedJsonAdapter(" is 21
   * characters, "FitnessTestResultDto" is 20, and ")" is 1.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("FitnessTestResultDto").append(')') }
}
