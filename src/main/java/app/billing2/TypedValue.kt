package app.billing2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Value tagged with its type; only string values are defined.
 */
@Serializable
sealed class TypedValue(private val rawValue: String) {
    /**
     * Nullable here, but StringValue narrows it to a non-null String.
     */
    abstract val value: String?

    @Serializable
    @SerialName("STR")
    data class StringValue(override val value: String) : TypedValue(value)
}
