/*
 * Links each body-area focus to its string form.
 */
package app.workout

enum class WorkoutFocus(val value: String) {
    UPPER_BODY_PUSH("upperBodyPush"),
    UPPER_BODY_PULL("upperBodyPull"),
    CORE("core"),
    LOWER_BODY("lowerBody"),
    UPPER_BODY("upperBody"),
    CARDIO("cardio"),
    FULL_BODY("fullBody");

    companion object {
        /**
         * Returns null for a null or unmatched string; matching is exact and case-sensitive, so
         * "Core" gives null.
         */
        fun fromValue(value: String?): WorkoutFocus? =
            entries.firstOrNull { it.value == value }
    }
}
