/*
 * Groups exercise equipment types under fixed categories and reports which of a caller's chosen
 * equipment falls in each one. The single lookup table is read-only, so filterByEquipment builds a
 * new map on every call. That map keeps the table's category order and item order, since mapOf,
 * mapValues and filterValues all keep insertion order.
 */
package equipment.environment2

import app.workout.ExerciseType
import equipment.environment.EquipmentCategory

object EquipmentCategories {

    /**
     * Each category maps to its equipment in display order. A type that is not listed here never
     * appears in filterByEquipment's output, even when the caller passes it.
     */
    private val equipmentsByCategory: Map<EquipmentCategory, List<ExerciseType>> = mapOf(
        EquipmentCategory.FREE_WEIGHTS to listOf(
            ExerciseType.BARBELL,
            ExerciseType.DUMBBELLS,
            ExerciseType.KETTLEBELL,
            ExerciseType.EZ_BAR,
            ExerciseType.LANDMINE,
            ExerciseType.TRAP_BAR,
            ExerciseType.PLATE
        ),
        EquipmentCategory.CABLE_MACHINES to listOf(
            ExerciseType.CROSSOVER_CABLE_MACHINE,
            ExerciseType.LAT_MACHINE,
            ExerciseType.PULLEY_MACHINE,
        ),
        EquipmentCategory.WEIGHT_MACHINES to listOf(
            ExerciseType.CHEST_PRESS,
            ExerciseType.LEG_CURL,
            ExerciseType.LEG_EXTENSION,
            ExerciseType.LEG_PRESS,
            ExerciseType.SMITH_MACHINE,
            ExerciseType.LEG_PRESS_45,
            ExerciseType.FLY_MACHINE,
            ExerciseType.SEATED_ROW_MACHINE,
            ExerciseType.SHOULDER_PRESS_MACHINE,
            ExerciseType.SEATED_LEG_CURL,
            ExerciseType.HIP_ABDUCTION_MACHINE,
            ExerciseType.HIP_ADDUCTION_MACHINE,
            ExerciseType.DELT_MACHINE,
            ExerciseType.BICEPS_MACHINE,
            ExerciseType.TRICEPS_DIP_MACHINE,
            ExerciseType.ABS_CRUNCH_MACHINE,
            ExerciseType.T_BAR_ROW
        ),
        EquipmentCategory.BARS_AND_BENCHES to listOf(
            ExerciseType.BENCH,
            ExerciseType.CRUNCH_BENCH,
            ExerciseType.PULL_UP,
            ExerciseType.RACK,
            ExerciseType.INCL_BENCH,
            ExerciseType.PREACHER_CURL_BENCH,
        ),
        EquipmentCategory.BANDS to listOf(
            ExerciseType.LOOP_BAND,
            ExerciseType.POWER_BAND
        ),
        EquipmentCategory.OTHER to listOf(
            ExerciseType.PLYO_BOX,
            ExerciseType.ROLLER,
            ExerciseType.JUMP_ROPE,
            ExerciseType.STABILITY_BALL,
            ExerciseType.WHEEL_ROLLOUT,
            ExerciseType.YOGA_MAT,
            ExerciseType.BALL,
        )
    )

    // Keeps only the given equipments per category and drops categories left empty.
    fun filterByEquipment(equipments: List<ExerciseType>): Map<EquipmentCategory, List<ExerciseType>> {
        // Example: for [LOOP_BAND, BARBELL] the result is FREE_WEIGHTS to [BARBELL], then BANDS to
        // [LOOP_BAND], in table order rather than argument order. An empty argument gives an empty
        // map, and duplicates in the argument change nothing.
        return equipmentsByCategory
            .mapValues { (_, items) -> items.filter { equipments.contains(it) } }
            .filterValues { it.isNotEmpty() }
    }
}
