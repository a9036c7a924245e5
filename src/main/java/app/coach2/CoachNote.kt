package app.coach2

import V2.t_2

/**
 * Pairs a trigger state with a sound; priority is DEFAULT unless given.
 */
data class CoachNote(
    val trigger: WorkoutState,
    val sound: t_2,
    val priority: CoachPriority = CoachPriority.DEFAULT,
)
