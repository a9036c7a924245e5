/*
 * Models the rows of a workout list as one sealed type: exercise rows, superset header and bottom
 * rows, and collapsed-set rows. Every row carries an id, a set id and a reorder flag.
 */
package workout.ui

import kotlinx.collections.immutable.ImmutableList
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

sealed interface WorkoutUIItem {
    val id: String
    val setId: String
    val isReorderAllowed: Boolean

    /**
     * A new instance gets its own isShacking state set to false, but copy() passes the existing
     * state object along, so copies share it.
     */
    data class ExerciseUIItem(
        override val id: String,
        override val setId: String,
        val title: String,
        val repeatsText: String,
        override val isReorderAllowed: Boolean,
        val isRemovingAllowed: Boolean,
        val isWarmUpOrCooldown: Boolean,
        val isReplaceAllowed: Boolean,
        val exercisePrimaryId: String,
        val exerciseId: String,
        val exerciseIndex: Int,
        val highlight: ExerciseHighlight,
        val image: String,
        val muscleLoadImage: String?,
        val isShacking: MutableState<Boolean> = mutableStateOf(false)
    ) : WorkoutUIItem

    data class SupersetHeader(
        override val id: String,
        override val setId: String,
        override val isReorderAllowed: Boolean,
        val title: String,
        val isShacking: MutableState<Boolean> = mutableStateOf(false)
    ) : WorkoutUIItem

    data class SupersetBottom(
        override val id: String,
        override val setId: String,
        override val isReorderAllowed: Boolean,
        val dividerIsVisible: Boolean,
        val isShacking: MutableState<Boolean> = mutableStateOf(false)
    ) : WorkoutUIItem

    /**
     * Unlike the other rows, this one has no isShacking state. Its images and exercises lists are
     * star-projected, so their elements read as Any?.
     */
    data class CollapsedSetUIItem(
        override val id: String,
        override val setId: String,
        val title: String,
        val repeatsText: String,
        override val isReorderAllowed: Boolean,
        val images: ImmutableList<*>,
        val highlight: ExerciseHighlight,
        val exercises: ImmutableList<*>,
    ) : WorkoutUIItem
}
