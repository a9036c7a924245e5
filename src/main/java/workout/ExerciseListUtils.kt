package workout

import app.workout.Environment
import app.workout.WorkoutSet

/** Keeps a workout's edited set list in order and gives new sets their rest times. */
object ExerciseListUtils {

    /** Rest between the exercises of a set, as a stored set without one gets it. */
    private const val REST_BETWEEN_EXERCISES_SEC = 10

    /** Rest between the rounds of a set added by the user. */
    private const val REST_BETWEEN_ROUNDS_SEC = 60

    /**
     * Numbers the exercises of every set 0, 1, 2... in list order, in place, so positions are
     * contiguous again after exercises were moved, added or removed.
     */
    fun reindexSets(sets: MutableList<WorkoutSet>): List<WorkoutSet> {
        for (i in sets.indices) {
            val set = sets[i]
            if (set.exercises.withIndex().any { (index, exercise) -> exercise.index != index }) {
                sets[i] = set.copy(exercises = set.exercises.mapIndexed { index, exercise -> exercise.copy(index = index) })
            }
        }
        return sets
    }

    /** The same renumbering, run after new sets were inserted. */
    fun normalizeOrder(sets: MutableList<WorkoutSet>): List<WorkoutSet> = reindexSets(sets)

    /**
     * Rest between the exercises of a new set: a superset moves from one exercise to the next
     * with the usual short pause, a single-exercise set has no such pause. Both environments
     * use the same pause.
     */
    @Suppress("UNUSED_PARAMETER")
    fun restBetween(environment: Environment, isSuperSet: Boolean): Int =
        if (isSuperSet) REST_BETWEEN_EXERCISES_SEC else 0

    /** Rest between the rounds of a new set. */
    fun defaultTime(): Int = REST_BETWEEN_ROUNDS_SEC
}
