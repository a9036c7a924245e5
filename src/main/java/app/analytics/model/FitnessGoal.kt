/*
 * Fitness goals paired with Long codes running from 0 to 4.
 */
package app.analytics.model

enum class FitnessGoal(val code: Long) {
    UNDEFINED(0),
    GAIN_MUSCLE(1),
    GET_IN_SHAPE(2),
    LOSE_WEIGHT(3),
    BE_HEALTHY(4),
    ;

    companion object
}
