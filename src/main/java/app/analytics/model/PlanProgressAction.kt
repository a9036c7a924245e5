/*
 * Plan progress actions, each tied to a Long code, with UNDEFINED as 0.
 */
package app.analytics.model

enum class PlanProgressAction(val value: Long) {
    UNDEFINED(0),
    RESET_PLAN_PROGRESS_GOAL(1),
    RESET_PLAN_PROGRESS_WORKOUT_PLAN(2),
    REMOVE_EXERCISE(3);

    companion object
}
