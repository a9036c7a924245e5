package app.exercise.templates

import logging.Logger
import app.workout.Exercise
import app.workout.ExerciseTemplate

/**
 * Manages the process of replacing an exercise within a workout, wrapping the underlying
 * use case to provide state management and error handling.
 */
class MelreNiaHandler(
    private val replaceUseCase: MelreNiaWithTemplateUseCase,
) {
    /**
     * These defaults fail the require in replace, so setTarget must run first.
     */
    private var workoutId: String = ""
    private var setId: String = ""
    private var position = -1

    fun setTarget(
        workoutId: String,
        setId: String,
        position: Int,
    ) {
        this.workoutId = workoutId
        this.setId = setId
        this.position = position
    }

    suspend fun replace(template: ExerciseTemplate): Exercise? =
        try {
            // The require failure is caught below, logged and turned into null. So is any
            // IllegalArgumentException from the use case.
            require(workoutId.isNotEmpty() && setId.isNotEmpty() && position != -1)
            replaceUseCase.melreNia(workoutId, setId, position, template)
        } catch (ex: IllegalArgumentException) {
            Logger.instance.error(ex)
            null
        }
}
