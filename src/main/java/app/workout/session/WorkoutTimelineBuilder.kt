/*
 * Turns a workout's sets into the ordered list of states a session steps through. Sets disabled in
 * the config or without exercises are dropped first. Each remaining set then adds a set-complete
 * state, one exercise state for each exercise in each round it takes part in, and, when a rest
 * applies, a rest after each round. A single finish state closes the list. Every state carries a
 * progress snapshot from buildSetGroups, which splits the whole workout into one part per set
 * round and marks how much is done at that point.
 */
package app.workout.session

import app.coach2.WelcomeType
import app.fitness.UserProfile
import app.home.exercise.HomeExerciseState
import app.workout.Environment
import app.workout.Exercise
import app.workout.ExerciseChanges
import app.workout.SetPart
import app.workout.Workout
import app.workout.WorkoutConfig
import app.workout.WorkoutSet
import app.workout.progress.WorkoutProgressPart
import app.workout.progress.WorkoutProgressState
import app.workout8.ExerciseState
import app.workout8.WorkoutStateMapper
import workout.replaceCoachPlaceholders

class WorkoutTimelineBuilder : WorkoutStateMapper {

    // One progress part per round of every plan; rounds before the current position count as completed.
    private fun buildSetGroups(
        plans: List<WorkoutSet>,
        currentPlanIndex: Int,
        currentRound: Int = 0,
        exercisePrimaryId: String? = null
    ): WorkoutProgressState {
        // Example: a set whose exercises have 3 and 1 rounds yields three parts. Round 0 counts 2
        // exercises and rounds 1 and 2 count 1, because only exercises with more rounds than the
        // round index take part. A set with no exercises yields no parts.
        val allParts: List<WorkoutProgressPart> = plans.mapIndexed { planIndex, plan ->
            val rounds: Int = plan.exercises.maxOfOrNull(Exercise::rounds) ?: 0
            (0 until rounds).map { round: Int ->
                val activeExercises: List<Exercise> = plan.exercises.filter { it.rounds > round }
                val count: Int = activeExercises.size
                // When no active exercise matches, the -1 becomes 0 completed for the current part
                // below.
                val exerciseIndex: Int = activeExercises.indexOfFirst {
                    it.exercisePrimaryId == exercisePrimaryId
                }

                val completed: Int = when {
                    planIndex < currentPlanIndex || (planIndex == currentPlanIndex && round < currentRound) -> count
                    // The current exercise counts as done, so the second active exercise (index 1)
                    // gives 2.
                    planIndex == currentPlanIndex && round == currentRound -> exerciseIndex + 1
                    else -> 0
                }

                // The first argument is the same count as a float; the last flags the one part at
                // the current plan and round.
                WorkoutProgressPart(
                    count.toFloat(),
                    completed,
                    count,
                    currentRound == round && currentPlanIndex == planIndex
                )
            }
        }.flatten()

        return WorkoutProgressState(parts = allParts)
    }

    override fun assemble(
        workout: Workout,
        profile: UserProfile,
        config: WorkoutConfig,
        workoutPlans: List<WorkoutSet>,
        exerciseChanges: Map<String, List<ExerciseChanges>>,
        exerciseModifications: Map<String, app.workout.Modification>
    ): List<ExerciseState> {
        val allItems: MutableList<ExerciseState> = mutableListOf()
        // All indexes below refer to this filtered list, so progress parts and rest placement
        // ignore dropped sets.
        val sets: List<WorkoutSet> = workoutPlans
            .filterNot { it.id in config.disabledSets }
            .filter { it.exercises.isNotEmpty() }

        for ((planIndex: Int, plan: WorkoutSet) in sets.withIndex()) {
            // null for the first set, so its set-complete state has no completed plan.
            val previousPlan: WorkoutSet? = sets.getOrNull(planIndex - 1)
            val workoutPartDuration: Int = workout.data.duration.mainPart
            val planItems: MutableList<ExerciseState> = mutableListOf()

            // Progress at round 0 with no exercise shows this set's first part at 0 done and every
            // earlier set as complete.
            planItems.add(
                ExerciseState.SetCompleteState(
                    completedPlan = previousPlan,
                    nextPlan = plan,
                    progress = buildSetGroups(sets, planIndex),
                    mainPartDuration = workoutPartDuration,
                    environment = Environment.HOME
                )
            )

            val restDuration: Int? = plan.restTime
            val planExerciseChanges: List<ExerciseChanges> = exerciseChanges[plan.id] ?: emptyList()
            val maxRounds: Int = plan.exercises.maxOfOrNull(Exercise::rounds) ?: 0

            for (round in 0 until maxRounds) {

                for ((exerciseIndex: Int, exercise: Exercise) in plan.exercises.withIndex()) {
                    // An override applies only to its own exercise and round; without one the
                    // exercise keeps its own time.
                    val modification: ExerciseChanges? = planExerciseChanges.find {
                        it.exercisePrimaryId == exercise.exercisePrimaryId && it.round == round
                    }

                    // Exercises with fewer rounds drop out of later rounds, but exerciseIndex
                    // still gives their position in the full set.
                    if (exercise.rounds > round) {
                        val item = HomeExerciseState(
                            plan = plan,
                            exercise = exercise.copy(time = modification?.duration ?: exercise.time),
                            setPart = plan.type,
                            elapsedTime = 0,
                            gender = profile.gender,
                            unitType = profile.units,
                            progress = buildSetGroups(
                                plans = sets,
                                currentPlanIndex = planIndex,
                                currentRound = round,
                                exercisePrimaryId = exercise.exercisePrimaryId
                            ),
                            welcomeType = when {
                                // GET_READY is checked first, so in a single-round set with one
                                // exercise that exercise gets GET_READY, not FINISH.
                                round == 0 && exerciseIndex == 0 -> WelcomeType.GET_READY
                                // FINISH goes to the last exercise still active in the final
                                // round. With rounds 3 and 1, the first exercise gets it in round
                                // 2.
                                round == maxRounds - 1 && exerciseIndex == plan.exercises.indexOfLast { it.rounds > round } -> WelcomeType.FINISH
                                else -> WelcomeType.NEXT
                            },
                            video = replaceCoachPlaceholders(
                                videoTemplate = exercise.videoPortraitTemplate,
                                gender = profile.gender
                            ),
                            round = round,
                            exerciseIndex = exerciseIndex,
                            exercisePrimaryId = exercise.exercisePrimaryId
                        )
                        planItems.add(item)
                    }
                }

                // There is no rest in the last set, and none when the set's rest time is null or
                // 0. Otherwise a rest follows every round, the last one included.
                val isRestNeeded = restDuration != null && restDuration != 0
                        && planIndex != sets.lastIndex

                if (isRestNeeded) {
                    val isLastRound: Boolean = round == maxRounds - 1
                    // Combining the set id and the round gives each rest its own id within the
                    // set.
                    val restStateId: String = "rest_${plan.id}_$round"
                    val restSetId: String = plan.id
                    // Rest progress points at what comes next. After the last round that is round
                    // 0 of the next set: round 2 of 3 in set 1 points to set 2, round 0.
                    val progressPlanIndex: Int = if (isLastRound) planIndex + 1 else planIndex
                    val progressRound: Int = if (isLastRound) 0 else round + 1

                    val restState = ExerciseState.RestState(
                        time = restDuration,
                        progress = buildSetGroups(
                            plans = sets,
                            currentPlanIndex = progressPlanIndex,
                            currentRound = progressRound
                        ),
                        id = restStateId,
                        currentSetId = restSetId
                    )
                    planItems.add(restState)
                }
            }

            // This applies to every state of the set, including its set-complete and rest states.
            planItems.forEach { it.exerciseType = plan.type }
            allItems.addAll(planItems)
        }

        // Exactly one finish state ends the list, even when every set was filtered out; it asks
        // for a cooldown when any kept set has type COOL_DOWN.
        allItems.add(
            ExerciseState.FinishState(
                withCooldown = sets.any { it.type == SetPart.COOL_DOWN },
                mainPartDuration = workout.data.duration.mainPart,
                text = workout.data.completionInfo.text,
                video = workout.data.completionInfo.video,
                audio = workout.data.completionInfo.audio
            )
        )

        return allItems
    }
}
