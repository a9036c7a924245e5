/*
 * Pairs gender values with Long codes and decodes them back.
 */
package app.analytics.model

enum class Gender(val code: Long) {
    UNDEFINED(0),
    FEMALE(1),
    MALE(2);

    companion object {
        /**
         * Any code other than 1 or 2 decodes to UNDEFINED, for example fromCode(3).
         */
        fun fromCode(code: Long): Gender {
            return when (code) {
                0L -> UNDEFINED
                1L -> FEMALE
                2L -> MALE
                else -> UNDEFINED
            }
        }
    }
}
