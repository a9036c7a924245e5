/*
 * Turns the measurements step's state into the screen's UI state and builds the picker for a
 * tapped row. mapToUiState yields one row per field once the profile has loaded, copies the photos
 * and flags through, and converts an open dialog into its immutable UI form. createDialog maps a
 * row id back to its SettingField and asks SettingsDialogFactory for the matching picker, starting
 * at the profile's current value.
 */
package app.quadevio4

import app.fitness.UserProfile
import app.measurement.ResourceProvider
import kotlinx.collections.immutable.toImmutableList
import settings.ui.EquipmentUi
import settings.ui.SettingField
import settings.ui.SettingsDialogFactory
import settings.ui.SettingsDialogState
import settings.ui.SettingsDialogUiState

/**
 * Maps the measurements step to its screen and opens the picker for one measurement. The body
 * scan asks for gender, age, height and weight; each row's id is its SettingField index.
 */
class QuadeVioUiMapper(
    private val resourceProvider: ResourceProvider,
    private val dialogFactory: SettingsDialogFactory,
) {
    /**
     * The order of this list is the order of the rows on screen.
     */
    private val fields = listOf(SettingField.GENDER, SettingField.AGE, SettingField.HEIGHT, SettingField.WEIGHT)

    fun mapToUiState(state: QuadeVioProfileState): QuadeVioProfileUiState {
        val profile = state.profile
        // While the profile is null there are no rows and isLoading below is true, which keeps
        // Start disabled.
        val items = if (profile == null) emptyList() else fields.map { field ->
            EquipmentUi(
                id = field.index,
                title = resourceProvider.getString(field.titleResId),
                value = when (field) {
                    // The else branch below only ever sees WEIGHT, because fields holds just these
                    // four entries.
                    SettingField.GENDER -> dialogFactory.genderLabel(profile.gender)
                    SettingField.AGE -> profile.age.toString()
                    SettingField.HEIGHT -> profile.height.toString()
                    else -> profile.startWeight.toDisplayString(false)
                },
            )
        }
        return QuadeVioProfileUiState(
            frontPhoto = state.frontPhoto,
            sidePhoto = state.sidePhoto,
            items = items.toImmutableList(),
            dialog = state.dialog?.let { d ->
                SettingsDialogUiState(
                    id = d.id,
                    title = d.title,
                    suffix = d.suffix,
                    isScrollable = d.isScrollable,
                    leftItemIndex = d.leftItemIndex,
                    rightItemIndex = d.rightItemIndex,
                    leftItems = d.leftItems.toImmutableList(),
                    rightItems = d.rightItems.toImmutableList(),
                )
            },
            hasError = state.hasError,
            reloadPhotoOverlayVisible = state.reloadPhotoOverlayVisible,
            isLoading = profile == null,
        )
    }

    /** The picker for the measurement with SettingField index [id], starting at the profile's value. */
    fun createDialog(id: Int, profile: UserProfile): SettingsDialogState = when (SettingField.fromIndex(id)) {
        // Only the four row ids have a picker. Any other field reaches the else branch and throws
        // UnsupportedOperationException, so ids must come from the rows built above.
        SettingField.GENDER -> dialogFactory.createGenderState(id, profile.gender)
        SettingField.AGE -> dialogFactory.createAgeState(id, profile.age)
        SettingField.HEIGHT -> dialogFactory.createHeightState(id, profile.units, profile.height)
        SettingField.WEIGHT -> dialogFactory.createWeightState(id, profile.units, profile.startWeight)
        else -> throw UnsupportedOperationException()
    }
}
