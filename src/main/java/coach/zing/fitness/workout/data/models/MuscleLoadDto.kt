/*
 * Holds load values for ten muscle groups as non-null floats, which the paired adapter reads from
 * JSON under the keys named in the annotations. It can also return an inverted copy of itself.
 */
package coach.zing.fitness.workout.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi uses MuscleLoadDtoJsonAdapter for this class. inverted maps
 * each load x to 100 - x without clamping, so 30 becomes 70 and 120 becomes -20.
 */
@JsonClass(generateAdapter = true)
data class MuscleLoadDto(
    @Json(name = "biceps") val biceps: Float,
    @Json(name = "triceps") val triceps: Float,
    @Json(name = "shoulders") val shoulders: Float,
    @Json(name = "chest") val chest: Float,
    @Json(name = "back") val back: Float,
    @Json(name = "core") val core: Float,
    @Json(name = "glutes") val glutes: Float,
    @Json(name = "hamstrings") val hamstrings: Float,
    @Json(name = "quadriceps") val quadriceps: Float,
    @Json(name = "lower_back") val lowerBack: Float,
) {
  // Each load subtracted from 100.
  fun inverted() = copy(
    biceps = 100f - biceps,
    triceps = 100f - triceps,
    shoulders = 100f - shoulders,
    chest = 100f - chest,
    back = 100f - back,
    core = 100f - core,
    glutes = 100f - glutes,
    hamstrings = 100f - hamstrings,
    quadriceps = 100f - quadriceps,
    lowerBack = 100f - lowerBack,
  )
}
