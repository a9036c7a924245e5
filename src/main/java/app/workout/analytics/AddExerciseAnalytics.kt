/*
 * Sends analytics events for the add-exercise flow through the injected EventDispatcher. start
 * stores the source, workout id and environment that trackExercisesAdded later puts into its
 * events; the tap and screen tracking methods use no stored state. The started flag is only
 * reported back through isStarted and is not checked here. The stored values stay until the next
 * start call, since nothing clears them.
 */
package app.workout.analytics

import analytics.core.EventDispatcher
import analytics.events.ExerciseAddedEvent
import analytics.events.ExercisesAddedEvent
import app.analytics.events.ButtonTapEvent
import app.analytics.model.AnalyticsScreen
import app.analytics.model.ButtonAction
import app.analytics.model.Destination
import app.mapper.WorkoutEnumMapper
import app.measurement.Measurement
import app.measurement.UnitConverter
import app.sync.events.ScreenViewEvent
import app.workout.Environment
import app.workout.Exercise
import java.util.UUID
import ui.state.CategoryType

class AddExerciseAnalytics(
    private val analytics: EventDispatcher,
) {
    private var started: Boolean = false
    private var environment: Environment? = null
    private var source: Destination? = null
    private var workoutId: String? = null

    /**
     * RECOMMENDED has no detailed screen, so callers must handle a null result.
     */
    fun mapCategoryToScreen(categoryType: CategoryType): AnalyticsScreen? {
        return when (categoryType) {
            CategoryType.ALL -> AnalyticsScreen.ADD_EXERCISE_ALL_EXERCISES
            CategoryType.MUSCLE -> AnalyticsScreen.ADD_EXERCISE_BY_MUSCLE_GROUP_DETAILED
            CategoryType.EQUIPMENT -> AnalyticsScreen.ADD_EXERCISE_BY_EQUIPMENT_DETAILED
            CategoryType.RECOMMENDED -> null
        }
    }

    fun start(
        source: Destination,
        workoutId: String,
        environment: Environment,
    ) {
        this.started = true
        this.source = source
        this.workoutId = workoutId
        this.environment = environment
    }

    fun isStarted() = this.started

    fun trackAllExercises() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.ADD_EXERCISE,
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
                screen = AnalyticsScreen.ADD_EXERCISE,
                button = ButtonAction.BY_EQUIPMENT,
            )
        )
    }

    fun trackByMuscleGroups() {
        analytics.dispatch(
            ButtonTapEvent(
                screen = AnalyticsScreen.ADD_EXERCISE,
                button = ButtonAction.BY_MUSCLE_GROUPS,
            )
        )
    }

    /**
     * One random group id per call links every per-exercise event with the summary event that
     * follows.
     */
    fun trackExercisesAdded(
        exercises: List<Exercise>,
        isAddSuperset: Boolean,
    ) {
        val groupId = UUID.randomUUID().toString()

        // forEach is inline, so the bare return on a null environment leaves trackExercisesAdded
        // itself: before start nothing is sent, not even the summary.
        exercises.forEach { exercise ->
            analytics.dispatch(
                ExerciseAddedEvent(
                    source = source,
                    workoutId = workoutId,
                    supersetGroup = isAddSuperset,
                    exerciseId = exercise.exerciseId,
                    environment = WorkoutEnumMapper.mapEnvironment(
                        environment ?: return,
                    ),
                    recommendedReps = (0..<exercise.rounds).mapNotNull { exercise.repeats },
                    recommendedWeights = (0..<exercise.rounds).mapNotNull {
                        // The lists repeat the same value once per round: rounds 3 with repeats 10
                        // gives [10, 10, 10]; a null value or zero rounds gives an empty list.
                        val unit = exercise.weight ?: return@mapNotNull null
                        // Weights are always reported in metric, and the BigDecimal is parsed from
                        // the value's text form, so it carries the digits as printed.
                        val metric = UnitConverter.convert(unit, Measurement.UnitSystem.METRIC)
                        metric.value.toString().toBigDecimal()
                    },
                    exerciseGroupUuid = groupId,
                    name = exercise.title,
                )
            )
        }

        // numberOfExercises counts every exercise, but ids that do not parse as Long are dropped,
        // so ids "12" and "abc" give a count of 2 with ids [12].
        analytics.dispatch(
            ExercisesAddedEvent(
                source = source,
                workoutId = workoutId,
                numberOfExercises = exercises.size,
                supersetGroup = isAddSuperset,
                exerciseIds = exercises.mapNotNull { exercise -> exercise.exerciseId.toLongOrNull() },
                environment = WorkoutEnumMapper.mapEnvironment(
                    environment ?: return,
                ),
                exerciseGroupUuid = groupId,
            )
        )
    }

    fun trackScreen(screenName: AnalyticsScreen) {
        analytics.dispatch(
            ScreenViewEvent(
                screen = screenName
            )
        )
    }
}
