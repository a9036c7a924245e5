/*
 * Moshi adapter between MuscleGroup and its value string via MuscleGroup.fromValue; a null group
 * encodes as null.
 */
package coach.zing.fitness.workout.data.api.adapters

import app.workout.MuscleGroup
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class MusclesMoshiAdapter {

    @FromJson
    fun fromJson(value: String): MuscleGroup? = MuscleGroup.fromValue(value)

    @ToJson
    fun toJson(value: MuscleGroup?): String? = value?.value
}
