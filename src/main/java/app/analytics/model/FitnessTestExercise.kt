/*
 * Fitness test exercises mapped to Long codes, with UNDEFINED as 0.
 */
package app.analytics.model

enum class FitnessTestExercise(val value: Long) {
    UNDEFINED(0),
    SQUATS(1),
    PUSH_UPS(2),
    SPRINT(3);

    companion object
}
