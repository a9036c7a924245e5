/*
 * Exercise list modes paired with Long codes, with UNDEFINED as zero.
 */
package app.analytics.model

enum class ExerciseListMode(val code: Long) {
    UNDEFINED(0),
    RECOMMENDED_EXERCISES(1),
    ALL_EXERCISES(2),
    BY_MUSCLE_GROUPS(3),
    BY_EQUIPMENT(4),
    TEXT_SEARCH(5),
    ;

    companion object
}
