/*
 * Converts a push-up result between a JSON object and FitnessTestExerciseResultDbo.PushUp using
 * Moshi's streaming reader and writer. fromJson reads the object one key at a time and matches
 * each name against the options table, whose positions pick the when branch. Each value goes
 * through one of four shared delegate adapters, and the object is built only after the closing
 * brace, once all thirteen properties are known. toJson writes the same thirteen keys in a fixed
 * order through the same delegates. All decoding state lives in the local variables of a single
 * fromJson call, so the adapter keeps no state between calls.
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
 * The Moshi instance is used only while the fields below are initialised, to resolve the delegate
 * adapters; the class does not keep it.
 */
class FitnessTestExerciseResultDbo_PushUpJsonAdapter(moshi: Moshi) :
    JsonAdapter<FitnessTestExerciseResultDbo.PushUp>() {
    /**
     * The position of each name is the number selectName returns, so 0 is totalReps and 12 is
     * endurance; inserting or reordering a name without renumbering the when branches in fromJson
     * would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalReps", "correctReps", "movementQuality",
            "maxSpeed", "avgSpeed", "totalTime", "fitnessScore", "fitnessLevel", "fitnessAge",
            "fitnessGrade", "movementQualityGrade", "plotData", "endurance")

    /**
     * One Int delegate is shared by totalReps, correctReps, fitnessScore and fitnessAge; the
     * "totalReps" argument does not tie it to that property alone.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalReps")

    /**
     * Shared in the same way by all six Double properties: movementQuality, maxSpeed, avgSpeed,
     * totalTime, fitnessLevel and endurance.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
            emptySet(), "movementQuality")

    /**
     * Serves both fitnessGrade and movementQualityGrade.
     */
    private val gradeAdapter: JsonAdapter<FitnessGrade> =
            moshi.adapter(FitnessGrade::class.java, emptySet(), "fitnessGrade")

    /**
     * The parameterized type lets Moshi see List<FitnessTestPlotDataDbo> rather than a raw List,
     * so each array element is decoded as FitnessTestPlotDataDbo.
     */
    private val plotDataAdapter: JsonAdapter<List<FitnessTestPlotDataDbo>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            FitnessTestPlotDataDbo::class.java), emptySet(), "plotData")

    /**
     * Keys may arrive in any order, and a repeated key overwrites the earlier value. Failure comes
     * in two kinds: an explicit JSON null throws unexpectedNull as soon as it is read, and an
     * absent key throws missingProperty only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): FitnessTestExerciseResultDbo.PushUp {
        // A local that is still null after the loop means "key never seen", because no branch ever
        // stores a null read from JSON.
        var totalReps: Int? = null
        var correctReps: Int? = null
        var movementQuality: Double? = null
        var maxSpeed: Double? = null
        var avgSpeed: Double? = null
        var totalTime: Double? = null
        var fitnessScore: Int? = null
        var fitnessLevel: Double? = null
        var fitnessAge: Int? = null
        var fitnessGrade: FitnessGrade? = null
        var movementQualityGrade: FitnessGrade? = null
        var plotData: List<FitnessTestPlotDataDbo>? = null
        var endurance: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A match consumes the name and yields its index in options; no match yields -1 and
            // leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // Example: {"totalReps": null} fails here, so an explicit null is reported as
                    // a null value instead of as a missing property.
                    totalReps = intAdapter.fromJson(reader) ?: throw unexpectedNull("totalReps",
                            "totalReps", reader)
                }
                1 -> {
                    correctReps = intAdapter.fromJson(reader) ?: throw unexpectedNull("correctReps",
                            "correctReps", reader)
                }
                2 -> {
                    movementQuality = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("movementQuality", "movementQuality", reader)
                }
                3 -> {
                    maxSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("maxSpeed",
                            "maxSpeed", reader)
                }
                4 -> {
                    avgSpeed = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("avgSpeed",
                            "avgSpeed", reader)
                }
                5 -> {
                    totalTime = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("totalTime",
                            "totalTime", reader)
                }
                6 -> {
                    fitnessScore = intAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fitnessScore", "fitnessScore", reader)
                }
                7 -> {
                    fitnessLevel = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("fitnessLevel", "fitnessLevel", reader)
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
                12 -> {
                    endurance = doubleAdapter.fromJson(reader)
                            ?: throw unexpectedNull("endurance", "endurance", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumes the unmatched key, and skipValue discards its entire
                    // value, including nested objects or arrays, so extra fields are ignored
                    // instead of failing the read.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whoever reads
        // next.
        reader.endObject()

        // Each ?: turns a local that is still null into missingProperty. Example: a payload with
        // every key except endurance parses twelve values and then throws here for endurance.
        return FitnessTestExerciseResultDbo.PushUp(
                totalReps = totalReps ?: throw missingProperty("totalReps", "totalReps", reader),
                correctReps = correctReps ?: throw missingProperty("correctReps", "correctReps", reader),
                movementQuality = movementQuality ?: throw missingProperty("movementQuality",
                        "movementQuality", reader),
                maxSpeed = maxSpeed ?: throw missingProperty("maxSpeed", "maxSpeed", reader),
                avgSpeed = avgSpeed ?: throw missingProperty("avgSpeed", "avgSpeed", reader),
                totalTime = totalTime ?: throw missingProperty("totalTime", "totalTime", reader),
                fitnessScore = fitnessScore ?: throw missingProperty("fitnessScore",
                        "fitnessScore", reader),
                fitnessLevel = fitnessLevel ?: throw missingProperty("fitnessLevel",
                        "fitnessLevel", reader),
                fitnessAge = fitnessAge ?: throw missingProperty("fitnessAge", "fitnessAge", reader),
                fitnessGrade = fitnessGrade ?: throw missingProperty("fitnessGrade",
                        "fitnessGrade", reader),
                movementQualityGrade = movementQualityGrade
                        ?: throw missingProperty("movementQualityGrade", "movementQualityGrade",
                                reader),
                plotData = plotData ?: throw missingProperty("plotData", "plotData", reader),
                endurance = endurance ?: throw missingProperty("endurance", "endurance", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        value_: FitnessTestExerciseResultDbo.PushUp?) {
        // The adapter itself refuses null; wrapping it with nullSafe() makes a null come out as
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        // Every property is written unconditionally and in the options order, so reading the
        // output back with fromJson finds each key that fromJson requires.
        writer.beginObject()
        writer.name("totalReps")
        intAdapter.toJson(writer, value_.totalReps)
        writer.name("correctReps")
        intAdapter.toJson(writer, value_.correctReps)
        writer.name("movementQuality")
        doubleAdapter.toJson(writer, value_.movementQuality)
        writer.name("maxSpeed")
        doubleAdapter.toJson(writer, value_.maxSpeed)
        writer.name("avgSpeed")
        doubleAdapter.toJson(writer, value_.avgSpeed)
        writer.name("totalTime")
        doubleAdapter.toJson(writer, value_.totalTime)
        writer.name("fitnessScore")
        intAdapter.toJson(writer, value_.fitnessScore)
        writer.name("fitnessLevel")
        doubleAdapter.toJson(writer, value_.fitnessLevel)
        writer.name("fitnessAge")
        intAdapter.toJson(writer, value_.fitnessAge)
        writer.name("fitnessGrade")
        gradeAdapter.toJson(writer, value_.fitnessGrade)
        writer.name("movementQualityGrade")
        gradeAdapter.toJson(writer, value_.movementQualityGrade)
        writer.name("plotData")
        // Written as a JSON array, with each element serialised by the adapter Moshi resolved for
        // FitnessTestPlotDataDbo.
        plotDataAdapter.toJson(writer, value_.plotData)
        writer.name("endurance")
        doubleAdapter.toJson(writer, value_.endurance)
        writer.endObject()
    }

    /**
     * The capacity 57 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 35
     * for "FitnessTestExerciseResultDbo.PushUp" and 1 for ")".
     */
    override fun toString(): String {
        return buildString(57) {
            append("GeneratedJsonAdapter(").append("FitnessTestExerciseResultDbo.PushUp").append(')')
        }
    }
}
