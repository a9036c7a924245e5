package workout.generator

import app.workout.SetPart
import app.workout.WorkoutSet

object ExerciseSetIndexFinder {
    /**
     * Returns the position right after the set with [id] if that set is a main-part set,
     * otherwise the position of the first main-part set (-1 if there is none).
     */
    fun findInsertionIndex(
        sets: List<WorkoutSet>,
        id: String?,
    ): Int {
        // indexOfFirst gives -1 when no id matches; getOrNull(-1) is null, so the else branch
        // applies.
        val currentIndex = sets.indexOfFirst { it.id == id }
        val insertionIndex =
            if (sets.getOrNull(currentIndex)?.type == SetPart.MAIN_PART) {
                currentIndex + 1
            } else {
                // E.g. [warm-up, main, main]: the second set's id gives 2, an unmatched id gives
                // 1.
                sets.indexOfFirst { it.type == SetPart.MAIN_PART }
            }
        return insertionIndex
    }
}
