/*
 * Maps status strings to entries. fromValue compares exactly, so "Trial" or any unknown string
 * gives UNDEFINED.
 */
package billing

enum class SubscriptionStatus(val value: String) {
    ACTIVE_TRIAL("trial"),
    ACTIVE_NORMAL("normal"),
    INACTIVE("inactive"),
    UNDEFINED("undefined");

    companion object {
        fun fromValue(value: String): SubscriptionStatus {
            return entries.firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
