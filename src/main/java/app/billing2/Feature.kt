/*
 * Serializable feature record whose property names differ from the serialized keys name and
 * subscriptionId.
 */
package app.billing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class Feature(
    @SerialName("name") val feature: String,
    val quantity: Int,
    val actualFrom: String,
    val actualTill: String,
    @SerialName("subscriptionId") val lastSubscriptionId: String,
)
