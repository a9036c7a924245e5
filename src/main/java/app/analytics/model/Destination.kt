/*
 * Pairs each screen or flow destination with a Long code and decodes a code back to its entry.
 * Codes run 0 to 43 without gaps and follow declaration order, so each entry's code equals its
 * ordinal, though fromCode does not depend on that. Encoding reads the code property; decoding
 * goes through fromCode, whose branch list must be kept in step by hand with the codes declared on
 * the entries.
 */
package app.analytics.model

enum class Destination(val code: Long) {
    UNDEFINED(0),
    PROGRAM_TAB(1),
    BUILDER(2),
    SETTINGS(3),
    ONBOARDING(4),
    SIGN_IN(5),
    SIGN_UP(6),
    WORKOUT_DETAILS(7),
    AFTER_WORKOUT(8),
    ANALYTICS_TAB(9),
    UPLOAD_PHOTO(10),
    SCAN_REVIEW(11),
    PHOTO_PREVIEW(12),
    HOW_TO_SCAN(13),
    BODY_SCAN(14),
    PLAN_FULL_CALENDAR(15),
    PLAN_SETTINGS(16),
    ACTIVITY_STREAK_LOSE_ACTIVITY(17),
    PUSH_NOTIFICATION(18),
    WORKOUT_PREVIEW(19),
    BEFORE_NEXT_BLOCK(20),
    EXERCISE_DETAILS_PREVIEW(21),
    EXERCISE_IN_PROGRESS(22),
    SET_REST(23),
    WARM_UP_IN_PROGRESS(24),
    SUPERSET_PREVIEW(25),
    SUPERSET_REST(26),
    COOLDOWN_IN_PROGRESS(27),
    WORKOUT_IN_PROGRESS_PREVIEW(28),
    /**
     * COOLDOWN_IN_PROGRESS (27) and this entry are separate constants with separate codes, and
     * fromCode decodes each one to itself.
     */
    COOL_DOWN_IN_PROGRESS(29),
    FITNESS_TEST_BANNER(30),
    FITNESS_TEST_RESULTS(31),
    FITNESS_TEST_NEW_ATTEMPT(32),
    FITNESS_TEST_USER_ADJUSTMENT(33),
    FITNESS_TEST_GUIDE(34),
    FITNESS_TEST_SQUATS(35),
    FITNESS_TEST_PUSH_UPS(36),
    FITNESS_TEST_SPRINT(37),
    FITNESS_TEST(38),
    FITNESS_TEST_ANGLE_ADJUSTMENT(39),
    SET_COMPLETE(40),
    HOME(41),
    CUSTOM(42),
    SCHEDULE(43);



    companion object {

        /**
         * Reverses the code property through an explicit when list rather than a search over the
         * entries, so an entry added without a matching branch decodes to UNDEFINED. Any code
         * outside 0..43 also yields UNDEFINED: fromCode(43) gives SCHEDULE, while fromCode(44) or
         * fromCode(-1) give UNDEFINED.
         */
        fun fromCode(code: Long): Destination {
            return when (code) {
                0L -> UNDEFINED
                1L -> PROGRAM_TAB
                2L -> BUILDER
                3L -> SETTINGS
                4L -> ONBOARDING
                5L -> SIGN_IN
                6L -> SIGN_UP
                7L -> WORKOUT_DETAILS
                8L -> AFTER_WORKOUT
                9L -> ANALYTICS_TAB
                10L -> UPLOAD_PHOTO
                11L -> SCAN_REVIEW
                12L -> PHOTO_PREVIEW
                13L -> HOW_TO_SCAN
                14L -> BODY_SCAN
                15L -> PLAN_FULL_CALENDAR
                16L -> PLAN_SETTINGS
                17L -> ACTIVITY_STREAK_LOSE_ACTIVITY
                18L -> PUSH_NOTIFICATION
                19L -> WORKOUT_PREVIEW
                20L -> BEFORE_NEXT_BLOCK
                21L -> EXERCISE_DETAILS_PREVIEW
                22L -> EXERCISE_IN_PROGRESS
                23L -> SET_REST
                24L -> WARM_UP_IN_PROGRESS
                25L -> SUPERSET_PREVIEW
                26L -> SUPERSET_REST
                27L -> COOLDOWN_IN_PROGRESS
                28L -> WORKOUT_IN_PROGRESS_PREVIEW
                29L -> COOL_DOWN_IN_PROGRESS
                30L -> FITNESS_TEST_BANNER
                31L -> FITNESS_TEST_RESULTS
                32L -> FITNESS_TEST_NEW_ATTEMPT
                33L -> FITNESS_TEST_USER_ADJUSTMENT
                34L -> FITNESS_TEST_GUIDE
                35L -> FITNESS_TEST_SQUATS
                36L -> FITNESS_TEST_PUSH_UPS
                37L -> FITNESS_TEST_SPRINT
                38L -> FITNESS_TEST
                39L -> FITNESS_TEST_ANGLE_ADJUSTMENT
                40L -> SET_COMPLETE
                41L -> HOME
                42L -> CUSTOM
                43L -> SCHEDULE
                else -> UNDEFINED
            }
        }
    }

}
