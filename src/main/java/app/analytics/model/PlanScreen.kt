/*
 * Plan screens mapped to Long codes; only the full calendar is defined.
 */
package app.analytics.model

enum class PlanScreen(val value: Long) {
    UNDEFINED(0),
    PLAN_FULL_CALENDAR(1);

    companion object
}
