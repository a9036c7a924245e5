/*
 * Button identifiers mapped to Long codes 0 through 82, loosely grouped by screen through the
 * inline comments. Codes rise by one in declaration order with no gaps, so each code names exactly
 * one entry.
 */
package app.analytics.model

enum class ButtonAction(val code: Long) {
    UNDEFINED(0),
    UNSUBSCRIBE(1),
    OPEN_EMAIL(2),
    STARS_RATING(3),
    SEND_FEEDBACK(4),
    BACK(5),
    TERMS(6),
    PRIVACY_POLICY(7),
    PASSWOORD_FORGOT(8),

    // Auth
    PASSWORD_FORGOT(9),
    CLOSE(10),
    SIGN_UP(11),
    SIGN_IN(12),
    NEXT(13),
    SIGN_OUT(14),
    DELETE_ACCOUNT(15),
    PASSWORD_RESET(16),

    LATER(17),
    CONTINUE(18),

    // Body Scan
    SCAN_BODY(19),
    UPLOAD_PHOTO(20),
    ENABLE_CAMERA_ACCESS(21),
    START(22),
    REDO_SCAN(23),
    TRY_AGAIN(24),
    PURCHASE(25),
    NOT_NOW(26),
    RELOAD_PHOTO(27),
    RELOAD_SIDE(28),
    /**
     * BODY_COMPOSITION_RESULTS is 29 here but 2 in BannerType, so a stored code means something
     * only together with its enum type.
     */
    BODY_COMPOSITION_RESULTS(29),
    BODY_COMPOSITION_UNLOCK_RESULTS(30),
    GET_REPORT(31),
    SAVE_RESULTS(32),

    AGREE(33),
    TRY_NOW(34),
    SEE_SAMPLE_REPORT(35),
    PERSONALISE_WEIGHT(36),
    SKIP(37),

    // Day Plan
    PLAN_MORE_OPTIONS(38),
    RETRY_WOD(39),
    PLAN_DETAILS(40),
    FULL_PLAN_CALENDAR(41),
    PLAN_SETTINGS(42),

    /**
     * CANCEL is 43 here but 1 in ResponseAction. The two enums share names but not codes.
     */
    CANCEL(43),
    SETTINGS(44),

    WORKOUT_FREQUENCY(45),
    PLAN_DATE(46),

    // NewYearGoal
    NEW_YEAR_HABIT_PROGRESS(47),

    ANALYTICS_TAB(48),
    SUBSCRIPTION_ICON(49),

    MUSLE_RECOVERY_CARD(50),

    EDIT(51),

    SAVE(52),

    UNLOCK_PREMIUM(53),

    STREAKS_BADGE(54),

    STREAKS_CARD(55),

    DAY_OF_WEEK(56),

    SHARE(57),

    CONNECT_HEALTH(58),

    DAY_IN_CHART(59),

    INFO(60),
    SET_UP(61),

    RETRY(62),
    EXERCISES_LIST_PREVIEW(63),

    // Exercise Selector analytics events
    TEXT_SEARCH(64),
    EXERCISE_SELECT(65),
    ALL_EXERCISES(66),
    BY_MUSCLE_GROUP(67),
    BY_EQUIPMENT(68),
    /**
     * BY_MUSCLE_GROUPS (69) is an entry separate from BY_MUSCLE_GROUP (68), and each keeps its own
     * code.
     */
    BY_MUSCLE_GROUPS(69),

    // Fitness Test
    LEAVE(70),
    STAY(71),
    MUTE(72),
    UNMUTE(73),
    FITNESS_TEST(74),
    FITNESS_TEST_RESULTS(75),

    GOT_IT(76),

    ON(77),
    OFF(78),

    ADD_EXERCISE(79),
    /**
     * MORE_OPTIONS is 80 here and 17 in BannerType.
     */
    MORE_OPTIONS(80),
    POSTPONE_EXERCISE(81),
    /**
     * REMOVE_EXERCISE holds the highest code, 82, so an appended entry would take 83 to keep the
     * codes gapless.
     */
    REMOVE_EXERCISE(82);

    companion object
}
