/*
 * Muscle groups paired with Long codes, with fromCode turning a stored code back into its
 * constant.
 */
package app.analytics.model

enum class MuscleGroup(val code: Long) {
    UNDEFINED(0),
    BACK(1),
    CORE(2),
    CHEST(3),
    LEGS(4),
    SHOULDERS(5),
    GLUTES(6),
    HAMSTRINGS(7),
    QUADS(8),
    OBLIQUES(9),
    ABS(10),
    BICEPS(11),
    DELTOIDS(12),
    TRICEPS(13),
    LOWER_BACK(14),
    ;

    companion object {
        /**
         * Unlisted codes such as 15 or -1 map to UNDEFINED, the same result as code 0, so callers
         * cannot tell them apart.
         */
        fun fromCode(code: Long): MuscleGroup = when (code) {
            0L -> UNDEFINED
            1L -> BACK
            2L -> CORE
            3L -> CHEST
            4L -> LEGS
            5L -> SHOULDERS
            6L -> GLUTES
            7L -> HAMSTRINGS
            8L -> QUADS
            9L -> OBLIQUES
            10L -> ABS
            11L -> BICEPS
            12L -> DELTOIDS
            13L -> TRICEPS
            14L -> LOWER_BACK
            else -> UNDEFINED
        }
    }
}
