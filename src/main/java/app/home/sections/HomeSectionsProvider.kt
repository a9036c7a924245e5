package app.home.sections

import equipment.environment2.EquipmentEnvironmentState
import equipment.environment2.EquipmentSections
import app.workout.equipment.EquipmentSectionsMapper
import app.fitness.UserProfile
import app.workout.Environment

/**
 * Builds the equipment sections for the user's current environment
 * from the equipment stored in the user's profile.
 */
class HomeSectionsProvider(
    private val sectionMapper: EquipmentSectionsMapper
) {
    /**
     * Builds home sections for the given profile and environment.
     *
     * @param profile User's current profile with equipment data
     * @param environment Current fitness environment
     * @return EquipmentEnvironmentState containing all sections and a setup mode flag
     */
    fun buildSections(
        profile: UserProfile,
        environment: Environment
    ): EquipmentEnvironmentState {
        // Get the canonical list of all sections based on environment
        val allSections = if (environment == Environment.HOME) {
            // Any environment other than HOME falls through to the gym sections.
            EquipmentSections.homeEquipment()
        } else {
            EquipmentSections.gymEquipment()
        }

        // Get the equipment stored for this environment
        val allAvailableEquipment = if (environment == Environment.HOME) {
            // Must choose the same environment as the sections above, or the count check below
            // compares home equipment against gym sections.
            profile.homeEquipment
        } else {
            profile.gymEquipment
        }

        // Map equipment to sections
        val itemSections = sectionMapper.mapSections(
            equipmentList = allSections,
            selectedEquipment = allAvailableEquipment,
            lockedEquipment = emptyList()
        )

        // Setup mode when the stored equipment count differs from the section count
        val isSetupRequired = allAvailableEquipment.size != allSections.size

        // Setup mode is on whenever the counts differ in either direction: 3 stored items against
        // 7 sections gives true, 7 against 7 gives false.
        return EquipmentEnvironmentState(
            isSelectAll = isSetupRequired,
            sections = itemSections
        )
    }
}
