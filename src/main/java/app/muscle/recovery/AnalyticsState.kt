/*
 * Immutable state that holds one AnalyticsPremium value.
 */
package app.muscle.recovery

data class AnalyticsState(
    val premium: AnalyticsPremium,
)
