package app.analytics.model

/**
 * The muscle recovery state reported after an edit: FRESH when every muscle is at 90 or above,
 * RECOVERY otherwise. Code 0 is UNDEFINED, as in the other enums of this package.
 */
enum class RecoveryState(val id: Long) {
    UNDEFINED(0),
    FRESH(1),
    RECOVERY(2),
}
