package titles

import app.workout.WorkoutData

/** A workout's title as its screens show it: the workout's name. */
object WorkoutTitleFormatter {
    fun titleFor(data: WorkoutData): String = data.name
}
