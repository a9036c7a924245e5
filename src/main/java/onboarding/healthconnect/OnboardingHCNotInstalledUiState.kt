/*
 * Pairs a progress value with an immutable list of permission item states.
 */
package onboarding.healthconnect

import kotlinx.collections.immutable.ImmutableList
import permission.PermissionItemUiState

data class OnboardingHCNotInstalledUiState(
    val progress: Float,
    val items: ImmutableList<PermissionItemUiState>
)
