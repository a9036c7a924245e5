/*
 * Holds the display data for one permission row, including a drawable resource icon.
 */
package permission

import androidx.annotation.DrawableRes

data class PermissionItemUiState(
    val id: String,
    val title: String,
    @DrawableRes val icon: Int,
    val hasSetup: Boolean,
    val isActive: Boolean,
)
