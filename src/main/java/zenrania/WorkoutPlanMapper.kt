/*
 * Builds the onboarding plan summary state from a user profile, onboarding params and a badge
 * flag, resolving every label through the injected resource provider. buildPlan is the only public
 * entry point. It assembles the header, plan info, user info, three fixed reviews, three fixed
 * goal cards and a weekly schedule. The schedule comes from buildWeeklySchedule, which picks a
 * plan source by gender, chooses a title category and maps each week's exercises to UI items.
 * Throughout, the calisthenics flag takes precedence over the selected goal when choosing titles,
 * descriptions, images and the schedule category.
 */
package zenrania

import kotlinx.collections.immutable.ImmutableList
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import coach.zing.fitness.feature.onboarding.organic.goalselection.GoalOption
import workout.ui2.IconRes
import app.ui.state.ExerciseUiState
import app.ui.state.FitnessGoalUiState
import planstate.OnboardingParams
import app.ui.state.PersonalizedPlanExercise
import app.ui.state.PlanInfoUiState
import app.ui.state.MidaTorUiState
import app.ui.state.UserInfoUiState
import app.ui.state.WorkoutPlan
import planstate.WorkoutWeek
import plans.PlanCategory
import workout.plans.WorkoutPlanProvider
import workout.plans.WorkoutPresets
import app.onboarding.DrawableRes
import app.onboarding.StringRes
import app.measurement.ResourceProvider
import app.ui.state.CommentUiState
import app.fitness.FitnessGoal
import app.fitness.Gender
import app.fitness.HealthIssue
import app.fitness.UserProfile
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.persistentListOf

class WorkoutPlanMapper(
    private val resourceProvider: ResourceProvider,
) {

    /**
     * Only Gender.MALE uses WorkoutPresets. Every other gender value uses WorkoutPlanProvider, and
     * both are asked for a plan with the same profile.
     */
    private fun calculateByGender(userProfile: UserProfile): WorkoutPlan {
        val planProvider = when (userProfile.gender) {
            Gender.MALE -> WorkoutPresets()
            else -> WorkoutPlanProvider()
        }
        return planProvider.getPlan(userProfile)
    }

    /**
     * A non-null repeats count wins and is formatted with exercise_repeats; otherwise duration is
     * formatted with exercise_duration. For example, repeats 12 gives the repeats text with 12,
     * while repeats null and duration 30 give the duration text with 30.
     */
    private fun PersonalizedPlanExercise.toWorkoutItem(): ExerciseUiState {
        val description = repeats?.let {
            resourceProvider.getString(StringRes.exercise_repeats, it)
        } ?: resourceProvider.getString(StringRes.exercise_duration, this.duration)
        return ExerciseUiState(description, this.exercise.image, this.exercise.musclesImage)
    }

    private fun buildWeeklySchedule(userProfile: UserProfile): ImmutableList<WorkoutWeek> {
        val plan = calculateByGender(userProfile)
        val calculatedPlan = plan.exercisePlan

        // The calisthenics flag overrides primaryGoal entirely. Because the when is used as a
        // value, it has to cover every FitnessGoal case.
        val category = if (userProfile.isCalisthenicsEnabled) {
            PlanCategory.CALISTHENICS
        } else {
            when (userProfile.primaryGoal) {
                FitnessGoal.GET_IN_SHAPE -> PlanCategory.GET_IN_SHAPE
                FitnessGoal.BE_HEALTHY -> PlanCategory.BE_HEALTHY
                FitnessGoal.GAIN_MUSCLE -> PlanCategory.GAIN_MUSCLE
                FitnessGoal.LOSE_WEIGHT -> PlanCategory.LOSE_WEIGHT
            }
        }

        // The same index serves two purposes: it is 1-based in the week title and 0-based in the
        // category's title array. For the third week, index 2 yields the title for week 3 and
        // titles[2] as subtitle. The category array needs at least as many entries as the plan has
        // weeks, or indexing throws.
        val res = calculatedPlan.mapIndexed { index, week ->
                val weekId = index + 1
                WorkoutWeek(
                    resourceProvider.getString(StringRes.week_title, weekId),
                    resourceProvider.getStringArray(category.titles)[index],
                    week.map { it.toWorkoutItem() }.toPersistentList(),
                )
            }.toPersistentList()
        return res
    }

    /**
     * Returns a DrawableRes image id for the plan card. Gender is compared after normalize(), and
     * any result other than FEMALE takes the male branch. A null goal falls back to the
     * gain-muscle image for either gender.
     */
    private fun goalTitleRes(userProfile: UserProfile, goal: GoalOption?): Int {
        val gender = userProfile.gender.normalize()
        return if (userProfile.isCalisthenicsEnabled) {
            if (gender == Gender.FEMALE) DrawableRes.plan_calisthenics_female else DrawableRes.plan_calisthenics_male
        } else {
            if (gender == Gender.FEMALE) {
                when (goal) {
                    null -> DrawableRes.plan_female_gain_muscle
                    GoalOption.GAIN_MUSCLE -> DrawableRes.plan_female_gain_muscle
                    GoalOption.LOSE_WEIGHT -> DrawableRes.plan_female_lose_weight
                    GoalOption.GET_ACTIVE -> DrawableRes.plan_female_get_active
                    GoalOption.STAY_HEALTHY -> DrawableRes.plan_female_stay_healthy
                    GoalOption.DECREASE_BODY_FAT -> DrawableRes.plan_female_decrease_body_fat
                }
            } else {
                when (goal) {
                    null -> DrawableRes.plan_male_gain_muscle
                    GoalOption.GAIN_MUSCLE -> DrawableRes.plan_male_gain_muscle
                    GoalOption.LOSE_WEIGHT -> DrawableRes.plan_male_lose_weight
                    GoalOption.GET_ACTIVE -> DrawableRes.plan_male_get_active
                    GoalOption.STAY_HEALTHY -> DrawableRes.plan_male_stay_healthy
                    GoalOption.DECREASE_BODY_FAT -> DrawableRes.plan_male_decrease_body_fat
                }
            }
        }
    }

    fun buildPlan(
        profile: UserProfile,
        nyJourneyEnabled: Boolean,
        params: OnboardingParams,
    ): MidaTorUiState {
        // The goal may be null. A null goal leads to the default plan title and description, the
        // gain-muscle image and an empty goal label in user info.
        val workoutGoal = params.goal
        // The template depends on the calisthenics flag and is formatted with the profile name. An
        // empty name is replaced by the default user name string.
        val title = resourceProvider.getString(
            if (profile.isCalisthenicsEnabled) {
                StringRes.calisthenics_program_ready_title
            } else {
                StringRes.program_ready_title
            },
            profile.name.ifEmpty {
                resourceProvider.getString(StringRes.default_user_name)
            },
        )

        // The three reviews are fixed for every user, share the same review label and carry an
        // empty plan name.
        val userReviews =
            persistentListOf(
                CommentUiState(
                    author = resourceProvider.getString(StringRes.review_author_1),
                    avatarImage = DrawableRes.review_avatar_1,
                    review = resourceProvider.getString(StringRes.review_label),
                    quote = resourceProvider.getString(StringRes.review_quote_1),
                    planName = "",
                ),
                CommentUiState(
                    author = resourceProvider.getString(StringRes.review_author_2),
                    avatarImage = DrawableRes.review_avatar_2,
                    review = resourceProvider.getString(StringRes.review_label),
                    quote = resourceProvider.getString(StringRes.review_quote_2),
                    planName = "",
                ),
                CommentUiState(
                    author = resourceProvider.getString(StringRes.review_author_3),
                    avatarImage = DrawableRes.review_avatar_3,
                    review = resourceProvider.getString(StringRes.review_label),
                    quote = resourceProvider.getString(StringRes.review_quote_3),
                    planName = "",
                ),
            )

        // Title and description follow the same priority: calisthenics first, then GAIN_MUSCLE,
        // then the default text for every other goal or a null goal.
        val planInfo = run {
            val planTitle = if (profile.isCalisthenicsEnabled) {
                resourceProvider.getString(StringRes.calisthenics_plan_title)
            } else if (workoutGoal == GoalOption.GAIN_MUSCLE) {
                resourceProvider.getString(StringRes.gain_muscle_plan_title)
            } else {
                resourceProvider.getString(StringRes.default_plan_title)
            }
            val planDescription = if (profile.isCalisthenicsEnabled) {
                resourceProvider.getString(StringRes.calisthenics_plan_description)
            } else if (workoutGoal == GoalOption.GAIN_MUSCLE) {
                resourceProvider.getString(StringRes.gain_muscle_plan_description)
            } else {
                resourceProvider.getString(StringRes.default_plan_description)
            }
            val planImage = goalTitleRes(profile, workoutGoal)
            // A missing experience level produces an empty string rather than a lookup.
            val planLevel = params.experienceLevel?.titleRes?.let(
                resourceProvider::getString,
            ) ?: ""
            // A null location is shown as home, the same as HOME.
            val planLocation = resourceProvider.getString(
                when (params.workoutLocation) {
                    WorkoutLocation.MIX -> StringRes.location_mix
                    WorkoutLocation.OUTDOOR -> StringRes.location_outdoor
                    WorkoutLocation.GYM -> StringRes.location_gym
                    WorkoutLocation.HOME, null -> StringRes.location_home
                },
            )
            // The value is divided by 60 and later shown as "<n> min". For example, 1800 becomes
            // "30 min", and a null duration leaves the time string empty.
            val planDuration = profile.preferredWorkoutDuration?.div(60)
            // Only GYM gets the gym icon; every other location, including null, gets the other
            // icon.
            PlanInfoUiState(
                title = planTitle,
                description = planDescription,
                image = planImage,
                levels = planLevel,
                location = planLocation,
                locationIcon = if (params.workoutLocation == WorkoutLocation.GYM) IconRes.location_gym else IconRes.location_other,
                time = planDuration?.let { "$it min" } ?: "",
            )
        }
        // Optional params such as goal, level and body type become empty strings when absent. Age
        // and height are shown via toString, and weight uses toDisplayString(false).
        val userInfo = UserInfoUiState(
            goal = workoutGoal?.labelResId?.let(resourceProvider::getString) ?: "",
            age = profile.age.toString(),
            level = params.experienceLevel?.titleRes?.let(resourceProvider::getString) ?: "",
            gender = when (profile.gender) {
                Gender.MALE -> resourceProvider.getString(StringRes.gender_male)
                Gender.FEMALE -> resourceProvider.getString(StringRes.gender_female)
                Gender.OTHER -> resourceProvider.getString(StringRes.gender_other)
            },
            height = profile.height.toString(),
            weight = profile.startWeight.toDisplayString(false),
            bodyType = params.bodyType?.titleRes?.let(resourceProvider::getString) ?: "",
            injuries = profile.healthProblems.joinToString {
                // Each health issue maps to its label, and joinToString's default ", " separator
                // joins them. An empty list yields an empty string.
                resourceProvider.getString(
                    when (it) {
                        HealthIssue.NONE -> StringRes.injury_none
                        HealthIssue.BACK -> StringRes.injury_back
                        HealthIssue.KNEE -> StringRes.injury_knee
                        HealthIssue.SHOULDERS -> StringRes.injury_shoulders
                    },
                )
            },
        )

        // The three goal cards are fixed, numbered 1 to 3 and do not depend on the profile or
        // params.
        val fitnessGoals = persistentListOf(
            FitnessGoalUiState(
                index = 1,
                title = resourceProvider.getString(StringRes.fitness_goal_title_1),
                description = resourceProvider.getString(StringRes.fitness_goal_description_1),
                image = DrawableRes.fitness_goal_image_1,
            ),
            FitnessGoalUiState(
                index = 2,
                title = resourceProvider.getString(StringRes.fitness_goal_title_2),
                description = resourceProvider.getString(StringRes.fitness_goal_description_2),
                image = DrawableRes.fitness_goal_image_2,
            ),
            FitnessGoalUiState(
                index = 3,
                title = resourceProvider.getString(StringRes.fitness_goal_title_3),
                description = resourceProvider.getString(StringRes.fitness_goal_description_3),
                image = DrawableRes.fitness_goal_image_3,
            ),
        )
        // The schedule depends only on the profile's gender, calisthenics flag and primary goal,
        // not on the onboarding params.
        val weeklySchedule = buildWeeklySchedule(profile)

        // nyJourneyEnabled is passed straight through as the badge flag; all other fields come
        // from the values built above.
        return MidaTorUiState(
            header = title,
            userInfo = userInfo,
            planInfo = planInfo,
            hasNyBadge = nyJourneyEnabled,
            reviews = userReviews,
            fitnessGoals = fitnessGoals,
            exercises = weeklySchedule,
        )
    }
}
