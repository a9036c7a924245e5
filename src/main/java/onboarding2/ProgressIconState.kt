/*
 * Holds onboarding progress and an optional drawable id, where 0 means no icon.
 */
package onboarding2

import androidx.annotation.DrawableRes

class ProgressIconState(
    val progress: Float,
    @DrawableRes val iconRes: Int = 0
)
