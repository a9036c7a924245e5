package app.workout4

import app.fitness.HealthIssue
import app.fitness.UserProfile
import app.workout.ExerciseTemplate
import app.workout.ExerciseType
import app.workout.PainArea

abstract class TemplateMatcher {
    /**
     * Checks if the template conflicts with any of the user's health restrictions
     */
    protected fun matchesHealthRestrictions(
        healthRestriction: List<HealthIssue>,
        template: ExerciseTemplate
    ): Boolean {
        // Returns true on a conflict, so callers exclude the template when this is true; an empty
        // restriction list never conflicts.
        return healthRestriction.any { restriction ->
            template.healthRestrictions.contains(PainArea.fromInjury(restriction))
        }
    }

    /**
     * Checks if the template matches the available equipment
     */
    protected fun matchesEquipment(
        availableEquipment: Set<ExerciseType>,
        template: ExerciseTemplate
    ): Boolean {
        // Every listed item must be available; a template with no equipment always matches.
        return template.equipment.all { equipment ->
            availableEquipment.contains(equipment)
        }
    }

    /**
     * Checks if the template matches the user's fitness level
     */
    protected fun matchesFitnessLevel(
        profile: UserProfile,
        template: ExerciseTemplate
    ): Boolean {
        return template.availableForFitnessLevels.contains(profile.fitnessLevel)
    }
}
