/*
 * Represents TargetMuscle in JSON by its label string, parsed with TargetMuscle.fromLabel and
 * written from the label property.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.TargetMuscle
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileTargetMuscleMoshiAdapter {
    @FromJson
    fun fromJson(value: String): TargetMuscle = TargetMuscle.fromLabel(value)

    @ToJson
    fun toJson(value: TargetMuscle): String = value.label
}
