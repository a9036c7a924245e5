/*
 * Builds the plan details screen state from a workout plan, the user's profile and the plan's
 * workouts. createUiState is the only public method, and each private helper fills one field. The
 * goal parsed from the plan's label picks the header, goal label and description. Week progress
 * and objectives branch on profile.primaryGoal instead. When calisthenics is enabled on the
 * profile, the five goal-driven helpers use calisthenics resources instead. Text comes from
 * resourceProvider, except the environment, fitness level and recovery labels, which are fixed
 * English strings.
 */
package coach.zing.fitness.feature.workout.plan

import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsUiState.PlanDayUiState
import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsUiState.PlanObjectiveUiState
import coach.zing.fitness.feature.workout.plan.WorkoutPlanDetailsUiState.WeekProgress
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.Gender
import app.fitness.UserProfile
import workout.ui2.IconRes
import app.measurement.ResourceProvider
import resources.ArrayResourceIds
import app.resources2.DrawableResourceIds
import app.resources2.StringResourceIds
import app.workout.Environment
import app.workout.Workout
import app.workout.WorkoutPlan
import java.time.LocalDateTime
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Maps domain objects into [WorkoutPlanDetailsUiState].
 */
public class WorkoutPlanUiMapper(
    private val resourceProvider: ResourceProvider,
) {

    // ── Static resource tables ────────────────────────────────────────────────

    private val gainMuscleDays = listOf(
        DrawableResourceIds.ic_day_gain_muscle_push_ups,
        DrawableResourceIds.ic_day_gain_muscle_rows,
        DrawableResourceIds.ic_day_jumps,
    ) to ArrayResourceIds.plan_days_gain_muscle

    /**
     * Each table pairs three icons with a string array resource, and buildObjectives matches them
     * by position.
     */
    private val getInShapeDays = listOf(
        DrawableResourceIds.ic_day_rows,
        DrawableResourceIds.ic_day_push_ups,
        DrawableResourceIds.ic_day_running,
    ) to ArrayResourceIds.plan_days_get_in_shape

    private val loseWeightDays = listOf(
        DrawableResourceIds.ic_day_push_ups,
        DrawableResourceIds.ic_day_rows,
        DrawableResourceIds.ic_day_planks,
    ) to ArrayResourceIds.plan_days_lose_weight

    private val beHealthyDays = listOf(
        DrawableResourceIds.ic_day_stretching,
        DrawableResourceIds.ic_day_rows,
        DrawableResourceIds.ic_day_pull_ups,
    ) to ArrayResourceIds.plan_days_be_healthy

    private val calisthenicsDays = listOf(
        DrawableResourceIds.ic_day_calisthenics_pull_ups,
        DrawableResourceIds.ic_day_running,
        DrawableResourceIds.ic_day_calisthenics_jumps,
    ) to ArrayResourceIds.plan_days_calisthenics

    // ── Private helpers ───────────────────────────────────────────────────────

    private fun buildGoalLabel(goal: FitnessGoal, profile: UserProfile): String =
        if (profile.isCalisthenicsEnabled) {
            // The calisthenics flag takes precedence, so the goal is ignored when it is enabled.
            resourceProvider.getString(StringResourceIds.plan_goal_calisthenics)
        } else {
            when (goal) {
                FitnessGoal.GAIN_MUSCLE  -> resourceProvider.getString(StringResourceIds.plan_goal_gain_muscle)
                FitnessGoal.GET_IN_SHAPE -> resourceProvider.getString(StringResourceIds.plan_goal_get_in_shape)
                FitnessGoal.LOSE_WEIGHT  -> resourceProvider.getString(StringResourceIds.plan_goal_lose_weight)
                FitnessGoal.BE_HEALTHY   -> resourceProvider.getString(StringResourceIds.plan_goal_be_healthy)
            }
        }

    /**
     * Integer division by 60 with no rounding. For example, 1800 becomes "30 min" and 90 becomes
     * "1 min". A null preference gives an empty string.
     */
    private fun formatDuration(profile: UserProfile): String =
        profile.preferredWorkoutDuration?.let { "${it / 60} min" } ?: ""

    /**
     * A null environment, or any value other than HOME and GYM, gives an empty label.
     */
    private fun environmentLabel(environment: Environment?): String =
        when (environment) {
            Environment.HOME -> "Home"
            Environment.GYM  -> "Gym"
            else             -> ""
        }

    /**
     * Uses 0 as the "no icon" id, which matches the default in the state class.
     */
    private fun environmentIconRes(environment: Environment?): Int =
        when (environment) {
            Environment.HOME -> IconRes.ic_home
            Environment.GYM  -> IconRes.ic_gym
            else             -> 0
        }

    private fun fitnessLevelLabel(level: FitnessLevel): String =
        when (level) {
            FitnessLevel.BEGINNER     -> "Beginner"
            FitnessLevel.INTERMEDIATE -> "Intermediate"
            FitnessLevel.ADVANCED     -> "Advanced"
        }

    /**
     * Pairs each description in the chosen string array with the icon at the same index. The array
     * must have no more entries than the icon list, which holds three in every table; a longer
     * array would index past the icons.
     */
    private fun buildObjectives(profile: UserProfile): ImmutableList<PlanObjectiveUiState> {
        // The goal table is picked first, and the calisthenics table then replaces it whenever the
        // flag is set.
        val (icons, arrayRes) = when (profile.primaryGoal) {
            FitnessGoal.GAIN_MUSCLE  -> gainMuscleDays
            FitnessGoal.GET_IN_SHAPE -> getInShapeDays
            FitnessGoal.LOSE_WEIGHT  -> loseWeightDays
            FitnessGoal.BE_HEALTHY   -> beHealthyDays
        }.let { (icons, res) ->
            if (profile.isCalisthenicsEnabled) calisthenicsDays else (icons to res)
        }
        // The array length decides how many objectives are produced, so an empty array gives an
        // empty list.
        val descriptions = resourceProvider.getStringArray(arrayRes)
        return descriptions.mapIndexed { index, description ->
            PlanObjectiveUiState(icons[index], description)
        }.toImmutableList()
    }

    private fun buildDescription(goal: FitnessGoal, profile: UserProfile): String {
        // Normalized once, so each goal branch below compares against Gender.FEMALE. Any other
        // value gets the male text.
        val gender = profile.gender.normalize()
        return if (profile.isCalisthenicsEnabled) {
            resourceProvider.getString(StringResourceIds.plan_desc_calisthenics)
        } else {
            when (goal) {
                FitnessGoal.GAIN_MUSCLE -> if (gender == Gender.FEMALE)
                    resourceProvider.getString(StringResourceIds.plan_desc_gain_muscle_female)
                else
                    resourceProvider.getString(StringResourceIds.plan_desc_gain_muscle_male)
                FitnessGoal.GET_IN_SHAPE -> if (gender == Gender.FEMALE)
                    resourceProvider.getString(StringResourceIds.plan_desc_get_in_shape_female)
                else
                    resourceProvider.getString(StringResourceIds.plan_desc_get_in_shape_male)
                FitnessGoal.LOSE_WEIGHT -> if (gender == Gender.FEMALE)
                    resourceProvider.getString(StringResourceIds.plan_desc_lose_weight_female)
                else
                    resourceProvider.getString(StringResourceIds.plan_desc_lose_weight_male)
                FitnessGoal.BE_HEALTHY -> if (gender == Gender.FEMALE)
                    resourceProvider.getString(StringResourceIds.plan_desc_be_healthy_female)
                else
                    resourceProvider.getString(StringResourceIds.plan_desc_be_healthy_male)
            }
        }
    }

    /**
     * Same calisthenics-first priority as the description, and any gender other than FEMALE gets
     * the default image.
     */
    private fun headerImageRes(goal: FitnessGoal, profile: UserProfile): Int {
        val g = profile.gender.normalize()
        if (profile.isCalisthenicsEnabled) {
            return if (g == Gender.FEMALE)
                DrawableResourceIds.img_plan_header_calisthenics_female
            else
                DrawableResourceIds.img_plan_header_calisthenics
        }
        return when (goal) {
            FitnessGoal.GAIN_MUSCLE -> if (g == Gender.FEMALE)
                DrawableResourceIds.img_plan_header_gain_muscle_female
            else
                DrawableResourceIds.img_plan_header_gain_muscle
            FitnessGoal.GET_IN_SHAPE -> if (g == Gender.FEMALE)
                DrawableResourceIds.img_plan_header_get_in_shape_female
            else
                DrawableResourceIds.img_plan_header_get_in_shape
            FitnessGoal.LOSE_WEIGHT -> if (g == Gender.FEMALE)
                DrawableResourceIds.img_plan_header_lose_weight_female
            else
                DrawableResourceIds.img_plan_header_lose_weight
            FitnessGoal.BE_HEALTHY -> if (g == Gender.FEMALE)
                DrawableResourceIds.img_plan_header_be_healthy_female
            else
                DrawableResourceIds.img_plan_header_be_healthy
        }
    }

    /**
     * Uses the calisthenics array when the flag is set, otherwise the array for the primary goal.
     */
    private fun buildWeekProgress(profile: UserProfile): WeekProgress {
        val arrayRes = if (profile.isCalisthenicsEnabled) {
            ArrayResourceIds.plan_week_progress_calisthenics
        } else {
            when (profile.primaryGoal) {
                FitnessGoal.GAIN_MUSCLE  -> ArrayResourceIds.plan_week_progress_gain_muscle
                FitnessGoal.GET_IN_SHAPE -> ArrayResourceIds.plan_week_progress_get_in_shape
                FitnessGoal.LOSE_WEIGHT  -> ArrayResourceIds.plan_week_progress_lose_weight
                FitnessGoal.BE_HEALTHY   -> ArrayResourceIds.plan_week_progress_be_healthy
            }
        }
        val values = resourceProvider.getStringArray(arrayRes)
        // Only the first two entries are read, so the array must hold at least two or this throws
        // an index error.
        return WeekProgress(week1 = values[0], week2 = values[1])
    }

    private fun buildDays(plan: WorkoutPlan, workouts: List<Workout>): ImmutableList<PlanDayUiState> {
        // Maps each workout id to a date computed from the current time plus that day's
        // dayOfCycle. If an id appears twice, associate keeps the later entry.
        val workoutDayMap = plan.days.associate { cycleDay ->
            cycleDay.workoutId to LocalDateTime.now().plusDays(cycleDay.dayOfCycle.toLong())
        }
        // Output order follows the workouts list, not the plan's day order.
        return workouts.map { workout ->
            val isActive = workout.isRecovery.not()
            val title = if (isActive) {
                // Puts each space-separated word on its own line. For example, "Full Body Blast"
                // becomes "Full\nBody\nBlast".
                workout.data.name.split(" ").joinToString("\n") { it.trim() }
            } else {
                "Recovery\nDay"
            }
            // Takes the first two letters of the locale's short weekday name. For example, with an
            // English locale, a dayOfCycle of 2 on a Monday gives "We". A workout missing from the
            // plan's days gets an empty string.
            val weekDay = workoutDayMap[workout.id]
                ?.dayOfWeek
                ?.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                ?.take(2)
                .orEmpty()
            PlanDayUiState(weekDay = weekDay, title = title, isActive = isActive)
        }.toImmutableList()
    }

    // ── Public entry point ────────────────────────────────────────────────────

    public fun createUiState(
        plan: WorkoutPlan,
        profile: UserProfile,
        workouts: List<Workout>,
    ): WorkoutPlanDetailsUiState {
        // Parses the plan's goal label once and shares the result with the header, goal and
        // description helpers.
        val goal = FitnessGoal.fromLabel(plan.goal)
        // Leaves isLoading at its default of false, since a mapped state is always complete.
        return WorkoutPlanDetailsUiState(
            headerImage      = headerImageRes(goal, profile),
            goal             = buildGoalLabel(goal, profile),
            description      = buildDescription(goal, profile),
            duration         = formatDuration(profile),
            fitnessLevel     = fitnessLevelLabel(profile.fitnessLevel),
            environment      = environmentLabel(plan.environment),
            environmentIcon  = environmentIconRes(plan.environment),
            weekProgress     = buildWeekProgress(profile),
            days             = buildDays(plan, workouts),
            objectives       = buildObjectives(profile),
        )
    }
}
