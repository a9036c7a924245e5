/*
 * Maps BodyType to and from a JSON string: reading calls BodyType.fromValue, and writing emits the
 * value property.
 */
package coach.zing.fitness.authorization.data.utils

import app.fitness.BodyType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProfileBodyTypeMoshiAdapter {
    @FromJson
    fun fromJson(value: String): BodyType = BodyType.fromValue(value)

    @ToJson
    fun toJson(value: BodyType): String = value.value
}
