/*
 * Serialises Gender as its value string and parses it back through Gender.fromValue.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.Gender
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileGenderMoshiAdapter {
    @FromJson
    fun fromJson(gender: String): Gender = Gender.fromValue(gender)

    @ToJson
    fun toJson(gender: Gender): String = gender.value
}
