package app.analytics.model

/**
 * Where a paywall was shown from, as the paywall events report it: by name in their properties,
 * by code in their payload.
 */
enum class Placement(val code: Long) {
    PROGRAM_TAB(0),
    ONBOARDING(1),
    ANALYTICS_TAB(2),
    WORKOUT_BLOCKER(3),
    BODY_COMPOSITION_RESULTS(4),
}
