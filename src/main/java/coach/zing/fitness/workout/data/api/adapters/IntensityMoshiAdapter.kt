/*
 * Moshi adapter between Intensity and its value string via Intensity.fromValue; a null Intensity
 * encodes as null.
 */
package coach.zing.fitness.workout.data.api.adapters

import app.workout.Intensity
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class IntensityMoshiAdapter {

    @FromJson
    fun fromJson(value: String): Intensity? = Intensity.fromValue(value)

    @ToJson
    fun toJson(value: Intensity?): String? = value?.value
}
