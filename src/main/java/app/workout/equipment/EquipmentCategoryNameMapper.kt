/*
 * Turns an equipment category into display text for a section heading, looking up a localized
 * string through the resource provider for every category except EMPTY.
 */
package app.workout.equipment

import app.measurement.ResourceProvider
import equipment.environment.EquipmentCategory
import equipment.res.EquipmentLabels

class EquipmentCategoryNameMapper(private val resourceProvider: ResourceProvider) {
    fun categoryName(category: EquipmentCategory): String {
        return when (category) {
            EquipmentCategory.BANDS -> resourceProvider.getString(EquipmentLabels.category_bands)
            EquipmentCategory.FREE_WEIGHTS -> resourceProvider.getString(EquipmentLabels.category_free_weights)
            EquipmentCategory.BARS_AND_BENCHES -> resourceProvider.getString(EquipmentLabels.category_bars_and_benches)
            EquipmentCategory.CABLE_MACHINES -> resourceProvider.getString(EquipmentLabels.category_cable_machines)
            EquipmentCategory.WEIGHT_MACHINES -> resourceProvider.getString(EquipmentLabels.category_weight_machines)
            // EMPTY skips the resource lookup and yields an empty string, so a section with this
            // category gets a blank heading rather than a label.
            EquipmentCategory.EMPTY -> ""
            EquipmentCategory.OTHER -> resourceProvider.getString(EquipmentLabels.category_other)
        }
    }
}
