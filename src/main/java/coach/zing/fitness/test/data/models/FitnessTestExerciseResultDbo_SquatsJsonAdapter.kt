/*
 * Reads and writes FitnessTestExerciseResultDbo.Squats through Moshi as a flat JSON object with
 * thirteen keys. Delegate adapters are resolved once from the Moshi instance when the adapter is
 * built, and each is shared by every field of its type: Int, Double, FitnessGrade and the
 * plot-data list. fromJson collects each key into a nullable local and builds the object only
 * after the closing brace, so keys may come in any order. toJson writes the same keys in the order
 * the options table lists them.
 */
package coach.zing.fitness.test.data.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import fitnessresults.FitnessGrade

/**
 * Every property is required and non-null in both directions; there is no default for an absent or
 * null key.
 */
@Suppress("unused")
class FitnessTestExerciseResultDbo_SquatsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FitnessTestExerciseResultDbo.Squats>() {
    /**
     * Each name's position is the index selectName returns, so the numbered branches in fromJson
     * depend on this order; adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("totalReps", "correctReps", "movementQuality",
            "maxSpeed", "avgSpeed", "totalTime", "fitnessScore", "fitnessLevel", "fitnessAge",
            "fitnessGrade", "movementQualityGrade", "plotData", "endurance")

    /**
     * Looked up with no qualifier annotations and reused for all four Int properties: totalReps,
     * correctReps, fitnessScore and fitnessAge.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalReps")

    /**
     * Serves the six Double properties, so a change to how one Double is read or written changes
     * all of them.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "movementQuality")

    /**
     * Shared by fitnessGrade and movementQualityGrade, which are read and written the same way.
     */
    private val gradeAdapter: JsonAdapter<FitnessGrade> = moshi.adapter(FitnessGrade::class.java,
            emptySet(), "fitnessGrade")

    /**
     * Requested for the parameterized type List<FitnessTestPlotDataDbo>, so Moshi's list adapter
     * delegates each element to the adapter it resolves for FitnessTestPlotDataDbo.
     */
    private val plotDataAdapter: JsonAdapter<List<FitnessTestPlotDataDbo>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FitnessTestPlotDataDbo::class.java), emptySet(), "plotData")

    /**
     * The capacity 57 is the exact length of the result: 21 characters of prefix, 35 for the type
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("FitnessTestExerciseResultDbo.Squats").append(')') }

    /**
     * A key whose value is JSON null fails at once through unexpectedNull, while a key that never
     * appears fails through missingProperty only after the whole object has been read; if a key
     * repeats, the last value wins.
     */
    override fun fromJson(reader: JsonReader): FitnessTestExerciseResultDbo.Squats {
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
            // selectName consumes a known name and returns its index in options; for an unknown
            // name it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> totalReps = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalReps", "totalReps", reader)
                1 -> correctReps = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("correctReps", "correctReps", reader)
                2 -> movementQuality = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("movementQuality", "movementQuality", reader)
                3 -> maxSpeed = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maxSpeed", "maxSpeed", reader)
                4 -> avgSpeed = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("avgSpeed", "avgSpeed", reader)
                5 -> totalTime = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalTime", "totalTime", reader)
                6 -> fitnessScore = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fitnessScore", "fitnessScore", reader)
                7 -> fitnessLevel = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fitnessLevel", "fitnessLevel", reader)
                8 -> fitnessAge = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fitnessAge", "fitnessAge", reader)
                9 -> fitnessGrade = gradeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fitnessGrade", "fitnessGrade", reader)
                10 -> movementQualityGrade = gradeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("movementQualityGrade", "movementQualityGrade", reader)
                11 -> plotData = plotDataAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("plotData", "plotData", reader)
                12 -> endurance = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("endurance", "endurance", reader)
                -1 -> {
                    // The unread name must be skipped before its value, so unknown keys and their
                    // values, nested ones included, are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so only the first absent key is reported; an object
        // lacking both maxSpeed and endurance fails naming maxSpeed.
        return FitnessTestExerciseResultDbo.Squats(
            totalReps = totalReps ?: throw Util.missingProperty("totalReps", "totalReps", reader),
            correctReps = correctReps ?: throw Util.missingProperty("correctReps", "correctReps",
                reader),
            movementQuality = movementQuality ?: throw
                    Util.missingProperty("movementQuality", "movementQuality", reader),
            maxSpeed = maxSpeed ?: throw Util.missingProperty("maxSpeed", "maxSpeed", reader),
            avgSpeed = avgSpeed ?: throw Util.missingProperty("avgSpeed", "avgSpeed", reader),
            totalTime = totalTime ?: throw Util.missingProperty("totalTime", "totalTime", reader),
            fitnessScore = fitnessScore ?: throw Util.missingProperty("fitnessScore",
                "fitnessScore", reader),
            fitnessLevel = fitnessLevel ?: throw Util.missingProperty("fitnessLevel",
                "fitnessLevel", reader),
            fitnessAge = fitnessAge ?: throw Util.missingProperty("fitnessAge", "fitnessAge",
                reader),
            fitnessGrade = fitnessGrade ?: throw Util.missingProperty("fitnessGrade",
                "fitnessGrade", reader),
            movementQualityGrade = movementQualityGrade ?: throw
                    Util.missingProperty("movementQualityGrade", "movementQualityGrade", reader),
            plotData = plotData ?: throw Util.missingProperty("plotData", "plotData", reader),
            endurance = endurance ?: throw Util.missingProperty("endurance", "endurance", reader)
        )
    }

    /**
     * Callers must not pass null here; nullSafe() wraps this adapter so that null is written as
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, value: FitnessTestExerciseResultDbo.Squats?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All thirteen keys are written unconditionally and in options order, so the output
        // carries every key that fromJson requires.
        writer.beginObject()
        writer.name("totalReps")
        intAdapter.toJson(writer, value.totalReps)
        writer.name("correctReps")
        intAdapter.toJson(writer, value.correctReps)
        writer.name("movementQuality")
        doubleAdapter.toJson(writer, value.movementQuality)
        writer.name("maxSpeed")
        doubleAdapter.toJson(writer, value.maxSpeed)
        writer.name("avgSpeed")
        doubleAdapter.toJson(writer, value.avgSpeed)
        writer.name("totalTime")
        doubleAdapter.toJson(writer, value.totalTime)
        writer.name("fitnessScore")
        intAdapter.toJson(writer, value.fitnessScore)
        writer.name("fitnessLevel")
        doubleAdapter.toJson(writer, value.fitnessLevel)
        writer.name("fitnessAge")
        intAdapter.toJson(writer, value.fitnessAge)
        writer.name("fitnessGrade")
        gradeAdapter.toJson(writer, value.fitnessGrade)
        writer.name("movementQualityGrade")
        gradeAdapter.toJson(writer, value.movementQualityGrade)
        writer.name("plotData")
        plotDataAdapter.toJson(writer, value.plotData)
        writer.name("endurance")
        doubleAdapter.toJson(writer, value.endurance)
        writer.endObject()
    }
}
