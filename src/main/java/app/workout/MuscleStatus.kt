/*
 * Pairs a status string with freshness and load; only muscleFreshness is public.
 */
package app.workout

import app.muscle.MuscleLoad

class MuscleStatus(
    private val status: String,
    val muscleFreshness: MuscleLoad,
    private val muscleLoad: MuscleLoad
)
