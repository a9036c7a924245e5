/*
 * Carries seven fat and lean mass values read from JSON, each a required non-null Double.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No field has a default, so the matching adapter must see every key to build an instance.
 */
@JsonClass(generateAdapter = true)
internal data class QuadeVioComponentMassesDto(
    @Json(name = "total_fat_mass") val totalFatMass: Double,
    @Json(name = "lean_mass") val leanMass: Double,
    @Json(name = "essential_fat_mass") val essentialFatMass: Double,
    @Json(name = "insufficient_essential_fat_mass") val insufficientEssentialFatMass: Double,
    @Json(name = "normal_stored_fat_mass") val normalStoredFatMass: Double,
    @Json(name = "insufficient_normal_stored_fat_mass") val insufficientNormalStoredFatMass: Double,
    @Json(name = "excessive_fat_mass") val excessiveFatMass: Double,
)
