/*
 * Immutable screen state for a paged manual. By default it is page 0, with no pages, an empty
 * button title and both permission flags off.
 */
package onboarding.guide

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class FitnessTestManualUiState(
    val currentPage: Int = 0,
    val buttonTitle: String = "",
    val askPermission: Boolean = false,
    val openPermissionSettings: Boolean = false,
    val pages: ImmutableList<GuideItem>  = persistentListOf(),
)
