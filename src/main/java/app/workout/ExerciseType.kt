/*
 * Maps equipment codes, stored as short strings, to enum values and falls back to UNKNOWN for any
 * code not listed.
 */
package app.workout

enum class ExerciseType(val value: String) {
    OTHER("other"),
    BARBELL("barbell"),
    BENCH("bench"),
    CHAIR("chair"),
    CHEST_PRESS("chestPress"),
    /**
     * The codes do not follow from the constant names: they mix camel case and abbreviations, so
     * each must be matched exactly as written, for example crossCabM.
     */
    CROSSOVER_CABLE_MACHINE("crossCabM"),
    DUMBBELLS("dumbbells"),
    KETTLEBELL("kettlebell"),
    LAT_MACHINE("latMachine"),
    LEG_CURL("legCurlMac"),
    LEG_EXTENSION("legExte"),
    LEG_PRESS("legPress"),
    CRUNCH_BENCH("lowerBackB"),
    PLYO_BOX("plyoBox"),
    PULL_UP("pullups"),
    PULLEY_MACHINE("pulleyMach"),
    ROLLER("roller"),
    JUMP_ROPE("jumpRope"),
    STABILITY_BALL("swissball"),
    WHEEL_ROLLOUT("wheelroll"),
    YOGA_MAT("yogaMat"),
    EZ_BAR("ezBar"),
    LANDMINE("landmine"),
    TRAP_BAR("trapBar"),
    RACK("rack"),
    INCL_BENCH("inclBench"), // Inclined bench
    POWER_BAND("powerBand"),
    LOOP_BAND("loopBand"),
    PLATE("plate"),
    SMITH_MACHINE("smithMach"),
    LEG_PRESS_45("legPress45"),
    BALL("ball"),
    FLY_MACHINE("flyMach"),
    SEATED_ROW_MACHINE("seatRow"),
    SHOULDER_PRESS_MACHINE("shouldPres"),
    SEATED_LEG_CURL("seatLegC"),
    HIP_ABDUCTION_MACHINE("hipAbdMach"),
    HIP_ADDUCTION_MACHINE("hipAddMach"),
    DELT_MACHINE("deltMach"),
    BICEPS_MACHINE("bicepsMach"),
    T_BAR_ROW("tBarRow"),
    TRICEPS_DIP_MACHINE("triDipMach"),
    PREACHER_CURL_BENCH("prCrlBench"),
    ABS_CRUNCH_MACHINE("abCrunMach"),

    /**
     * This is not a piece of equipment. It is the fallback fromValue returns for unrecognised
     * codes, and it is distinct from OTHER.
     */
    UNKNOWN("unknown");

    companion object {

        /**
         * Matching is exact and case-sensitive, so "Barbell" yields UNKNOWN, not BARBELL.
         */
        fun fromValue(id: String): ExerciseType {
            return entries.firstOrNull { it.value == id } ?: UNKNOWN
        }
    }
}
