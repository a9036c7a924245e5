/*
 * Converts HealthActivityDto to and from a JSON object with snake_case keys, handing each property
 * to a Moshi adapter fetched once when the adapter is built. toJson writes all fourteen keys in a
 * fixed order, while fromJson accepts them in any order. fromJson matches each name against the
 * options table, whose positions are the branch numbers of its when, and collects values into
 * nullable locals. Only after the object closes does it build the DTO. Ten properties are
 * required, and four (energy, average speed, distance, speed) may be null or absent.
 */
package coach.zing.fitness.healthconnect.data.models

import java.time.LocalDateTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class HealthActivityDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<HealthActivityDto>() {
    /**
     * The order of these names is the contract with fromJson: selectName returns the position, so
     * "external_id" yields 0 and "heart_rate_series" yields 13. Inserting or reordering a name
     * here shifts every branch below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "external_id",
            "data_origin_package_name",
            "start",
            "end",
            "exercise_type",
            "title",
            "notes",
            "total_active_time",
            "total_energy_burned_kcal",
            "avg_speed",
            "distance",
            "speed",
            "segments",
            "heart_rate_series",
        )

    /**
     * One String adapter serves externalId, packageName, title and notes, even though it was
     * requested with the name externalId.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "externalId")

    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "startTime")

    /**
     * Requested with the primitive Int class, unlike totalEnergyAdapter, which uses the boxed type
     * so that a JSON null can be read for the optional energy value.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "exerciseType")

    private val totalEnergyAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "totalEnergyBurnedKcal",
        )

    /**
     * Shared by avgSpeedKm, distanceKm and speedKmh, all of which are nullable Doubles.
     */
    private val doubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "avgSpeedKm")

    /**
     * The element type is passed through Types.newParameterizedType so Moshi can resolve an
     * adapter for the generic List of segment DTOs.
     */
    private val segmentsAdapter: JsonAdapter<List<ExerciseSegmentDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExerciseSegmentDto::class.java),
            emptySet(),
            "segments",
        )

    private val heartRateAdapter: JsonAdapter<List<ExerciseHeartRateDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ExerciseHeartRateDto::class.java,
            ),
            emptySet(),
            "heartRateSeries",
        )

    override fun toJson(
        writer: JsonWriter,
        value_: HealthActivityDto?,
    ) {
        // A null DTO is rejected outright; the message points to nullSafe() as the way to allow
        // null at the top level.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order of the options table, so the output shape does not
        // depend on which properties are set.
        writer.beginObject()
        writer.name("external_id")
        stringAdapter.toJson(writer, value_.externalId)
        writer.name("data_origin_package_name")
        stringAdapter.toJson(writer, value_.packageName)
        writer.name("start")
        localDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("end")
        localDateTimeAdapter.toJson(writer, value_.endTime)
        writer.name("exercise_type")
        intAdapter.toJson(writer, value_.exerciseType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("notes")
        stringAdapter.toJson(writer, value_.notes)
        writer.name("total_active_time")
        intAdapter.toJson(writer, value_.totalActiveTime)
        writer.name("total_energy_burned_kcal")
        // The four optional values are handed to their adapters even when null, so what appears
        // for them in the output is left to those adapters and the writer.
        totalEnergyAdapter.toJson(writer, value_.totalEnergyBurnedKcal)
        writer.name("avg_speed")
        doubleAdapter.toJson(writer, value_.avgSpeedKm)
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distanceKm)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speedKmh)
        writer.name("segments")
        segmentsAdapter.toJson(writer, value_.segments)
        writer.name("heart_rate_series")
        heartRateAdapter.toJson(writer, value_.heartRateSeries)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HealthActivityDto {
        // Every local starts as null, so after the loop null means the key never appeared, or
        // appeared with null for one of the four optional values.
        var externalId: String? = null
        var packageName: String? = null
        var startTime: LocalDateTime? = null
        var endTime: LocalDateTime? = null
        var exerciseType: Int? = null
        var title: String? = null
        var notes: String? = null
        var totalActiveTime: Int? = null
        var totalEnergyBurnedKcal: Int? = null
        var avgSpeedKm: Double? = null
        var distanceKm: Double? = null
        var speedKmh: Double? = null
        var segments: List<ExerciseSegmentDto>? = null
        var heartRateSeries: List<ExerciseHeartRateDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one, since each branch
            // simply reassigns.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required property fails at once with unexpectedNull,
                // naming both the Kotlin property and the JSON key. An absent key is caught only
                // later by missingProperty.
                0 -> externalId =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "externalId",
                        "external_id",
                        reader,
                    )
                1 -> packageName =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "packageName",
                        "data_origin_package_name",
                        reader,
                    )
                2 -> startTime =
                    localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "startTime",
                        "start",
                        reader,
                    )
                3 -> endTime =
                    localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "endTime",
                        "end",
                        reader,
                    )
                4 -> exerciseType =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "exerciseType",
                        "exercise_type",
                        reader,
                    )
                5 -> title =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "title",
                        "title",
                        reader,
                    )
                6 -> notes =
                    stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "notes",
                        "notes",
                        reader,
                    )
                7 -> totalActiveTime =
                    intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "totalActiveTime",
                        "total_active_time",
                        reader,
                    )
                // The four optional values accept null, so no check follows their reads.
                8 -> totalEnergyBurnedKcal = totalEnergyAdapter.fromJson(reader)
                9 -> avgSpeedKm = doubleAdapter.fromJson(reader)
                10 -> distanceKm = doubleAdapter.fromJson(reader)
                11 -> speedKmh = doubleAdapter.fromJson(reader)
                12 -> segments =
                    segmentsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "segments",
                        "segments",
                        reader,
                    )
                13 -> heartRateSeries =
                    heartRateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "heartRateSeries",
                        "heart_rate_series",
                        reader,
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, so an unknown key holding a nested
                    // object or array is consumed whole and the reader stays aligned.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is read before any required-property check, so a missing field is
        // reported after the whole object has been consumed.
        reader.endObject()
        // Missing properties are checked in argument order, so only the first missing one is
        // reported. For input {"external_id":"a"}, externalId passes and the error names
        // packageName / data_origin_package_name.
        return HealthActivityDto(
            externalId =
                externalId ?: throw missingProperty(
                    "externalId",
                    "external_id",
                    reader,
                ),
            packageName =
                packageName ?: throw missingProperty(
                    "packageName",
                    "data_origin_package_name",
                    reader,
                ),
            startTime =
                startTime ?: throw missingProperty("startTime", "start", reader),
            endTime = endTime ?: throw missingProperty("endTime", "end", reader),
            exerciseType = exerciseType ?: throw missingProperty(
                "exerciseType",
                "exercise_type",
                reader,
            ),
            title = title ?: throw missingProperty("title", "title", reader),
            notes = notes ?: throw missingProperty("notes", "notes", reader),
            totalActiveTime = totalActiveTime ?: throw missingProperty(
                "totalActiveTime",
                "total_active_time",
                reader,
            ),
            totalEnergyBurnedKcal = totalEnergyBurnedKcal,
            avgSpeedKm = avgSpeedKm,
            distanceKm = distanceKm,
            speedKmh = speedKmh,
            segments = segments ?: throw missingProperty(
                "segments",
                "segments",
                reader,
            ),
            heartRateSeries = heartRateSeries ?: throw missingProperty(
                "heartRateSeries",
                "heart_rate_series",
                reader,
            ),
        )
    }

    /**
     * The capacity 39 equals the result's length: "GeneratedJsonAdapter(" is 21 characters,
     * "HealthActivityDto" is 17 and ")" is 1.
     */
    override fun toString(): String =
        buildString(39) {
            append("GeneratedJsonAdapter(").append("HealthActivityDto").append(')')
        }
}
