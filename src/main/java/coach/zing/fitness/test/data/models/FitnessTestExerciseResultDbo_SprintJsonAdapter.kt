/*
 * Maps a sprint result between a JSON object and FitnessTestExerciseResultDbo.Sprint with Moshi's
 * streaming API. Incoming keys are matched by position in the options table, decoded through one
 * of four shared delegates, and held in locals until the object ends; only then are all twelve
 * checked and passed to the constructor. Writing emits the same twelve keys in a fixed order.
 * There is no endurance property, and the option order puts maxSpeed and avgSpeed before
 * movementQuality, so the indices do not line up with the push-up adapter's.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import fitnessresults.FitnessGrade

/**
 * Delegates are resolved once from the given Moshi at construction and then reused for every read
 * and write.
 */
class FitnessTestExerciseResultDbo_SprintJsonAdapter(moshi: Moshi) :
    JsonAdapter<FitnessTestExerciseResultDbo.Sprint>() {
    /**
     * Index order here drives the when in fromJson: for example, movementQuality is index 4 and
     * fitnessLevel is 6. The two lists must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalReps", "correctReps", "maxSpeed", "avgSpeed",
            "movementQuality", "totalTime", "fitnessLevel", "fitnessScore", "fitnessAge",
            "fitnessGrade", "movementQualityGrade", "plotData")

    /**
     * Shared by the four Int properties: totalReps, correctReps, fitnessScore and fitnessAge.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalReps")

    /**
     * Shared by the five Double properties; naming maxSpeed in the lookup does not restrict the
     * delegate to it.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "maxSpeed")

    /**
     * Used for both grade properties.
     */
    private val gradeAdapter: JsonAdapter<FitnessGrade> =
            moshi.adapter(FitnessGrade::class.java, emptySet(), "fitnessGrade")

    /**
     * Requests List<FitnessTestPlotDataDbo> through Types.newParameterizedType so that element
     * types are known when decoding.
     */
    private val plotDataAdapter: JsonAdapter<List<FitnessTestPlotDataDbo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FitnessTestPlotDataDbo::class.java), emptySet(), "plotData")

    /**
     * The reader must be positioned at an object. An explicit null for any known key throws
     * immediately. A key that never appears throws missingProperty once the object is fully read.
     * If a key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): FitnessTestExerciseResultDbo.Sprint {
        // null here means the key has not been read yet; the branches below reject JSON null, so
        // null never comes from input.
        var totalReps: Int? = null
        var correctReps: Int? = null
        var maxSpeed: Double? = null
        var avgSpeed: Double? = null
        var movementQuality: Double? = null
        var totalTime: Double? = null
        var fitnessLevel: Double? = null
        var fitnessScore: Int? = null
        var fitnessAge: Int? = null
        var fitnessGrade: FitnessGrade? = null
        var movementQualityGrade: FitnessGrade? = null
        var plotData: List<FitnessTestPlotDataDbo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // On a match, selectName consumes the name and returns its index; otherwise it returns
            // -1 and leaves the name for the -1 branch.
            when (reader.selectName(options)) {
                0 -> {
                    totalReps = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalReps",
                            "totalReps", reader)
                }
                1 -> {
                    correctReps = intAdapter.fromJson(reader) ?: throw unexpectedNull("correctReps",
                            "correctReps", reader)
                }
                2 -> {
                    maxSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("maxSpeed",
                            "maxSpeed", reader)
                }
                3 -> {
                    avgSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("avgSpeed",
                            "avgSpeed", reader)
                }
                // Index 4 in this table, unlike the push-up adapter, where movementQuality is 2.
                4 -> {
                    movementQuality = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("movementQuality", "movementQuality", reader)
                }
                5 -> {
                    totalTime = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("totalTime",
                            "totalTime", reader)
                }
                6 -> {
                    fitnessLevel = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fitnessLevel", "fitnessLevel", reader)
                }
                7 -> {
                    fitnessScore = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fitnessScore", "fitnessScore", reader)
                }
                8 -> {
                    fitnessAge = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fitnessAge", "fitnessAge", reader)
                }
                9 -> {
                    fitnessGrade = gradeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fitnessGrade", "fitnessGrade", reader)
                }
                10 -> {
                    movementQualityGrade = gradeAdapter.fromJson(reader)
                            ?: throw unexpectedNull("movementQualityGrade",
                                    "movementQualityGrade", reader)
                }
                11 -> {
                    plotData = plotDataAdapter.fromJson(reader)
                            ?: throw unexpectedNull("plotData", "plotData", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the unknown key, and skipValue now drops its
                    // value, however deeply nested, so unrecognised fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the caller's reader continues after this object.
        reader.endObject()

        // Each absent key throws here in argument order. Example: with both plotData and
        // fitnessAge missing, fitnessAge is reported first because its check comes earlier.
        return FitnessTestExerciseResultDbo.Sprint(
                totalReps = totalReps ?: throw missingProperty("totalReps", "totalReps", reader),
                correctReps = correctReps ?: throw missingProperty("correctReps", "correctReps", reader),
                maxSpeed = maxSpeed ?: throw missingProperty("maxSpeed", "maxSpeed", reader),
                avgSpeed = avgSpeed ?: throw missingProperty("avgSpeed", "avgSpeed", reader),
                movementQuality = movementQuality ?: throw missingProperty("movementQuality",
                        "movementQuality", reader),
                totalTime = totalTime ?: throw missingProperty("totalTime", "totalTime", reader),
                fitnessLevel = fitnessLevel ?: throw missingProperty("fitnessLevel",
                        "fitnessLevel", reader),
                fitnessScore = fitnessScore ?: throw missingProperty("fitnessScore",
                        "fitnessScore", reader),
                fitnessAge = fitnessAge ?: throw missingProperty("fitnessAge", "fitnessAge", reader),
                fitnessGrade = fitnessGrade ?: throw missingProperty("fitnessGrade",
                        "fitnessGrade", reader),
                movementQualityGrade = movementQualityGrade
                        ?: throw missingProperty("movementQualityGrade", "movementQualityGrade",
                                reader),
                plotData = plotData ?: throw missingProperty("plotData", "plotData", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: FitnessTestExerciseResultDbo.Sprint?) {
        // Rejects null outright; callers that may pass null need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // All twelve keys are emitted every time in options order, giving fromJson every property
        // it demands when the output is read back.
        writer.beginObject()
        writer.name("totalReps")
        intAdapter.toJson(writer, value_.totalReps)
        writer.name("correctReps")
        intAdapter.toJson(writer, value_.correctReps)
        writer.name("maxSpeed")
        doubleAdapter.toJson(writer, value_.maxSpeed)
        writer.name("avgSpeed")
        doubleAdapter.toJson(writer, value_.avgSpeed)
        writer.name("movementQuality")
        doubleAdapter.toJson(writer, value_.movementQuality)
        writer.name("totalTime")
        doubleAdapter.toJson(writer, value_.totalTime)
        writer.name("fitnessLevel")
        doubleAdapter.toJson(writer, value_.fitnessLevel)
        writer.name("fitnessScore")
        intAdapter.toJson(writer, value_.fitnessScore)
        writer.name("fitnessAge")
        intAdapter.toJson(writer, value_.fitnessAge)
        writer.name("fitnessGrade")
        gradeAdapter.toJson(writer, value_.fitnessGrade)
        writer.name("movementQualityGrade")
        gradeAdapter.toJson(writer, value_.movementQualityGrade)
        writer.name("plotData")
        // Emits a JSON array, with elements written by the FitnessTestPlotDataDbo adapter.
        plotDataAdapter.toJson(writer, value_.plotData)
        writer.endObject()
    }

    /**
     * 57 is the exact length of the built string: 21 characters for the prefix, 35 for
     * "FitnessTestExerciseResultDbo.Sprint" and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("FitnessTestExerciseResultDbo.Sprint")
                    .append(')')
        }
    }
}
