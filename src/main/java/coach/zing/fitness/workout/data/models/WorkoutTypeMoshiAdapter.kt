/*
 * Lets Moshi map a JSON string to SetPart and back, through SetPart.fromValue and the value
 * property.
 */
package coach.zing.fitness.workout.data.models

import app.workout.SetPart
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class WorkoutTypeMoshiAdapter {
  @FromJson
  fun fromJson(type: String): SetPart = SetPart.fromValue(type)

  @ToJson
  fun toJson(type: SetPart): String {
    return type.value
  }
}
