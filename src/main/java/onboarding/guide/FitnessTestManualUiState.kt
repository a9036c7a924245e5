package onboarding.guide

import Ak.a_2
import Ak.b_2

/**
 * Defaults give the initial state: page 0, no permission request, no settings prompt.
 */
data class FitnessTestManualUiState(
    val currentPage: Int = 0,
    val buttonTitle: String = "",
    val askPermission: Boolean = false,
    val openPermissionSettings: Boolean = false,
    val pages: b_2<GuideItem>  = a_2.a(),
)
