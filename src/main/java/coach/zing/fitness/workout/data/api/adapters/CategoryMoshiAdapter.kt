/*
 * Moshi adapter between WorkoutKind and its label string; decoding returns whatever
 * WorkoutKind.fromLabel gives, possibly null, and a null kind encodes as null.
 */
package coach.zing.fitness.workout.data.api.adapters

import app.workout.WorkoutKind
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CategoryMoshiAdapter {

    @FromJson
    fun fromJson(value: String): WorkoutKind? = WorkoutKind.fromLabel(value)

    @ToJson
    fun toJson(value: WorkoutKind?): String? = value?.label
}
