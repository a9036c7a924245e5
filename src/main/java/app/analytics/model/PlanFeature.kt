/*
 * Pairs plan features with Long codes; only WEEKLY_PLAN_DURATION (1) exists beyond UNDEFINED.
 */
package app.analytics.model

enum class PlanFeature(
    val code: Long
) {
    UNDEFINED(0),
    WEEKLY_PLAN_DURATION(1);

    companion object
}
