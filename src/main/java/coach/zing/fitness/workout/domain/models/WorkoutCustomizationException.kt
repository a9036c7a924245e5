/*
 * An IllegalStateException subtype that carries a message and an optional underlying cause.
 */
package coach.zing.fitness.workout.domain.models

class WorkoutCustomizationException(
    message: String,
    cause: Throwable? = null,
) : IllegalStateException(message, cause)
