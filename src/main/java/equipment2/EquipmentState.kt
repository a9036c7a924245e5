/*
 * Pairs home and gym SettingsItemState values, each defaulting to a new instance.
 */
package equipment2

import app.settings.state.SettingsItemState

data class EquipmentState(
    val homeEquipment: SettingsItemState = SettingsItemState(),
    val gymEquipment: SettingsItemState = SettingsItemState(),
)
