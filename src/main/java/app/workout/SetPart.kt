/*
 * Classifies a set's workout phase from its stored string and defaults unknown strings to UNKNOWN.
 */
package app.workout

enum class SetPart(val value: String) {
    WARMUP("warmup"),
    MAIN_PART("main_part"),
    COOL_DOWN("cooldown"),

    UNKNOWN("unknown");

    companion object {
        fun fromValue(value: String): SetPart {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }

    /**
     * UNKNOWN counts as main part, and the two checks are exact opposites.
     */
    fun isMainPart(): Boolean = this != WARMUP && this != COOL_DOWN

    fun isWarmupOrCooldown(): Boolean = this == WARMUP || this == COOL_DOWN
}
