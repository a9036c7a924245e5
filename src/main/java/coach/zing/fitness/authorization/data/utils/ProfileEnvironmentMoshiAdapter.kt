/*
 * Stores TrainingLocation as a plain JSON string: fromJson passes the string to
 * TrainingLocation.fromValue, and toJson writes back its value property.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.TrainingLocation
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileEnvironmentMoshiAdapter {
    @FromJson
    fun fromJson(environment: String): TrainingLocation {
        return TrainingLocation.fromValue(environment)
    }

    @ToJson
    fun toJson(environment: TrainingLocation): String {
        return environment.value
    }
}
