/*
 * Turns equipment selections into analytics events. Each public method builds one event and hands
 * it to the injected EventDispatcher. The two list-based methods convert every raw equipment code
 * through mapEquipment, keep the home and gym lists separate, and tag the event with the settings
 * destination. The class holds no state of its own, so its methods may be called in any order.
 */
package equipment

import analytics.core.EventDispatcher
import app.analytics.events.ChangeEquipmentShowEvent
import app.analytics.events.EquipmentTap
import app.analytics.events.EquipmentUpdateEvent
import app.analytics.model.Destination
import app.analytics.model.EquipmentType
import app.workout.ExerciseType

class EquipmentTracker(
    private val analytics: EventDispatcher
) {
    /**
     * Dispatches a ChangeEquipmentShowEvent that carries no equipment data.
     */
    fun trackBack() {
        analytics.dispatch(ChangeEquipmentShowEvent())
    }

    /**
     * Reports the lists as an EquipmentTap event. Both lists are mapped element by element, so
     * order and duplicates carry over, and an empty list gives an empty list in the event.
     */
    fun trackEquipmentChanged(
        gymEquipment: List<String>,
        homeEquipment: List<String>,
    ) {
        analytics.dispatch(
            EquipmentTap(
                gymEquipment = gymEquipment.map { mapEquipment(it) },
                homeEquipment = homeEquipment.map { mapEquipment(it) },
                source = Destination.SETTINGS
            )
        )
    }

    /**
     * Uses the same mapping as trackEquipmentChanged, but sends the result as an
     * EquipmentUpdateEvent instead of an EquipmentTap.
     */
    fun trackEquipmentSelected(
        gymEquipment: List<String>,
        homeEquipment: List<String>,
    ) {
        analytics.dispatch(
            EquipmentUpdateEvent(
                gymEquipment = gymEquipment.map { mapEquipment(it) },
                homeEquipment = homeEquipment.map { mapEquipment(it) },
                source = Destination.SETTINGS
            )
        )
    }

    /**
     * Converts a stored code to its analytics type in two steps: ExerciseType.fromValue parses the
     * string, then the when picks the matching EquipmentType. The when is an expression over an
     * enum with no else branch, so it must cover every ExerciseType constant. Adding a constant
     * there will not compile until a branch is added here.
     */
    @Suppress("CyclomaticComplexity")
    private fun mapEquipment(code: String): EquipmentType = when (ExerciseType.fromValue(code)) {
        // OTHER and UNKNOWN both collapse to UNDEFINED, so analytics cannot tell them apart.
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
}
