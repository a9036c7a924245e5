/*
 * Pairs a workout-state trigger with the coach sound to play, and priority defaults to DEFAULT.
 */
package app.coach2

import androidx.media3.common.MediaItem


data class CoachNote(
    val trigger: WorkoutState,
    val sound: MediaItem,
    val priority: CoachPriority = CoachPriority.DEFAULT,
)
