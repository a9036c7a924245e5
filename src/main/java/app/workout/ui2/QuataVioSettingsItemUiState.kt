package app.workout.ui2

/**
 * One settings tile of the custom workout page (equipment, health restrictions): its title, the
 * count shown as its subtitle, and whether it has been set up. id is what the view model's
 * onOptionsItemSelected takes.
 */
data class QuataVioSettingsItemUiState(
    val id: Int,
    val title: String,
    val subtitle: String,
    val isConfigured: Boolean,
)
