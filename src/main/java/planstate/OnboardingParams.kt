package planstate

import coach.zing.fitness.feature.onboarding.organic.BodyType
import coach.zing.fitness.feature.onboarding.organic.ExperienceLevel
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import coach.zing.fitness.feature.onboarding.organic.goalselection.GoalOption

/**
 * The onboarding answers the program-ready step describes; null where the user gave none.
 */
data class OnboardingParams(
    val bodyType: BodyType?,
    val goal: GoalOption?,
    val experienceLevel: ExperienceLevel?,
    val workoutLocation: WorkoutLocation?,
)
