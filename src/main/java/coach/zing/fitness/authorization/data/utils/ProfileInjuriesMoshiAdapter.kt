/*
 * Converts a HealthIssue to and from a JSON string by its label, using HealthIssue.fromLabel when
 * reading and the label property when writing.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.HealthIssue
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileInjuriesMoshiAdapter {
    @FromJson
    fun fromJson(value: String): HealthIssue {
        return HealthIssue.fromLabel(value)
    }

    @ToJson
    fun toJson(value: HealthIssue): String {
        return value.label
    }
}
