/*
 * Builds onboarding parameters for a user, preferring answers stored in the onboarding repository
 * and falling back to the user's profile. The loaders for body type, goal and experience each
 * return the repository value when it is non-null; otherwise they map the matching profile enum to
 * the onboarding enum. Workout location comes from the profile alone. A null profile, or a null
 * field in it, gives null for that parameter.
 */
package app.loader

import app.fitness.BodyType as BackBodyType
import app.fitness.FitnessGoal
import app.fitness.FitnessLevel
import app.fitness.TrainingLocation
import app.fitness.UserProfile
import app.onboarding.data.OnboardingDataAccess
import planstate.OnboardingParams
import coach.zing.fitness.feature.onboarding.organic.BodyType
import coach.zing.fitness.feature.onboarding.organic.ExperienceLevel
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import coach.zing.fitness.feature.onboarding.organic.goalselection.GoalOption

class OnboardingDataLoader(
    private val onboardingRepository: OnboardingDataAccess
) {
    private suspend fun loadBodyType(profile: UserProfile?): BodyType? {
        // A stored value wins even when the profile holds a different body type, so the profile's
        // REGULAR maps to AVERAGE only when getOrganicSource returns null.
        onboardingRepository.getOrganicSource()?.let { return it }
        return when (profile?.bodyType) {
            BackBodyType.SKINNY -> BodyType.SKINNY
            BackBodyType.REGULAR -> BodyType.AVERAGE
            BackBodyType.MUSCULAR -> BodyType.MUSCULAR
            BackBodyType.SLIGHTLY_EXTRA -> BodyType.SLIGHTLY_EXTRA
            BackBodyType.EXTRA -> BodyType.EXTRA
            null -> null
        }
    }

    private suspend fun loadGoal(profile: UserProfile?): GoalOption? {
        onboardingRepository.getGoalSelection()?.let { return it }
        return when (profile?.primaryGoal) {
            FitnessGoal.GAIN_MUSCLE -> GoalOption.GAIN_MUSCLE
            FitnessGoal.LOSE_WEIGHT -> GoalOption.LOSE_WEIGHT
            // The two enums use different names here: BE_HEALTHY becomes STAY_HEALTHY and
            // GET_IN_SHAPE becomes GET_ACTIVE.
            FitnessGoal.BE_HEALTHY -> GoalOption.STAY_HEALTHY
            FitnessGoal.GET_IN_SHAPE -> GoalOption.GET_ACTIVE
            null -> null
        }
    }

    private suspend fun loadExperience(profile: UserProfile?): ExperienceLevel? {
        onboardingRepository.getOrganicCampaign()?.let { return it }
        return when (profile?.fitnessLevel) {
            FitnessLevel.BEGINNER -> ExperienceLevel.BEGINNER
            FitnessLevel.INTERMEDIATE -> ExperienceLevel.INTERMEDIATE
            FitnessLevel.ADVANCED -> ExperienceLevel.ADVANCED
            null -> null
        }
    }

    private fun workoutLocation(profile: UserProfile?): WorkoutLocation? {
        return when (profile?.preferredEnvironment) {
            TrainingLocation.HOME -> WorkoutLocation.HOME
            TrainingLocation.GYM -> WorkoutLocation.GYM
            null -> null
        }
    }

    /**
     * The loaders run one after another, in the order body type, experience, goal. Each suspends
     * on its repository read before the next one starts.
     */
    suspend fun buildOnboardingData(profile: UserProfile?): OnboardingParams {
        val bodyType = loadBodyType(profile)
        val experience = loadExperience(profile)
        val goal = loadGoal(profile)
        return OnboardingParams(
            bodyType = bodyType,
            goal = goal,
            experienceLevel = experience,
            workoutLocation = workoutLocation(profile)
        )
    }
}
