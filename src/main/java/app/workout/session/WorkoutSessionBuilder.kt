/*
 * Turns a workout and its ordered sets into the flat, display-ordered list of screen states a gym
 * session steps through. assemble drops disabled or empty sets. For each remaining set it emits a
 * transition state, an opening preview for main-part sets, one state per exercise per round and a
 * closing preview for main-part sets. A single finish state comes last. buildProgressSummary
 * supplies progress for each transition and preview, and per-round edits from exerciseChanges
 * replace planned values before weights are converted to the profile's units.
 */
package app.workout.session

import app.fitness.UserProfile
import app.gym.state.GymSetPreviewState
import app.gym.uistate.GymExerciseRecommended
import app.gym.uistate.GymExerciseState
import app.gym.uistate.RestExerciseState
import app.measurement.UnitConverter
import app.measurement.Weight
import app.workout.Environment
import app.workout.ExerciseChanges
import app.workout.Modification
import app.workout.SetPart
import app.workout.Workout
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import app.workout.WorkoutSetExercise
import app.workout.progress.RoundState
import app.workout.progress.WorkoutProgressPart
import app.workout.progress.WorkoutProgressState
import mapper.WorkoutSetTitleFormatter
import app.workout8.ExerciseState
import app.workout8.WorkoutStateMapper
import workout.replaceCoachPlaceholders

/**
 * Keeps no state besides the title formatter, so each assemble call builds its list from its
 * arguments alone.
 */
class WorkoutSessionBuilder(
    private val setNameMapper: WorkoutSetTitleFormatter
) : WorkoutStateMapper {

    /**
     * Builds one progress part per set, marking sets before setNumber as finished and the set at
     * setNumber as current; passing index + 1 therefore reports the set at index as done.
     */
    private fun buildProgressSummary(
        workoutSets: List<WorkoutSet>,
        setNumber: Int
    ): WorkoutProgressState {
        val parts = workoutSets.mapIndexed { index, workoutSet ->
            val exercises = if (workoutSet.type.isMainPart()) 1 else workoutSet.exercises.size
            // The total is exercise count times repeats as a float, e.g. 4 exercises repeated 3
            // times give 12f.
            val exercisesTotal = workoutSet.exercises.size * workoutSet.repeats.toFloat()
            val currentSet = index == setNumber
            // The completed value is the full step count for earlier sets and 0 for the current
            // and later ones; with setNumber 1, set 0 reports all its steps done while sets 1 and
            // 2 report none.
            WorkoutProgressPart(
                exercisesTotal,
                exercises.coerceAtMost(if (index < setNumber) workoutSet.exercises.size else 0),
                exercises,
                currentSet
            )
        }
        return WorkoutProgressState(parts = parts)
    }

    /**
     * Returns every screen in display order; the list always ends with a FinishState, and holds
     * only that when every set is filtered out.
     */
    override fun assemble(
        workout: Workout,
        profile: UserProfile,
        config: WorkoutConfig,
        workoutPlans: List<WorkoutSet>,
        exerciseChanges: Map<String, List<ExerciseChanges>>,
        exerciseModifications: Map<String, Modification>,
    ): List<ExerciseState> {
        // Accumulates finished sets only; its size feeds pageNumber below, so sets must be
        // appended in display order.
        val exercisePack = mutableListOf<ExerciseState>()

        // Sets listed in config.disabledSets and sets with no exercises are skipped, and every
        // index below refers to this filtered list rather than workoutPlans.
        val enabledWorkoutPlans = workoutPlans
            .filter { it.id !in config.disabledSets && it.exercises.isNotEmpty() }

        enabledWorkoutPlans.forEachIndexed { workoutPlanIndex, workoutSet ->
            // group exercises for current workout set by rounds,
            // so we can show super-set one by one, not all at once
            val workoutSetPack = mutableListOf<ExerciseState>()
            // Null for the first enabled set, so its transition has no completed plan.
            val prevWorkoutSet = enabledWorkoutPlans.getOrNull(workoutPlanIndex - 1)

            // Each set opens with a transition showing the previous and upcoming sets, with
            // progress marking this set as current.
            workoutSetPack.add(
                ExerciseState.SetCompleteState(
                    completedPlan = prevWorkoutSet,
                    nextPlan = workoutSet,
                    progress = buildProgressSummary(enabledWorkoutPlans, workoutPlanIndex),
                    mainPartDuration = workout.data.duration.mainPart,
                    environment = Environment.GYM
                )
            )

            // Edits for this set only; the firstOrNull lookups below take the first entry matching
            // both exercise and round, so later duplicates are ignored.
            val currentWorkoutSetModifications =
                exerciseChanges[workoutSet.id].orEmpty()

            // Main-part sets get an opening preview of all exercises, with any per-round edits
            // applied to reps and weight.
            if (workoutSet.type.isMainPart()) {
                workoutSetPack += GymSetPreviewState(
                    exercises = workoutSet.exercises.map { setExercise ->
                        GymSetPreviewState.ExerciseState(
                            exercisePrimaryId = setExercise.exercisePrimaryId,
                            exerciseId = setExercise.exerciseId,
                            index = setExercise.index,
                            name = setExercise.title,
                            image = setExercise.previewTemplate
                                .replaceCoachPlaceholders(profile.gender),
                            musclesImage = setExercise.muscleGroupsImage,
                            rounds = List(setExercise.rounds) { roundIndex ->
                                val modification =
                                    currentWorkoutSetModifications.firstOrNull { changes ->
                                        changes.exercisePrimaryId == setExercise.exercisePrimaryId && changes.round == roundIndex
                                    }
                                // Each preview round uses the edited reps or weight when an edit
                                // exists for that round and the plan's values otherwise; a null
                                // weight stays null.
                                RoundState(
                                    isSelected = true,
                                    index = roundIndex,
                                    selectedIndex = modification?.reps ?: setExercise.repeats,
                                    selectedWeight = (modification?.weight ?: setExercise.weight)?.let {
                                        UnitConverter.convertWeight(it, profile.units)
                                    }
                                )
                            },
                            equipment = setExercise.equipment + setExercise.additionalEquipment,
                            movementPattern = setExercise.movementPattern,
                            bodyArea = setExercise.bodyArea,
                        )
                    },
                    progress = buildProgressSummary(enabledWorkoutPlans, workoutPlanIndex),
                    restTime = workoutSet.restTime ?: 0,
                    setId = workoutSet.id,
                    workoutId = workout.id,
                    isCompletedSet = false,
                    name = setNameMapper.titleFor(workoutSet).orEmpty(),
                    unitType = profile.units
                )
            }

            // The round count is the largest rounds value among the exercises, e.g. A with 3 and B
            // with 2 gives 3.
            val rounds = workoutSet.exercises.maxByOrNull { it.rounds }?.rounds ?: 0

            // Looping rounds outside and exercises inside interleaves a super-set, so with A (3
            // rounds) and B (2 rounds) the order is A0, B0, A1, B1, A2.
            Array(rounds) { roundIndex -> roundIndex }.forEach { round ->
                workoutSet.exercises.forEachIndexed { exerciseNumber: Int, workoutSetExercise: WorkoutSetExercise ->
                    val modification = currentWorkoutSetModifications.firstOrNull { changes ->
                        changes.exercisePrimaryId == workoutSetExercise.exercisePrimaryId && changes.round == round
                    }
                    // Exercises with fewer rounds are skipped in later rounds, as B is in round 2
                    // above.
                    if (workoutSetExercise.rounds > round) {
                        // pageNumber is this state's index in the final list, counted before it is
                        // added: with 10 earlier states plus a transition and preview, A0 gets 12.
                        // In main-part sets positionInBlock is the round and totalRounds is the
                        // round count; otherwise they are the exercise's position and the exercise
                        // count. Rest goes only to the first exercise of each round after the
                        // first in a main-part set, so A1 and A2 rest and B1 does not. Edited
                        // duration, weight and reps replace planned ones when present.
                        workoutSetPack.add(
                            GymExerciseState(
                                exerciseId = workoutSetExercise.exerciseId,
                                workoutId = workout.id,
                                setId = workoutSet.id,
                                isSuperSet = workoutSet.isMultipleExercises,
                                duration = modification?.duration ?: workoutSetExercise.time,
                                unitType = profile.units,
                                pageNumber = exercisePack.size + workoutSetPack.size,
                                positionInBlock = if (workoutSet.type.isMainPart()) round else exerciseNumber,
                                round = round,
                                roundState = RoundState(
                                    isSelected = true,
                                    index = round,
                                    selectedWeight = (modification?.weight ?: workoutSetExercise.weight)?.let {
                                        // The converted value is kept only if it is a Weight; any
                                        // other result becomes null.
                                        UnitConverter.convert(it, profile.units)
                                    } as? Weight,
                                    selectedIndex = modification?.reps
                                        ?: workoutSetExercise.repeats
                                ),
                                restState = RestExerciseState(
                                    restTime = if (workoutSet.type.isMainPart() && round > 0 && exerciseNumber == 0) workoutSet.restTime ?: 0 else 0,
                                ),
                                totalRounds = if (workoutSet.type.isMainPart()) rounds else workoutSet.exercises.size,
                                exerciseName = workoutSetExercise.title,
                                musclesImage = workoutSetExercise.muscleGroupsImage,
                                video = workoutSetExercise.videoLandscapeTemplate
                                    .replaceCoachPlaceholders(profile.gender),
                                movementPattern = workoutSetExercise.movementPattern,
                                bodyArea = workoutSetExercise.bodyArea,
                                equipment = workoutSetExercise.equipment + workoutSetExercise.additionalEquipment,
                                recommended = GymExerciseRecommended(
                                    reps = workoutSetExercise.repeats,
                                    rounds = workoutSetExercise.rounds,
                                    weight = workoutSetExercise.weight,
                                ),
                                type = workoutSet.type,
                                modificationPossibility = exerciseModifications[workoutSetExercise.exercisePrimaryId],
                                exercisePrimaryId = workoutSetExercise.exercisePrimaryId,
                                exerciseIndex = workoutSetExercise.index,
                            )
                        )
                    }
                }
            }

            // Main-part sets close with a completed preview built from planned reps and weights
            // only, ignoring edits, with rest 0 and progress computed as if the next set were
            // current, so this set shows as done.
            if (workoutSet.type.isMainPart()) {
                workoutSetPack += GymSetPreviewState(
                    exercises = workoutSet.exercises.map { setExercise: WorkoutSetExercise ->
                        GymSetPreviewState.ExerciseState(
                            exercisePrimaryId = setExercise.exercisePrimaryId,
                            exerciseId = setExercise.exerciseId,
                            index = setExercise.index,
                            name = setExercise.title,
                            image = setExercise.previewTemplate
                                .replaceCoachPlaceholders(profile.gender),
                            musclesImage = setExercise.muscleGroupsImage,
                            rounds = List(setExercise.rounds) { roundIndex ->
                                RoundState(
                                    isSelected = true,
                                    index = roundIndex,
                                    selectedWeight = setExercise.weight?.let {
                                        UnitConverter.convertWeight(it, profile.units)
                                    },
                                    selectedIndex = setExercise.repeats
                                )
                            },
                            equipment = setExercise.equipment + setExercise.additionalEquipment,
                            movementPattern = setExercise.movementPattern,
                            bodyArea = setExercise.bodyArea,
                        )
                    },
                    progress = buildProgressSummary(enabledWorkoutPlans, workoutPlanIndex + 1),
                    restTime = 0,
                    setId = workoutSet.id,
                    workoutId = workout.id,
                    isCompletedSet = true,
                    name = setNameMapper.titleFor(workoutSet).orEmpty(),
                    unitType = profile.units
                )
            }
            // Every state built for this set, including the transition and previews, is tagged
            // with the set's type after building.
            workoutSetPack.forEach { workoutItem ->
                workoutItem.exerciseType = workoutSet.type
            }
            // The set is appended only once it is complete, which is why pageNumber adds both list
            // sizes.
            exercisePack += workoutSetPack
        }

        // A single finish state ends the list; withCooldown is true if any enabled set is a
        // cool-down part.
        exercisePack.add(
            ExerciseState.FinishState(
                mainPartDuration = workout.data.duration.mainPart,
                withCooldown = enabledWorkoutPlans.any { it.type == SetPart.COOL_DOWN },
                text = workout.data.completionInfo.text,
                video = workout.data.completionInfo.video,
                audio = workout.data.completionInfo.audio,
            )
        )

        return exercisePack
    }
}
