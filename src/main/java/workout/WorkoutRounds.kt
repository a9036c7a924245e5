package workout

import app.workout.Exercise
import app.workout.ExerciseRoundProgress
import app.workout.WorkoutSet

object WorkoutRounds {

    /**
     * Drops the rounds whose exercise is in [oldSets] but no longer in [newSets], then keeps
     * the leading rounds that are completed or whose set was manually skipped.
     *
     * With [includeNextRound], the remaining round that follows the kept rounds, if any, is
     * appended when the last kept round is not completed.
     */
    fun filterRounds(
        rounds: List<ExerciseRoundProgress>,
        oldSets: List<WorkoutSet>,
        newSets: List<WorkoutSet>,
        manuallySkippedSets: Set<String>,
        includeNextRound: Boolean,
    ): List<ExerciseRoundProgress> {
        // An empty input returns a new empty list, not the same instance.
        if (rounds.isEmpty()) return rounds.toMutableList()

        val removedExerciseIds = collectRemovedExerciseIds(oldSets, newSets)
        val remaining = rounds.filterNot { it.exercisePrimaryId in removedExerciseIds }

        // takeWhile stops at the first round that is neither completed nor skipped, even if later
        // rounds are.
        val kept = remaining.takeWhile { it.isCompleted || it.setId in manuallySkippedSets }
        val sliced = kept.toMutableList()

        if (includeNextRound) {
            val nextRound = sliced.lastOrNull()
            // Every kept round is completed or skipped, so this fires only when the last kept
            // round was skipped without being completed.
            if (nextRound != null && !nextRound.isCompleted) {
                // append the round that follows the kept rounds
                remaining.getOrNull(kept.size)?.let { sliced.add(it) }
            }
        }

        return sliced
    }

    private fun collectRemovedExerciseIds(
        oldSets: List<WorkoutSet>,
        newSets: List<WorkoutSet>,
    ): Set<String> {
        val old = oldSets.flatMap { set -> set.exercises.map { it.exercisePrimaryId } }.toSet()
        val new = newSets.flatMap { set -> set.exercises.map { it.exercisePrimaryId } }.toSet()
        return (old - new).toSet()
    }

    fun expandSetPairs(set: WorkoutSet): List<Pair<Exercise, Int>> {
        // Rounds interleave: A with 2 rounds and B with 3 give (A,0),(B,0),(A,1),(B,1),(B,2).
        val maxRound = set.exercises.maxByOrNull { it.rounds }?.rounds ?: 0
        return (0 until maxRound).flatMap { round ->
            set.exercises.filter { it.rounds > round }.map { it to round }
        }
    }

    /**
     * Returns -1 when no set contains the id.
     */
    fun indexOfExercise(sets: List<WorkoutSet>, exercisePrimaryId: String): Int =
        sets.indexOfFirst { set -> exercisePrimaryId in set.exercises.map { it.exercisePrimaryId } }

    /**
     * Updates the given list in place and returns that same list.
     */
    fun reindexExercises(exercises: MutableList<Exercise>): List<Exercise> {
        for (i in exercises.indices) {
            exercises[i] = exercises[i].copy(index = i)
        }
        return exercises
    }
}
