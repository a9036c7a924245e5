/*
 * Builds the equipment settings state from a user profile, counting for home and gym how many
 * entries are non-empty against the size of the matching EquipmentSections list.
 */
package home.equipment

import app.fitness.UserProfile
import app.settings.state.SettingsItemState
import equipment.environment2.EquipmentSections
import equipment2.EquipmentState

class EquipmentStateMapper {

    fun toState(profile: UserProfile): EquipmentState {
        val home = profile.homeEquipment.count { it.isNotEmpty() }
        // For example, 3 non-empty home entries out of 10 sections gives "3 of 10".
        val homeValue = "$home of ${EquipmentSections.homeEquipment().size}"

        val gym = profile.gymEquipment.count { it.isNotEmpty() }
        val gymValue = "$gym of ${EquipmentSections.gymEquipment().size}"

        return EquipmentState(
            homeEquipment = SettingsItemState(0, "Home Equipment", homeValue, true),
            gymEquipment = SettingsItemState(1, "Gym Equipment", gymValue, true)
        )
    }
}
