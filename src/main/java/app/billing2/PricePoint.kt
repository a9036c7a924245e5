/*
 * Describes a price point whose serialized fields carry its identifier, recurring amounts,
 * currency code and listed services. Fields marked transient are skipped when encoding, take their
 * defaults when decoding, and get other values only through the constructor.
 */
package app.billing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Amounts are kept as strings, and either recurring amount may be null; the serialized key
 * features maps onto services.
 */
@Serializable
internal data class PricePoint(
    val ident: String,

    @SerialName("nextRecurringAmount")
    val nextTotalPrice: String?,
    @SerialName("introductoryRecurringAmount")
    val introTotalPrice: String?,

    val currencyCode: String,

    @SerialName("features")
    val services: List<PricePointService>,

    // following params are not part of the serialized form

    @Transient val name: String = "",
    @Transient val type: String = "",

    @Transient val nextBasePrice: String? = null,
    @Transient val nextPeriodValue: Int? = null,
    @Transient val nextPeriodType: PeriodUnit? = null,

    @Transient val introBasePrice: String? = null,
    @Transient val introPeriodValue: Int? = null,
    @Transient val introPeriodType: PeriodUnit? = null,
    @Transient val commitmentPeriod: Int? = null,
)
