package app.workout.ui2

/**
 * Every field defaults to empty or false, so QuataVioUiState() gives a blank, non-loading
 * state.
 */
data class QuataVioUiState(
    val locationTiles: List<QuataVioTileUiState> = emptyList(),
    val workoutTypeTiles: List<QuataVioTileUiState> = emptyList(),
    val timeTiles: List<QuataVioTileUiState> = emptyList(),
    val targetMusclesTiles: List<QuataVioTileUiState> = emptyList(),
    val targetMusclesLoadTiles: List<QuataVioTileImageUiState> = emptyList(),
    val intensity: List<QuataVioTileImageUiState> = emptyList(),
    val superSetsVisible: Boolean = false,
    val superSetsEnabled: Boolean = false,
    val targetMusclesLoadEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val settingsItems: List<QuataVioSettingsItemUiState> = emptyList(),
)
