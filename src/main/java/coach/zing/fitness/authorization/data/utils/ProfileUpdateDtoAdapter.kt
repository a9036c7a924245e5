/*
 * Writes a ProfileUpdateDto as one flat JSON object. The generated ProfileUpdateDtoJsonAdapter
 * first turns the DTO into a map. Every entry except additional_params is copied, and then each
 * additionalParams entry is added as a top-level field of the same object. fromJson returns null
 * without touching the reader.
 */
package coach.zing.fitness.authorization.data.utils

import app.measurement.BooleanConverter
import coach.zing.fitness.authorization.data.models.ProfileUpdateDto
import coach.zing.fitness.authorization.data.models.ProfileUpdateDtoJsonAdapter
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson

internal class ProfileUpdateDtoAdapter(moshi: Moshi) : JsonAdapter<ProfileUpdateDto>() {
    private val delegateAdapter: JsonAdapter<ProfileUpdateDto> =
        ProfileUpdateDtoJsonAdapter(moshi)

    @FromJson
    override fun fromJson(reader: JsonReader): ProfileUpdateDto? {
        return null
    }

    @ToJson
    override fun toJson(
        writer: JsonWriter,
        value: ProfileUpdateDto?,
    ) {
        if (value == null) {
            writer.nullValue()
            return
        }

        writer.beginObject()

        // Write the generated fields, then flatten the additional params into the same object
        val jsonValue = delegateAdapter.toJsonValue(value) as Map<String, Any?>
        jsonValue.forEach { (key, fieldValue) ->
            if (key == "additional_params") return@forEach
            writer.name(key)
            writer.jsonValue(fieldValue)
        }

        value.additionalParams?.forEach { (key, fieldValue) ->
            writer.name(key)

            // Boolean extras are written through BooleanConverter.convert instead of as JSON true
            // or false; all other values are passed to jsonValue unchanged.
            if (fieldValue is Boolean) {
                writer.value(BooleanConverter.convert(fieldValue))
            } else {
                writer.jsonValue(fieldValue)
            }
        }

        writer.endObject()
    }
}
