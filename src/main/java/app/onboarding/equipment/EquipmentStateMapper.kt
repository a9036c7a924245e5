/*
 * Builds the onboarding equipment state from a user profile. A single-item no-equipment section
 * always comes first, followed by the sections the sections mapper derives from all equipment
 * sections and the profile's home equipment. The continue button is enabled once any item in any
 * section is selected.
 */
package app.onboarding.equipment

import app.fitness.UserProfile
import app.measurement.ResourceProvider
import app.onboarding.StringRes
import app.workout.equipment.EquipmentSectionsMapper
import equipment.environment.EquipmentCategory
import equipment.res.EquipmentIcons
import equipment.environment2.EquipmentEnvironmentSectionState
import equipment.environment2.EquipmentSections
import fitness.ui.state.OnboardingEquipmentState
import settings.ui.SettingsSelectableItemState

class EquipmentStateMapper(
    private val sectionMapper: EquipmentSectionsMapper,
    private val resourceProvider: ResourceProvider,
) {
    fun buildState(profile: UserProfile, progress: Float): OnboardingEquipmentState {
        // An empty list also counts, because all returns true on it: a profile with no equipment
        // entries starts with no equipment selected, and so with the button enabled.
        val equipments = profile.homeEquipment
        // "No equipment" is selected when the profile holds no non-empty equipment entry
        val noEquipmentSection = EquipmentEnvironmentSectionState(
            category = EquipmentCategory.EMPTY,
            items = listOf(
                SettingsSelectableItemState(
                    id = "no_equipment",
                    title = resourceProvider.getString(StringRes.no_equipment),
                    image = EquipmentIcons.NO_EQUIPMENT,
                    isSelected = equipments.all { it.isEmpty() },
                    isLocked = false
                )
            )
        )
        val grouped = EquipmentSections.getAll()

        // The no-equipment section is put first, so it is shown ahead of every mapped section.
        val sections = listOf(
            noEquipmentSection
        ) + sectionMapper.mapSections(grouped, equipments)


        return OnboardingEquipmentState(
            progress = progress,
            buttonEnabled = sections.any { it.items.any { it2 -> it2.isSelected } },
            sections = sections
        )
    }
}
