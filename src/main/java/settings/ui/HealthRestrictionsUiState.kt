package settings.ui

import Ak.a_2
import Ak.b_2

/**
 * Defaults to an empty item list built with a_2.d, the same way the mapper builds it.
 */
data class HealthRestrictionsUiState(
    val items: b_2<SelectableItemUiState> = a_2.d(emptyList()),
)
