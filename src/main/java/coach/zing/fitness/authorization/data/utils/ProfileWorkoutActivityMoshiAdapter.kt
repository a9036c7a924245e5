/*
 * Represents WorkoutActivity in JSON by its label string, parsed with WorkoutActivity.fromLabel
 * and written from the label property.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.WorkoutActivity
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileWorkoutActivityMoshiAdapter {
    @FromJson
    fun fromJson(value: String): WorkoutActivity = WorkoutActivity.fromLabel(value)

    @ToJson
    fun toJson(value: WorkoutActivity): String = value.label
}
