/*
 * Converts FitnessLevel to and from a JSON string, parsing with FitnessLevel.fromValue and writing
 * the value property.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.FitnessLevel
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileFitnessLevelMoshiAdapter {
    @FromJson
    fun fromJson(fitnessLevel: String): FitnessLevel = FitnessLevel.fromValue(fitnessLevel)

    @ToJson
    fun toJson(fitnessLevel: FitnessLevel): String = fitnessLevel.value
}
