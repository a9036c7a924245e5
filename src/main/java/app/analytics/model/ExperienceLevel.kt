/*
 * Experience levels with Long codes, where ADVANCED is 1 and BEGINNER is 3.
 */
package app.analytics.model

enum class ExperienceLevel(val code: Long) {
    UNDEFINED(0),
    ADVANCED(1),
    INTERMEDIATE(2),
    BEGINNER(3),
    ;

    companion object
}
