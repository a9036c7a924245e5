/*
 * Builds the screen's domain state from a user profile, with one settings row per SettingField
 * entry in the enum's declared order. Each row gets a localized title and a display string for the
 * current value. The profile is kept alongside the rows and no dialog is set, so the result never
 * carries a dialog.
 */
package profile.settings

import app.fitness.UserProfile
import app.measurement.ResourceProvider
import app.settings.state.SettingsItemState
import settings.ui.SettingField
import settings.ui.SettingsDialogFactory

class ProfileSettingsStateMapper(
    private val resourceProvider: ResourceProvider,
    private val dialogMapper: SettingsDialogFactory,
) {

    fun toState(profile: UserProfile): ProfileSettingsState {
        return ProfileSettingsState(
            items = SettingField.entries.map { itemType ->
                val title = resourceProvider.getString(itemType.titleResId)
                // The when is exhaustive over SettingField, so a new entry will not compile until
                // it gets a branch here.
                val value = when (itemType) {
                    SettingField.NAME -> profile.name
                    SettingField.GENDER -> dialogMapper.genderLabel(profile.gender)
                    SettingField.AGE -> profile.age.toString()
                    SettingField.HEIGHT -> profile.height.toString()
                    SettingField.WEIGHT -> profile.startWeight.toDisplayString(false)
                    SettingField.UNITS -> dialogMapper.unitLabel(profile.units)
                }
                // The id is the field's index, which the screen compares against
                // SettingField.NAME.index, and isCategory takes the field's required flag.
                SettingsItemState(
                    id = itemType.index,
                    title = title,
                    value = value,
                    isCategory = itemType.required,
                )
            },
            profile = profile,
        )
    }
}
