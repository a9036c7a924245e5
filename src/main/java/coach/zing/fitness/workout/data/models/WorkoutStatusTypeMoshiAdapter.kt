/*
 * Maps a workout status string to the WorkoutStatus entry whose value matches it, falling back to
 * UNKNOWN when none matches. Writing emits the entry's value back.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.workout.WorkoutStatus

class WorkoutStatusTypeMoshiAdapter {

    @FromJson
    fun fromJson(status: String): WorkoutStatus {
        return WorkoutStatus.entries.firstOrNull { it.value == status }
            ?: WorkoutStatus.UNKNOWN
    }

    @ToJson
    fun toJson(type: WorkoutStatus): String {
        return type.value
    }
}
