/*
 * Works out which equipment categories to offer for an environment. It loads the available
 * templates and groups them under each equipment type they use. It keeps every type that has at
 * least one template, except UNKNOWN, and passes those to EquipmentCategories to sort into
 * categories. It then orders the resulting categories by a fixed display list.
 */
package app.exercise.templates

import app.workout.Environment
import app.workout.ExerciseTemplate
import app.workout.ExerciseType
import equipment.environment.EquipmentCategory as EquipmentKind
import equipment.environment2.EquipmentCategories
import java.util.ArrayList
import java.util.Comparator
import java.util.EnumMap

class TemplatesByEquipmentGrouper(
    private val filterTemplatesByEnvironmentUseCase: AvailableTemplatesUseCase
) {

    private suspend fun groupByEquipment(
        environment: Environment,
        recommendation: MergeStrategy
    ): EnumMap<ExerciseType, ArrayList<ExerciseTemplate>> {
        val templates = filterTemplatesByEnvironmentUseCase.loadAvailable(environment, recommendation)

        // EnumMap iterates its keys in enum order. A template that uses two equipment types is
        // added to both lists, and one with no equipment is added to none.
        val grouped = EnumMap<ExerciseType, ArrayList<ExerciseTemplate>>(ExerciseType::class.java)
        for (template in templates) {
            for (equipmentItem in template.equipment) {
                val list = grouped[equipmentItem] ?: ArrayList()
                list.add(template)
                grouped[equipmentItem] = list
            }
        }
        return grouped
    }

    suspend fun sortedTemplatesByEquipment(environment: Environment, recommendation: MergeStrategy): List<Pair<EquipmentKind, List<ExerciseType>>> {
        val grouped = groupByEquipment(environment, recommendation)

        // Filtering ExerciseType.entries keeps the enum's declaration order and skips any type
        // that no template uses.
        val sortedList = ExerciseType.entries.filter { equipment ->
            equipment != ExerciseType.UNKNOWN && grouped.containsKey(equipment)
        }
        val categorized = EquipmentCategories.filterByEquipment(sortedList)
        return categorized.entries
            .map { it.key to it.value }
            .sortedWith(EquipmentOrderComparator())
    }

    // Display order of the equipment categories.
    private val allowedEquipment = listOf(
        EquipmentKind.FREE_WEIGHTS,
        EquipmentKind.CABLE_MACHINES,
        EquipmentKind.BARS_AND_BENCHES,
        EquipmentKind.BANDS,
        EquipmentKind.WEIGHT_MACHINES,
        EquipmentKind.OTHER
    )
    
    /**
     * Categories are ranked by their position in allowedEquipment. For example, BANDS (index 3)
     * sorts before OTHER (index 5). Any category missing from the list gets index -1 from indexOf
     * and so sorts before FREE_WEIGHTS.
     */
    private inner class EquipmentOrderComparator : Comparator<Pair<EquipmentKind, List<ExerciseType>>> {
        override fun compare(
            equipment1: Pair<EquipmentKind, List<ExerciseType>>,
            equipment2: Pair<EquipmentKind, List<ExerciseType>>
        ): Int = compareValues(allowedEquipment.indexOf(equipment1.first), allowedEquipment.indexOf(equipment2.first))
    }
}
