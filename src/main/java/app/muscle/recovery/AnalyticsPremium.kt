package app.muscle.recovery

/**
 * Whether the analytics tab shows premium as owned, offers it, or does not know yet (billing has
 * not answered).
 */
enum class AnalyticsPremium {
    AVAILABLE,
    NOT_AVAILABLE,
    UNKNOWN,
}
