/*
 * Five difficulty levels, each tying an index to a label resource, an icon resource and a color
 * held as a Long.
 */
package app.prirerix

import app.workout.gym.DifficultyResources

enum class PersonalizationDifficulty(
    val index: Int,
    val labelRes: Int,
    val iconRes: Int,
    val color: Long,
) {
    /**
     * Each index equals the entry's position, so it matches ordinal until entries are reordered.
     */
    EFFORTLESS(0, DifficultyResources.labelEffortless, DifficultyResources.iconEffortless, 0xFF01D157),
    EASY(1, DifficultyResources.labelEasy, DifficultyResources.iconEasy, 0xFF08B482),
    RIGHT(2, DifficultyResources.labelRight, DifficultyResources.iconRight, 0xFF0E91A4),
    HARD(3, DifficultyResources.labelHard, DifficultyResources.iconHard, 0xFF146EC6),
    KILLER(4, DifficultyResources.labelKiller, DifficultyResources.iconKiller, 0xFF1954DF),
    ;

    companion object
}
