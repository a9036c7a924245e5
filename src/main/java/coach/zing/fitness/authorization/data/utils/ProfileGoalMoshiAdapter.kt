/*
 * Keys FitnessGoal in JSON by its label rather than a value field: reading calls
 * FitnessGoal.fromLabel, and writing emits label.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.FitnessGoal
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileGoalMoshiAdapter {
    @FromJson
    fun fromJson(value: String): FitnessGoal = FitnessGoal.fromLabel(value)

    @ToJson
    fun toJson(value: FitnessGoal): String = value.label
}
