/*
 * Translates workout-side values into the analytics model's enums, so workout data can be reported
 * with analytics categories. The object holds no state, and each function is a standalone lookup,
 * so calls need no order. Enum inputs are matched branch by branch, while free-text inputs are
 * matched as exact strings. Input that has no match, or is null, comes back as the target's
 * UNDEFINED value instead of throwing.
 */
package app.mapper

import app.analytics.model.EquipmentType
import app.analytics.model.IntensityLevel
import app.analytics.model.TrainingFocus
import app.analytics.model.WorkoutLocation
import app.analytics.model.WorkoutPhase
import app.analytics.model.WorkoutType
import app.workout.Environment
import app.workout.ExerciseType
import app.workout.Intensity
import app.workout.SetPart

object WorkoutEnumMapper {
    /**
     * The when has no else branch, so it must cover every source value; a value added to the
     * source type will not compile until it gets a branch here.
     */
    fun mapEnvironment(environment: Environment): WorkoutLocation =
        when (environment) {
            Environment.HOME -> WorkoutLocation.HOME
            Environment.GYM -> WorkoutLocation.GYM
        }

    /**
     * Exhaustive like mapEnvironment, but not one-to-one. Both OTHER and UNKNOWN become UNDEFINED,
     * and T_BAR_ROW shares TRAP_BAR, so the result cannot be mapped back to a single source value.
     * Target names do not always follow source names (CRUNCH_BENCH gives LOWER_BACK_B), so check
     * the target enum before adding a branch.
     */
    fun mapEquipment(equipment: ExerciseType): EquipmentType =
        when (equipment) {
            ExerciseType.OTHER -> EquipmentType.UNDEFINED
            ExerciseType.BARBELL -> EquipmentType.BAR_BELL
            ExerciseType.BENCH -> EquipmentType.BENCH
            ExerciseType.CHAIR -> EquipmentType.CHAIR
            ExerciseType.CHEST_PRESS -> EquipmentType.CHEST_PRESS
            ExerciseType.CROSSOVER_CABLE_MACHINE -> EquipmentType.CROSS_CAB_M
            ExerciseType.DUMBBELLS -> EquipmentType.DUMB_BELLS
            ExerciseType.KETTLEBELL -> EquipmentType.KETTLE_BELL
            ExerciseType.LAT_MACHINE -> EquipmentType.LAT_MACHINE
            ExerciseType.LEG_CURL -> EquipmentType.LEG_CURL_MAC
            ExerciseType.LEG_EXTENSION -> EquipmentType.LEG_EXTE
            ExerciseType.LEG_PRESS -> EquipmentType.LEG_PRESS
            ExerciseType.CRUNCH_BENCH -> EquipmentType.LOWER_BACK_B
            ExerciseType.PLYO_BOX -> EquipmentType.PLYO_BOX
            ExerciseType.PULL_UP -> EquipmentType.PULL_UPS
            ExerciseType.PULLEY_MACHINE -> EquipmentType.PULLEY_MACH
            ExerciseType.ROLLER -> EquipmentType.ROLLER
            ExerciseType.JUMP_ROPE -> EquipmentType.JUMP_ROPE
            ExerciseType.STABILITY_BALL -> EquipmentType.SWISS_BALL
            ExerciseType.WHEEL_ROLLOUT -> EquipmentType.WHEEL_ROLL
            ExerciseType.YOGA_MAT -> EquipmentType.YOGA_MAT
            ExerciseType.EZ_BAR -> EquipmentType.EZ_BAR
            ExerciseType.LANDMINE -> EquipmentType.LANDMINE
            ExerciseType.TRAP_BAR -> EquipmentType.TRAP_BAR
            ExerciseType.RACK -> EquipmentType.RACK
            ExerciseType.INCL_BENCH -> EquipmentType.INCL_BENCH
            ExerciseType.POWER_BAND -> EquipmentType.POWER_BAND
            ExerciseType.LOOP_BAND -> EquipmentType.LOOP_BAND
            ExerciseType.UNKNOWN -> EquipmentType.UNDEFINED
            ExerciseType.PLATE -> EquipmentType.PLATE
            ExerciseType.SMITH_MACHINE -> EquipmentType.SMITH_MACHINE
            ExerciseType.LEG_PRESS_45 -> EquipmentType.LEG_PRESS_45
            ExerciseType.BALL -> EquipmentType.BALL
            ExerciseType.FLY_MACHINE -> EquipmentType.FLY_MACHINE
            ExerciseType.SEATED_ROW_MACHINE -> EquipmentType.SEATED_ROW_MACHINE
            ExerciseType.SHOULDER_PRESS_MACHINE -> EquipmentType.SHOULDER_PRESS_MACHINE
            ExerciseType.SEATED_LEG_CURL -> EquipmentType.SEATED_LEG_CURL
            ExerciseType.HIP_ABDUCTION_MACHINE -> EquipmentType.HIP_ABDUCTION_MACHINE
            ExerciseType.HIP_ADDUCTION_MACHINE -> EquipmentType.HIP_ADDUCTION_MACHINE
            ExerciseType.DELT_MACHINE -> EquipmentType.DELT_MACHINE
            ExerciseType.BICEPS_MACHINE -> EquipmentType.BICEPS_MACHINE
            ExerciseType.T_BAR_ROW -> EquipmentType.TRAP_BAR
            ExerciseType.TRICEPS_DIP_MACHINE -> EquipmentType.TRICEPS_DIP_MACHINE
            ExerciseType.PREACHER_CURL_BENCH -> EquipmentType.PREACHER_CURL_BENCH
            ExerciseType.ABS_CRUNCH_MACHINE -> EquipmentType.ABS_CRUNCH_MACHINE
        }

    /**
     * The input is nullable, and the else branch covers both null and any level not listed, so
     * null gives UNDEFINED.
     */
    fun mapDifficulty(intensity: Intensity?): IntensityLevel =
        when (intensity) {
            Intensity.LOW -> IntensityLevel.LOW
            Intensity.MEDIUM -> IntensityLevel.MEDIUM
            Intensity.HIGH -> IntensityLevel.HIGH
            else -> IntensityLevel.UNDEFINED
        }

    /**
     * The isCalisthenics flag is checked before the string, so CALISTHENICS wins whatever the type
     * text is. Otherwise the match is exact and case-sensitive: "cardio" gives CARDIO, but
     * "Cardio", " cardio" or "" give UNDEFINED.
     */
    fun parseWorkoutType(type: String, isCalisthenics: Boolean): WorkoutType {
        if (isCalisthenics) return WorkoutType.CALISTHENICS

        return when (type) {
            "cardio" -> WorkoutType.CARDIO
            "recovery" -> WorkoutType.RECOVERY
            "short" -> WorkoutType.SHORT
            "regular" -> WorkoutType.REGULAR
            else -> WorkoutType.UNDEFINED
        }
    }

    /**
     * isSuperset only splits the MAIN_PART case, into SUPERSET or SET. For WARMUP, COOL_DOWN and
     * UNKNOWN the flag is ignored, so a warm-up inside a superset still gives WARM_UP.
     */
    fun mapSetType(type: SetPart, isSuperset: Boolean): WorkoutPhase =
        when (type) {
            SetPart.WARMUP -> WorkoutPhase.WARM_UP
            SetPart.MAIN_PART -> if (isSuperset) WorkoutPhase.SUPERSET else WorkoutPhase.SET
            SetPart.COOL_DOWN -> WorkoutPhase.COOL_DOWN
            SetPart.UNKNOWN -> WorkoutPhase.UNDEFINED
        }

    /**
     * Labels are matched exactly, lowercase and with a single space, so "upper body" gives
     * UPPER_BODY, while "Upper Body" or "upper-body" give UNDEFINED. "cardio" here yields a
     * TrainingFocus, apart from the WorkoutType that parseWorkoutType returns for the same text.
     */
    fun parseBodyPart(bodyParts: String): TrainingFocus {
        return when (bodyParts) {
            "full body" -> TrainingFocus.FULL_BODY
            "upper body" -> TrainingFocus.UPPER_BODY
            "cardio" -> TrainingFocus.CARDIO
            "core" -> TrainingFocus.CORE
            "lower body" -> TrainingFocus.LOWER_BODY
            else -> TrainingFocus.UNDEFINED
        }
    }
}
