package preview

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One piece of equipment in the workout preview's equipment section: its icon and its label, as
 * resources (WorkoutUiMapper fills them from EquipmentMapper, WorkoutEquipment draws them).
 */
data class EquipmentItemUiState(
    @DrawableRes val iconRes: Int,
    @StringRes val textRes: Int,
)
