/*
 * Serializable entry naming a feature, its type and a quantity.
 */
package app.billing2

import kotlinx.serialization.Serializable

@Serializable
internal data class PricePointService(
    val featureIdent: String,
    val featureType: String,
    val quantity: Int,
)
