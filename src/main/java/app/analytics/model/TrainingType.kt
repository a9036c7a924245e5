/*
 * Training styles, strength or calisthenics, each with a Long code.
 */
package app.analytics.model

enum class TrainingType(val value: Long) {
    UNDEFINED(0),
    STRENGTH(1),
    CALISTHENICS(2);

    companion object
}
