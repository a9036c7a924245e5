/*
 * Carries the seven percentage figures of a body scan's composition breakdown, each read from and
 * written to a snake_case JSON key by QuadeVioComponentPercentagesDtoJsonAdapter.
 */
package coach.zing.fitness.data.body.scan.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All seven fields are non-null Doubles without defaults, so the adapter rejects any key that is
 * missing or null.
 */
@JsonClass(generateAdapter = true)
data class QuadeVioComponentPercentagesDto(
    @Json(name = "total_fat_percentage")
    val totalFatPercentage: Double,
    @Json(name = "lean_percentage")
    val leanPercentage: Double,
    @Json(name = "essential_fat_percentage")
    val essentialFatPercentage: Double,
    @Json(name = "normal_stored_fat_percentage")
    val normalStoredFatPercentage: Double,
    @Json(name = "insufficient_essential_fat_percentage")
    val insufficientEssentialFatPercentage: Double,
    @Json(name = "insufficient_normal_stored_fat_percentage")
    val insufficientNormalStoredFatPercentage: Double,
    @Json(name = "excessive_fat_percentage")
    val excessiveFatPercentage: Double,
)
