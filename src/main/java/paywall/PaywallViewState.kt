package paywall

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * What the paywall screen shows. The defaults are the screen before the first state arrives: no
 * cards, nothing loading, no dialog, closable.
 */
data class PaywallViewState(
    val isNoActiveSubscriptions: Boolean = false,
    val isRestoreSuccess: Boolean = false,
    val isTrialSelected: Boolean = false,
    val isTrialVisible: Boolean = false,
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val isChallengeActive: Boolean = false,
    val canClose: Boolean = true,
    val cards: ImmutableList<PayWallCardUiState> = persistentListOf(),
)
