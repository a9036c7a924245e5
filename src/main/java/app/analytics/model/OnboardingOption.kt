/*
 * Pairs every onboarding answer or button choice with a Long code from 0 to 89, assigned without
 * gaps in declaration order. Codes are unique only within this enum: DAYS_1 here is 27, while
 * DurationDays.DAYS_1 is 2, so a stored code needs its enum type to be read. There is no decoding
 * from code to entry, as the companion is empty.
 */
package app.analytics.model

enum class OnboardingOption(val code: Long) {

    UNDEFINED(0),

    CONTINUE(1),

    USER_NAME_ADD(2),

    SMALL_GYM(3),

    LARGE_GYM(4),

    GARAGE_GYM(5),

    HOME_GYM(6),

    MORNING(7),

    EVENING(8),

    AFTERNOON(9),

    FLEXIBLE(10),

    NO_EQUIPMENT(11),

    BARBELL(12),

    DUMBBELLS(13),

    KETTLEBELLS(14),

    PULLUP_BAR(15),

    POWER_BAND(16),

    LOOP_BAND(17),

    ROLLER(18),

    STABILITY_BALL(19),

    JUMP_ROPE(20),

    PLYO_BOX(21),

    WHEEL_ROLLOUT(22),

    QUICK(23),

    SHORT(24),

    AVERAGE(25),

    LONG(26),

    /**
     * DAYS_1 to DAYS_7 take codes 27 to 33, one apart, so DAYS_n has code 26 + n.
     */
    DAYS_1(27),

    DAYS_2(28),

    DAYS_3(29),

    DAYS_4(30),

    DAYS_5(31),

    DAYS_6(32),

    DAYS_7(33),

    YOGA_MAT(34),

    GAIN_MUSCLE(35),

    DECREASE_FAT(36),

    LOSE_LOT_WEIGHT(37),

    STAY_HEALTHY(38),

    GET_ACTIVE_AGAIN(39),

    SKINNY(40),

    REGULAR(41),

    MUSCLULAR(42),

    SLIGHTLY_EXTRA(43),

    EXTRA(44),

    NO_INJURIES(45),

    BACK(46),

    KNEES(47),

    SHOULDERS(48),

    NECK(49),

    ARMS(50),

    ELBOWS(51),

    LEGS(52),

    FEET(53),

    FULL_BODY(54),

    CORE(55),

    CHEST(56),

    BICEPS(57),

    GLUTES(58),

    BEGINNER(59),

    NOVICE(60),

    INTERMEDIATE(61),

    ADVANCED(62),

    ATHLETE(63),

    WAS_ACTIVE(64),
    /**
     * NONE (65) is an answer of its own, separate from UNDEFINED (0).
     */
    NONE(65),

    CARDIO(66),

    SPORTS(67),

    STRENGHT_TRAINING(68),

    FLEXIBILITY(69),

    MARTIAL_ARTS(70),

    MIXED_MODAL_TRAINING(71),

    RACES(72),

    GYM(73),

    HOME(74),

    MIX(75),

    OUTDOOR(76),

    YES(77),

    NO(78),

    CLOSE(79),

    GET_STARTED(80),

    HAVE_ACCOUNT(81),

    NEXT(82),

    TRY_NOW(83),

    COMMIT(84),

    SKIP(85),

    ALLOW_ALL(86),

    ALLOW_SOME(87),

    BENCH(88),

    CRUNCH_BENCH(89);

    companion object
}
