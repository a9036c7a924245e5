/*
 * Turns a workout's sets, with their progress, into UI state: a flat list of display items plus
 * optional collapsed warm-up and cool-down groups. mapWorkoutState splits the sets by SetPart.
 * Warm-up and cool-down sets go through mapSetGroup into one collapsed item. A main-part set with
 * one exercise becomes a single exercise item, and a larger set becomes a header, its exercise
 * items and a bottom divider. mapSetState renders the exercises of one set on their own. Each
 * exercise item is built by mapSetItem, which formats the reps text through the injected
 * formatters and picks a highlight through toSetActiveState.
 */
package app.workout.mapper

import app.fitness.UserProfile
import app.measurement.ResourceProvider
import app.workout.ExerciseWithProgress
import app.workout.Progress
import app.workout.SetPart
import app.workout.Workout
import app.workout.WorkoutSet
import app.workout.WorkoutSetWithProgress
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import workout.replaceCoachPlaceholders
import mapper.ExerciseUnitsFormatter
import mapper.UnitLabelMapper
import mapper.WorkoutSetTitleFormatter
import workout.labels.WorkoutLabel
import workout.ui.ExerciseHighlight
import workout.ui.WorkoutUIItem
import workout.ui.WorkoutUIState

class WorkoutUiMapper(
    private val exerciseRepsUIMapper: ExerciseUnitsFormatter,
    private val unitUiStateMapper: UnitLabelMapper,
    private val setNameMapper: WorkoutSetTitleFormatter,
    private val resourceProvider: ResourceProvider
) {

    fun mapWorkoutState(
        workoutState: List<WorkoutSetWithProgress>,
        showWarmUpCoolDown: Boolean,
        isWorkoutActive: Boolean,
        workout: Workout,
        profile: UserProfile,
    ): WorkoutUIState {
        // Only the first WARMUP set is used. It becomes null when showWarmUpCoolDown is false or
        // the set defines no exercises, so the state then has no warm-up group.
        val warmUp = workoutState
            .find { it.set.type == SetPart.WARMUP }
            ?.takeIf { showWarmUpCoolDown && it.set.exercises.isNotEmpty() }
            ?.let { setState ->
                mapSetGroupState(
                    workoutState = setState,
                    isWorkoutActive = isWorkoutActive,
                    workout = workout,
                    profile = profile
                )
            }

        // Same rule as the warm-up, applied to the first COOL_DOWN set.
        val coolDown = workoutState
            .find { it.set.type == SetPart.COOL_DOWN }
            ?.takeIf { showWarmUpCoolDown && it.set.exercises.isNotEmpty() }
            ?.let { setState ->
                mapSetGroupState(
                    workoutState = setState,
                    isWorkoutActive = isWorkoutActive,
                    workout = workout,
                    profile = profile
                )
            }

        val mainSets = workoutState.filter { it.set.type == SetPart.MAIN_PART }
        // Counts exercises in the set definitions rather than in exercisesWithProgress; for
        // example, main sets with 1 and 3 exercises give 4.
        val totalExercises = mainSets.sumOf { it.set.exercises.size }

        // Each main set yields a list of items, and the lists are flattened. For example, main
        // sets with 1 and 2 exercises yield 1 item plus 4 items (header, two exercises, bottom), 5
        // in all.
        val mainItems = mainSets.mapIndexed { index, setState ->
            val isLastGroup = index == mainSets.lastIndex
            // The branch is chosen on set.exercises, but the item comes from
            // exercisesWithProgress; first() throws if that list is empty.
            if (setState.set.exercises.size == 1) {
                val exerciseWithProgress = setState.exercisesWithProgress.first()
                val isLastExercise = isLastGroup
                // The last exercise of the previous main set, or null for the first main set.
                val lastGroupExercise = mainSets.getOrNull(index - 1)?.exercisesWithProgress?.lastOrNull()
                listOf(
                    mapSetItem(
                        workout = workout,
                        set = setState.set,
                        exerciseWithProgress = exerciseWithProgress,
                        isWorkoutActive = isWorkoutActive,
                        isLastExercise = if (isLastExercise && exerciseWithProgress.modification.isReorderAllowed) {
                            lastGroupExercise?.modification?.isReorderAllowed ?: false
                        } else {
                            exerciseWithProgress.modification.isReorderAllowed
                        },
                        userProfile = profile
                    )
                )
            } else {
                mapSupersetItems(
                    workout = workout,
                    setState = setState,
                    isWorkoutActive = isWorkoutActive,
                    isLastGroup = isLastGroup,
                    userProfile = profile
                )
            }
        }.flatten().toImmutableList()

        val lastExercise = workoutState.lastOrNull { it.set.type == SetPart.MAIN_PART }
        // With no main sets, lastExercise is null, null differs from COMPLETED, and the add button
        // is available.
        val canAddExercise = lastExercise?.progress != Progress.COMPLETED

        return WorkoutUIState(
            warmUpCollapsedSet = warmUp,
            mainExercisesCount = totalExercises,
            addButtonIsAvailable = canAddExercise,
            items = mainItems,
            coolDownCollapsedSet = coolDown
        )
    }

    /**
     * Renders every exercise of one set as an exercise item, always treating the workout as
     * active. The count, the add button and both collapsed groups are left empty or false.
     */
    fun mapSetState(
        setState: WorkoutSetWithProgress,
        workout: Workout,
        profile: UserProfile,
    ): WorkoutUIState {
        val set = setState.set
        val exercises = setState.exercisesWithProgress
            .mapIndexed { index, exerciseWithProgress ->
                val isLastExercise = index == setState.exercisesWithProgress.lastIndex
                val lastExercise = setState.exercisesWithProgress.getOrNull(index - 1)
                mapSetItem(
                    workout = workout,
                    set = set,
                    exerciseWithProgress = exerciseWithProgress,
                    isWorkoutActive = true,
                    isLastExercise = if (isLastExercise && exerciseWithProgress.modification.isReorderAllowed) {
                        lastExercise?.modification?.isReorderAllowed ?: false
                    } else {
                        exerciseWithProgress.modification.isReorderAllowed
                    },
                    userProfile = profile
                )
            }
            .toImmutableList()

        return WorkoutUIState(
            warmUpCollapsedSet = null,
            mainExercisesCount = null,
            addButtonIsAvailable = false,
            items = exercises,
            coolDownCollapsedSet = null
        )
    }

    /**
     * Public entry point that only delegates to mapSetGroup with its arguments reordered.
     */
    fun mapSetGroupState(
        workoutState: WorkoutSetWithProgress,
        isWorkoutActive: Boolean,
        workout: Workout,
        profile: UserProfile,
    ): WorkoutUIItem.CollapsedSetUIItem {
        return mapSetGroup(workout, workoutState, isWorkoutActive, profile)
    }

    private fun mapSetGroup(
        workout: Workout,
        setState: WorkoutSetWithProgress,
        isWorkoutActive: Boolean,
        userProfile: UserProfile
    ): WorkoutUIItem.CollapsedSetUIItem {
        val set = setState.set
        val setProgress = setState.progress
        // Preview images come from at most the first three exercises of the set definition, with
        // coach placeholders filled in from the profile's gender.
        val images = set.exercises
            .take(3)
            .map {
                replaceCoachPlaceholders(it.previewTemplate, userProfile.gender)
            }
            .toImmutableList()
        val repeats = buildSupersetLabel(set)
        val title = setNameMapper.titleFor(set)
        // The group highlight passes isMultipleExercises as false, so a PARTIALLY_COMPLETED set
        // shows ACTIVE while the workout is active.
        val setActiveState = toSetActiveState(setProgress, isWorkoutActive, false)
        // Uses the same last-exercise reorder rule as mapSetState.
        val exercises = setState.exercisesWithProgress.mapIndexed { index, exerciseWithProgress ->
            val isLastExercise = index == setState.exercisesWithProgress.lastIndex
            val lastExercise = setState.exercisesWithProgress.getOrNull(index - 1)
            mapSetItem(
                workout = workout,
                set = set,
                exerciseWithProgress = exerciseWithProgress,
                isWorkoutActive = isWorkoutActive,
                isLastExercise = if (isLastExercise && exerciseWithProgress.modification.isReorderAllowed) {
                    lastExercise?.modification?.isReorderAllowed ?: false
                } else {
                    exerciseWithProgress.modification.isReorderAllowed
                },
                userProfile = userProfile
            )
        }
            .toImmutableList()

        // Both ids are the set id, and a null title becomes an empty string. A collapsed group is
        // never reorderable.
        return WorkoutUIItem.CollapsedSetUIItem(
            id = set.id,
            setId = set.id,
            title = title.orEmpty(),
            repeatsText = repeats,
            isReorderAllowed = false,
            images = images,
            highlight = setActiveState,
            exercises = exercises
        )
    }

    private fun mapSetItem(
        workout: Workout,
        set: WorkoutSet,
        exerciseWithProgress: ExerciseWithProgress,
        isWorkoutActive: Boolean,
        userProfile: UserProfile,
        isLastExercise: Boolean,
    ): WorkoutUIItem.ExerciseUIItem {
        val progress = exerciseWithProgress.progress
        val exercise = exerciseWithProgress.exercise
        // The reps text depends on the workout's environment and the user's units as well as on
        // the exercise.
        val repeats = exerciseRepsUIMapper.formatExercise(exercise, workout.environment, userProfile.units)
        val showRemove = exerciseWithProgress.modification.isRemovingAllowed
        val showReorder = exerciseWithProgress.modification.isReorderAllowed
        // True for every set type other than MAIN_PART; the item exposes it as isWarmUpOrCooldown.
        val showShuffle = set.type != SetPart.MAIN_PART
        val setActiveState = toSetActiveState(progress, isWorkoutActive, set.isMultipleExercises)
        // isReorderAllowed takes the caller's isLastExercise value, while isReplaceAllowed takes
        // the exercise's own reorder permission.
        return WorkoutUIItem.ExerciseUIItem(
            id = exercise.exercisePrimaryId,
            setId = set.id,
            title = exercise.title,
            repeatsText = repeats,
            isReorderAllowed = isLastExercise,
            isRemovingAllowed = showRemove,
            isWarmUpOrCooldown = showShuffle,
            isReplaceAllowed = showReorder,
            exercisePrimaryId = exercise.exercisePrimaryId,
            exerciseId = exercise.exerciseId,
            exerciseIndex = exercise.index,
            highlight = setActiveState,
            image = replaceCoachPlaceholders(exercise.previewTemplate, userProfile.gender),
            muscleLoadImage = exercise.muscleGroupsImage
        )
    }

    /**
     * Builds a superset block: a header, one exercise item per exercise in order, and a bottom
     * divider, all carrying the set id.
     */
    private fun mapSupersetItems(
        workout: Workout,
        setState: WorkoutSetWithProgress,
        isWorkoutActive: Boolean,
        isLastGroup: Boolean,
        userProfile: UserProfile
    ): ImmutableList<WorkoutUIItem> {
        val set = setState.set
        val exercises = setState.exercisesWithProgress

        // An empty list gives false. The header takes the reorder flag of the
        // first exercise before the loop reassigns this variable.
        var isRemovingAllowed = exercises.firstOrNull()?.modification?.isReorderAllowed ?: false

        val header = WorkoutUIItem.SupersetHeader(
            id = "${set.id}superset_divider_header",
            setId = set.id,
            isReorderAllowed = isRemovingAllowed,
            title = buildSupersetSubtitle(set)
        )

        val items = exercises.mapIndexed { _, exerciseWithProgress ->
            isRemovingAllowed = exerciseWithProgress.modification.isReorderAllowed
            mapSetItem(
                workout = workout,
                set = set,
                exerciseWithProgress = exerciseWithProgress,
                isWorkoutActive = isWorkoutActive,
                isLastExercise = isRemovingAllowed,
                userProfile = userProfile
            )
            }

        // The bottom divider takes the flag of the last exercise.
        val bottom = WorkoutUIItem.SupersetBottom(
            id = "${set.id}superset_dividerbottom",
            setId = set.id,
            isReorderAllowed = isRemovingAllowed,
            dividerIsVisible = !isLastGroup
        )

        // Keeps the order header, exercises, bottom.
        return persistentListOf<WorkoutUIItem>().add(header).addAll(items).add(bottom).toImmutableList()
    }

    private fun buildSupersetLabel(workoutSet: WorkoutSet): String {
        // The sets label is added only when repeats exceeds 1, and the exercise-count label is
        // always added. For example, 3 repeats of 4 exercises give two units, and 1 repeat gives
        // only the exercise count.
        val units = buildList {
            if (workoutSet.repeats > 1) {
                add(unitUiStateMapper.setsLabel(workoutSet.repeats))
            }
            add(unitUiStateMapper.exercisesLabel(workoutSet.exercises.size))
        }
        return exerciseRepsUIMapper.formatUnits(units)
    }

    private fun buildSupersetSubtitle(set: WorkoutSet): String {
        // Joins the set title and the rounds label with a comma. The circuit word is appended only
        // when there is no rest between exercises and the set has at least 3 exercises, and the
        // whole text is uppercased.
        var title = setNameMapper.titleFor(set) + ", " + buildRepsLabel(set)
        if (set.restBetweenExercises == 0) {
            title += if (set.exercises.size >= 3) {
                " ${resourceProvider.getString(WorkoutLabel.CIRCUIT)}"
            } else {
                ""
            }
        }
        return title
            .uppercase()
    }

    private fun buildRepsLabel(workoutSet: WorkoutSet): String {
        // Always includes the rounds label, even for a single repeat, unlike buildSupersetLabel.
        val units = listOf(unitUiStateMapper.roundsLabel(workoutSet.repeats))
        return exerciseRepsUIMapper.formatUnits(units)
    }

    private fun toSetActiveState(
        progress: Progress,
        isWorkoutActive: Boolean,
        isMultipleExercises: Boolean
    ): ExerciseHighlight {
        // An inactive workout shows NOT_ACTIVE whatever the progress.
        if (isWorkoutActive.not()) return ExerciseHighlight.NOT_ACTIVE
        return when (progress) {
            Progress.INCOMPLETE -> ExerciseHighlight.NOT_ACTIVE
            Progress.ACTIVE -> ExerciseHighlight.ACTIVE
            // A partly done multi-exercise set shows NOT_ACTIVE, while a single-exercise item or a
            // collapsed group shows ACTIVE.
            Progress.PARTIALLY_COMPLETED ->
                if (isMultipleExercises) ExerciseHighlight.NOT_ACTIVE
                else ExerciseHighlight.ACTIVE

            Progress.COMPLETED -> ExerciseHighlight.COMPLETED
        }
    }
}
