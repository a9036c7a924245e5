/*
 * Pairs a shortcut string with a TrainingLocation environment; both fields are required, and
 * neither has a default.
 */
package coach.zing.fitness.authorization.data.models

import app.fitness.TrainingLocation
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EquipmentByEnvironmentDto(
    @Json(name = "shortcut")
    val shortcut: String,
    @Json(name = "environment")
    val environment: TrainingLocation
)
