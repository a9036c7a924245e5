/*
 * Training focus areas, from full body to cardio, each with a Long code.
 */
package app.analytics.model

enum class TrainingFocus(val value: Long) {
    UNDEFINED(0),
    FULL_BODY(1),
    UPPER_BODY(2),
    LOWER_BODY(3),
    CORE(4),
    CARDIO(5);

    companion object
}
