/*
 * Narrows exercise templates to those acceptable as alternatives for a workout.
 * filterByConstraints runs four checks on each template in a fixed order: health restrictions,
 * target muscle, fitness level and equipment. A template that fails a check is logged with that
 * check and skipped, and the kept templates stay in input order.
 */
package workout.alternatives

import app.fitness.UserProfile
import logging.Logger
import app.workout.ExerciseTemplate
import app.workout.Workout
import app.workout4.TemplateMatcher

class AlternativeFilter() : TemplateMatcher() {

    /**
     * Exact string comparison, so an empty muscles list rejects every template.
     */
    private fun isPrimaryMuscleTargeted(muscles: List<String>, item: ExerciseTemplate): Boolean {
        return muscles.contains(item.primaryMuscle)
    }

    fun filterByConstraints(
        workout: Workout,
        profile: UserProfile,
        muscles: List<String>,
        availableEquipment: Set<app.workout.ExerciseType>,
        healthRestriction: List<app.fitness.HealthIssue>,
        templates: List<ExerciseTemplate>,
    ): List<ExerciseTemplate>{

        Logger.log(message = "Get alternatives for ${workout.data.name} Workout")
        val filteredList =  ArrayList<ExerciseTemplate>()

        // return@forEach ends only the current iteration, like continue, so later checks run only
        // for templates that passed the earlier ones.
        templates.forEach { item ->

            // HEALTH RESTRICTIONS MATCH
            if (matchesHealthRestrictions(healthRestriction, item)) {
                // A template is dropped when matchesHealthRestrictions returns true, the opposite
                // sense from the other three checks.
                Logger.log(message = "${item.title} - primaryMuscle: ${item.primaryMuscle} is not matched by health restrictions")
                return@forEach
            }
            // PRIMARY MUSCLE MATCH
            if (!isPrimaryMuscleTargeted(muscles,item)) {
                Logger.log(message = "${item.title} - primaryMuscle: ${item.primaryMuscle} is not matched by target muscles")
                return@forEach
            }
            // FITNESS LEVEL MATCH
            if (!matchesFitnessLevel(profile, item)) {
                Logger.log(message = "${item.title} - primaryMuscle: ${item.primaryMuscle} is not matched by fitness level")
                return@forEach
            }
            // EQUIPMENT MATCH
            if (!matchesEquipment(availableEquipment, item)) {
                Logger.log(message = "${item.title} - primaryMuscle: ${item.primaryMuscle} is not matched by equipment")
                return@forEach
            }

            filteredList.add(item)
        }
        return filteredList
    }
}
