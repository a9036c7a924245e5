/*
 * Age brackets, each paired with a fixed Long code starting at 0.
 */
package app.analytics.model

enum class AgeGroup(val value: Long) {
    UNDEFINED(0),
    AGE_UNDER_18(1),
    AGE_18_25(2),
    AGE_26_35(3),
    AGE_36_45(4),
    AGE_45_PLUS(5);

    companion object
}
