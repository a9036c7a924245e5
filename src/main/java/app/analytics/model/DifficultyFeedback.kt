/*
 * Difficulty feedback values paired with Long codes, with UNDEFINED as zero.
 */
package app.analytics.model

enum class DifficultyFeedback(val code: Long) {
    UNDEFINED(0),
    TOO_EASY(1),
    PERFECT(2),
    TOO_HARD(3),
    ;

    companion object
}
