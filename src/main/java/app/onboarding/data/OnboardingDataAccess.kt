/*
 * Reads and writes onboarding answers through OnboardingRepository, turning stored string keys
 * into typed options on read and back into keys on write. Getters hand the raw stored value to
 * each type's lookup (fromKey, findByKey, fromLabel), so a missing value reaches the caller as
 * null, except the TextLength getter, whose result is not nullable. Each setter stores only the
 * option's key or label, so a later read depends on that lookup accepting the same string.
 */
package app.onboarding.data

import coach.zing.fitness.feature.onboarding.organic.BodyType
import coach.zing.fitness.feature.onboarding.organic.ExperienceLevel
import coach.zing.fitness.feature.onboarding.organic.WorkoutLocation
import coach.zing.fitness.feature.onboarding.organic.goalselection.GoalOption
import app.onboarding2.OnboardingRepository
import app.text.TextLength

/**
 * Abstraction over DataStore access.
 */
class OnboardingDataAccess(
    private val onboardingDataStore: OnboardingRepository
) {

    suspend fun getOrganicSource(): BodyType? {
        // The value is read from the body type entry, and a null key returns null without calling
        // fromKey.
        return onboardingDataStore.getBodyType()?.let(BodyType::fromKey)
    }

    suspend fun getOrganicCampaign(): ExperienceLevel? {
        return onboardingDataStore.getFitnessLevel()?. let(ExperienceLevel::fromKey)
    }

    suspend fun getGoalSelection(): GoalOption? {
        return onboardingDataStore.getWorkoutGoal()?. let(GoalOption::findByKey)
    }

    suspend fun getPendingGoal(): TextLength {
        // The repository's source value goes straight to fromLabel, so the result depends on how
        // that lookup treats the stored string.
        return TextLength.fromLabel(onboardingDataStore.getSource())
    }

    suspend fun saveOrganicData(source: BodyType) {
        onboardingDataStore.setBodyType(source.key)
    }

    suspend fun saveStep(step: Int) {
        // The step number is written to the days-selected entry.
        onboardingDataStore.setDaysSelected(step)
    }

    suspend fun saveOrganicCampaign(campaign: ExperienceLevel) {
        onboardingDataStore.setFitnessLevel(campaign.key)
    }

    suspend fun saveGoalSelection(goal: GoalOption) {
        onboardingDataStore.setWorkoutGoal(goal.key)
    }

    /** Persists the workout location choice. */
    suspend fun saveOnboardingChoice(choice: WorkoutLocation) {
        onboardingDataStore.setGymType(choice.key)
    }

    /** Persists the text length choice. */
    suspend fun saveOnboardingState(textLength: TextLength) {
        onboardingDataStore.setSource(textLength.label)
    }
}
