/*
 * Orders candidate exercise templates against an original template. arrangeTemplates first sorts
 * each candidate into exactly one bucket: same equipment, machine, free weight or body weight. It
 * then gives each bucket a quota based on the original's equipment kind. interleaveGroups drains
 * those quotas in place, so the output never holds more templates than the quotas add up to, and
 * any candidates beyond that are dropped.
 */
package app.workout4

import app.workout.ExerciseTemplate
import app.workout.ExerciseType
import kotlin.math.min

class WorkoutTemplateGrouper() {
    /**
     * Buckets are filled once by groupTemplates, then emptied in place by padGroup and takeFirst.
     */
    private data class ExerciseGroup(
        val sameEquipment: MutableList<ExerciseTemplate> = mutableListOf(),
        val freeWeight: MutableList<ExerciseTemplate> = mutableListOf(),
        val bodyWeight: MutableList<ExerciseTemplate> = mutableListOf(),
        val machine: MutableList<ExerciseTemplate> = mutableListOf(),
    )

    private val machineEquipment = listOf(
        ExerciseType.CROSSOVER_CABLE_MACHINE,
        ExerciseType.LAT_MACHINE,
        ExerciseType.PULLEY_MACHINE,
        ExerciseType.CHEST_PRESS,
        ExerciseType.LEG_CURL,
        ExerciseType.LEG_EXTENSION,
        ExerciseType.LEG_PRESS,
    )

    private val freeWeightEquipment = listOf(
        ExerciseType.BARBELL,
        ExerciseType.DUMBBELLS,
        ExerciseType.KETTLEBELL,
        ExerciseType.EZ_BAR,
        ExerciseType.LANDMINE,
        ExerciseType.TRAP_BAR,
    )

    private fun hasFreeWeightEquipment(template: ExerciseTemplate) = template.equipment.any { it in freeWeightEquipment }
    private fun hasMachineEquipment(template: ExerciseTemplate) = template.equipment.any { it in machineEquipment }

    /**
     * Returns true when template holds all of other's equipment. A candidate with no equipment
     * never counts, so it falls through to body weight.
     */
    private fun isEquipmentSubset(template: ExerciseTemplate, other: ExerciseTemplate) =
        if (other.equipment.isEmpty()) false else template.equipment.containsAll(other.equipment)

    private fun groupTemplates(
        originalTemplate: ExerciseTemplate,
        filteredTemplates: List<ExerciseTemplate>
    ): ExerciseGroup {
        val group = ExerciseGroup()

        for (template in filteredTemplates) {
            // Branch order matters: a template that shares the original's equipment goes to
            // sameEquipment even if it is a machine, and one with both machine and free-weight
            // gear counts as machine.
            when {
                isEquipmentSubset(originalTemplate, template) -> group.sameEquipment.add(template) // Same equipment
                hasMachineEquipment(template) -> group.machine.add(template)// Machine equipment
                hasFreeWeightEquipment(template) -> group.freeWeight.add(template) // Free weight equipment
                else -> group.bodyWeight.add(template) // Body weight
            }
        }

        return group
    }

    /**
     * Removes and returns up to count items from the front of list, so later calls on that list
     * see only the rest. A count of zero or an empty list gives an empty result.
     */
    private fun takeFirst(list: MutableList<ExerciseTemplate>, count: Int): MutableList<ExerciseTemplate> {
        val result = mutableListOf<ExerciseTemplate>()
        repeat(min(count, list.size)) {
            result.add(list.removeAt(0))
        }
        return result
    }

    // Takes the expected count from each group in turn, carrying unfilled slots over to the next group,
    // then fills any slots still left from the earliest groups.
    private fun interleaveGroups(
        groups: List<Pair<MutableList<ExerciseTemplate>, Int>>
    ): List<ExerciseTemplate> {
        val result = mutableListOf<MutableList<ExerciseTemplate>>()

        var leftover = 0
        groups.forEach { (list, expectedCount) ->
            val total = leftover + expectedCount
            val taken = takeFirst(list, total)
            result.add(taken)
            // Shortfalls carry over to the next group. With quotas 2,2,3,1 and group sizes
            // 1,4,1,3, the takes are 1,3,1,3 and leftover ends at 0.
            leftover = total - taken.size
        }

        // Slots still open after the last group are filled from what remains in the earliest
        // groups, appended to that group's block so group order holds.
        for (i in groups.indices) {
            if (leftover == 0) break

            val list = groups[i].first

            val additional = takeFirst(list, leftover)
            result[i].addAll(additional)
            leftover -= additional.size
        }

        return result.flatten()
    }

    private fun padGroup(
        source: MutableList<ExerciseTemplate>,
        target: MutableList<ExerciseTemplate>,
        desiredSize: Int
    ) {
        if (target.size < desiredSize) {
            val needed = desiredSize - target.size
            val moved = takeFirst(source, needed)
            // Moved items go to the front of target, so target's quota takes them first.
            target.addAll(0, moved)
        }
    }

    fun arrangeTemplates(
        originalTemplate: ExerciseTemplate,
        filteredTemplates: List<ExerciseTemplate>
    ): List<ExerciseTemplate> {
        val group = groupTemplates(originalTemplate, filteredTemplates)

        return if (hasMachineEquipment(originalTemplate)) {
            // If fewer than two machine templates exist, the machine block borrows same-equipment
            // templates to fill its quota of two.
            padGroup(group.sameEquipment, group.machine, desiredSize = 2)
            interleaveGroups(listOf(
                group.sameEquipment to 2,
                group.machine to 2,
                group.freeWeight to 3,
                group.bodyWeight to 1
            ))
        } else if (hasFreeWeightEquipment(originalTemplate)) {
            padGroup(group.sameEquipment, group.freeWeight, desiredSize = 3)
            interleaveGroups(listOf(
                group.sameEquipment to 2,
                group.freeWeight to 3,
                group.machine to 2,
                group.bodyWeight to 1
            ))
        } else {
            // For a body-weight original, same-equipment templates go ahead of the other
            // body-weight ones and share their quota of five.
            group.bodyWeight.addAll(0, group.sameEquipment)
            interleaveGroups(listOf(
                group.bodyWeight to 5,
                group.freeWeight to 2,
                group.machine to 1
            ))
        }
    }
}
