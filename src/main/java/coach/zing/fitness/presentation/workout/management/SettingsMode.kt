package coach.zing.fitness.presentation.workout.management

/** What a workout management list shows: the whole workout, one set, or the warm-up or cool-down. */
sealed interface SettingsMode {
    /** The whole workout with its warm-up and cool-down sets. */
    data object ShowWarmUpAndCoolDown : SettingsMode

    /** The whole workout less its warm-up and cool-down sets. */
    data object HideWarmUpAndCoolDown : SettingsMode

    /** One set of the workout. */
    data class SetSelected(val setId: String) : SettingsMode

    /** The workout's first warm-up set. */
    data object LoadWarmUp : SettingsMode

    /** The workout's first cool-down set. */
    data object LoadCoolDown : SettingsMode
}
