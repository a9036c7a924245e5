/*
 * Sends analytics events for replacing one exercise inside a workout set. start stores the source,
 * the set and the index of the exercise being replaced; the two replacement methods find that
 * exercise by its index field, not by list position, and send nothing if start has not run or no
 * exercise matches. The tap and screen methods use no stored state. The started flag is only
 * reported back through isStarted, and nothing here clears the stored values.
 */
package app.workout.analytics

import analytics.core.EventDispatcher
import analytics.events.ExerciseReplacementTapEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.events.ExerciseReplaceEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.analytics.model.ExerciseListMode
import app.analytics.model.WorkoutPhase
import app.mapper.WorkoutEnumMapper
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.sync.events.ScreenViewEvent
import app.workout.Exercise
import app.workout.SetPart
import app.workout.WorkoutSet
import ui.state.CategoryType

class MelreNiaAnalytics(
    private val analytics: EventDispatcher,
) {
    private var started: Boolean = false
    private var set: WorkoutSet? = null
    private var source: Destination? = null
    /**
     * Stays -1 until start; before then the set is null as well, so lookups stop on the set check
     * first.
     */
    private var exerciseIndex = -1

    /**
     * RECOMMENDED has no detailed replace screen and yields null.
     */
    fun mapCategoryToScreen(categoryType: CategoryType): AnalyticsScreen? {
        return when (categoryType) {
            CategoryType.ALL -> AnalyticsScreen.REPLACE_EXERCISE_ALL_EXERCISES
            CategoryType.MUSCLE -> AnalyticsScreen.REPLACE_EXERCISE_BY_MUSCLE_GROUP_DETAILED
            CategoryType.EQUIPMENT -> AnalyticsScreen.REPLACE_EXERCISE_BY_EQUIPMENT_DETAILED
            CategoryType.RECOMMENDED -> null
        }
    }

    /**
     * Calling start again replaces all stored context and leaves started true.
     */
    fun start(
        source: Destination,
        set: WorkoutSet,
        exerciseIndex: Int,
    ) {
        this.started = true
        this.set = set
        this.source = source
        this.exerciseIndex = exerciseIndex
    }

    fun isStarted() = this.started

    fun trackAllExercises() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.REPLACE_EXERCISE,
                button = ButtonAction.ALL_EXERCISES,
            )
        )
    }

    fun trackBack(screenName: AnalyticsScreen) {
        analytics.dispatch(
            ButtonTapEvent(
                screen = screenName,
                button = ButtonAction.BACK,
            )
        )
    }

    fun trackByEquipment() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.REPLACE_EXERCISE,
                button = ButtonAction.BY_EQUIPMENT,
            )
        )
    }

    fun trackByMuscleGroups() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.REPLACE_EXERCISE,
                button = ButtonAction.BY_MUSCLE_GROUPS,
            )
        )
    }

    /**
     * Reports the stored exercise at exerciseIndex. The block type is mapped here: a main part
     * becomes SUPERSET when the set holds multiple exercises and SET otherwise, so MAIN_PART with
     * isMultipleExercises true gives SUPERSET.
     */
    fun trackReplacementSaved() {
        val set = this.set ?: return
        val exercise = set.exercises.firstOrNull { it.index == exerciseIndex } ?: return

        analytics.dispatch(
            ExerciseReplacementTapEvent(
                source = source,
                exerciseId = exercise.exerciseId,
                exerciseName = exercise.title,
                blockId = set.id,
                blockName = set.name,
                blockType = when (set.type) {
                    SetPart.WARMUP -> WorkoutPhase.WARM_UP
                    SetPart.MAIN_PART -> if (set.isMultipleExercises) WorkoutPhase.SUPERSET else WorkoutPhase.SET
                    SetPart.COOL_DOWN -> WorkoutPhase.COOL_DOWN
                    SetPart.UNKNOWN -> WorkoutPhase.UNDEFINED
                },
            )
        )
    }

    /**
     * replacedExercise fills the exerciseId, name and recommended fields, while the exercise found
     * in the stored set at exerciseIndex fills the replacedFor fields. The block type comes from
     * WorkoutEnumMapper.mapSetType instead of the inline mapping in trackReplacementSaved, and
     * workoutId is read from the set.
     */
    fun trackReplacementSelected(replacedExercise: Exercise, replacementSource: ExerciseListMode) {
        val set = this.set ?: return
        val exercise = set.exercises.firstOrNull { it.index == exerciseIndex } ?: return

        analytics.dispatch(
            ExerciseReplaceEvent(
                source = this.source,
                exerciseId = replacedExercise.exerciseId,
                exerciseName = replacedExercise.title,
                replacedForId = exercise.exerciseId,
                replacedForName = exercise.title,
                blockId = set.id,
                blockName = set.name,
                blockType = WorkoutEnumMapper.mapSetType(
                    set.type,
                    set.isMultipleExercises,
                ),
                exerciseReplacementSource = replacementSource,
                workoutId = set.workoutId,
                replacedForReps = exercise.repeats,
                replacedForWeights = exercise.weight?.run {
                    // A null weight gives a null field and the event is still sent; otherwise the
                    // weight is converted to metric and parsed from its text form into a
                    // BigDecimal.
                    UnitConverter.convert(
                        this,
                        Measurement.UnitSystem.METRIC,
                    ).value.toString().toBigDecimal()
                },
                recommendedReps = replacedExercise.repeats,
                recommendedWeights = replacedExercise.weight?.run {
                    UnitConverter.convert(
                        this,
                        Measurement.UnitSystem.METRIC,
                    ).value.toString().toBigDecimal()
                },
            )
        )
    }

    /**
     * Sends a screen view for whatever screen the caller passes, such as one returned by
     * mapCategoryToScreen after its null is handled.
     */
    fun trackScreen(screenName: AnalyticsScreen) {
        analytics.dispatch(
            ScreenViewEvent(
                screen = screenName
            )
        )
    }
}
