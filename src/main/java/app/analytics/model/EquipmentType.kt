/*
 * Pairs each equipment kind with a Long code and turns a stored code back into its constant. The
 * code property gives a constant's number, and fromCode reverses it. The two stay in step only
 * while the when branches match the constructor arguments. Adding or renumbering a constant
 * therefore means editing both places.
 */
package app.analytics.model

/**
 * Here the codes equal the declaration order from 0 to 44, but the lookup uses explicit branches,
 * not ordinal or entries.
 */
enum class EquipmentType(val code: Long) {
    UNDEFINED(0),
    YOGA_MAT(1),
    DUMB_BELLS(2),
    BAR_BELL(3),
    BENCH(4),
    CHAIR(5),
    INCL_BENCH(6),
    KETTLE_BELL(7),
    POWER_BAND(8),
    LANDMINE(9),
    PULL_UPS(10),
    LEG_PRESS(11),
    LAT_MACHINE(12),
    LOOP_BAND(13),
    CROSS_CAB_M(14),
    SWISS_BALL(15),
    LOWER_BACK_B(16),
    TRAP_BAR(17),
    PULLEY_MACH(18),
    LEG_EXTE(19),
    CHEST_PRESS(20),
    EZ_BAR(21),
    JUMP_ROPE(22),
    PLYO_BOX(23),
    LEG_CURL_MAC(24),
    ROLLER(25),
    WHEEL_ROLL(26),
    RACK(27),
    PLATE(28),
    SMITH_MACHINE(29),
    LEG_PRESS_45(30),
    BALL(31),
    FLY_MACHINE(32),
    SEATED_ROW_MACHINE(33),
    SHOULDER_PRESS_MACHINE(34),
    SEATED_LEG_CURL(35),
    HIP_ABDUCTION_MACHINE(36),
    HIP_ADDUCTION_MACHINE(37),
    DELT_MACHINE(38),
    BICEPS_MACHINE(39),
    CALF_RAISE_MACHINE(40),
    TBAR_ROW(41),
    TRICEPS_DIP_MACHINE(42),
    PREACHER_CURL_BENCH(43),
    ABS_CRUNCH_MACHINE(44),
    ;

    companion object {
        /**
         * Any code not listed, such as a negative number or 45 and above, falls to UNDEFINED, so
         * the call never throws. For example, fromCode(29) gives SMITH_MACHINE and fromCode(99)
         * gives UNDEFINED, the same result as code 0.
         */
        fun fromCode(code: Long): EquipmentType = when (code) {
            0L -> UNDEFINED
            1L -> YOGA_MAT
            2L -> DUMB_BELLS
            3L -> BAR_BELL
            4L -> BENCH
            5L -> CHAIR
            6L -> INCL_BENCH
            7L -> KETTLE_BELL
            8L -> POWER_BAND
            9L -> LANDMINE
            10L -> PULL_UPS
            11L -> LEG_PRESS
            12L -> LAT_MACHINE
            13L -> LOOP_BAND
            14L -> CROSS_CAB_M
            15L -> SWISS_BALL
            16L -> LOWER_BACK_B
            17L -> TRAP_BAR
            18L -> PULLEY_MACH
            19L -> LEG_EXTE
            20L -> CHEST_PRESS
            21L -> EZ_BAR
            22L -> JUMP_ROPE
            23L -> PLYO_BOX
            24L -> LEG_CURL_MAC
            25L -> ROLLER
            26L -> WHEEL_ROLL
            27L -> RACK
            28L -> PLATE
            29L -> SMITH_MACHINE
            30L -> LEG_PRESS_45
            31L -> BALL
            32L -> FLY_MACHINE
            33L -> SEATED_ROW_MACHINE
            34L -> SHOULDER_PRESS_MACHINE
            35L -> SEATED_LEG_CURL
            36L -> HIP_ABDUCTION_MACHINE
            37L -> HIP_ADDUCTION_MACHINE
            38L -> DELT_MACHINE
            39L -> BICEPS_MACHINE
            40L -> CALF_RAISE_MACHINE
            41L -> TBAR_ROW
            42L -> TRICEPS_DIP_MACHINE
            43L -> PREACHER_CURL_BENCH
            44L -> ABS_CRUNCH_MACHINE
            else -> UNDEFINED
        }
    }
}
