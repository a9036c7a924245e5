/*
 * Narrows a list of exercise templates down to those that can stand in for one replaced template.
 * findAlternatives runs each candidate through a fixed chain of checks and drops it at the first
 * failure, logging which check failed. The chain uses the private checks here plus the health,
 * equipment and fitness-level checks inherited from TemplateMatcher. Survivors keep their input
 * order, and the class holds no state of its own.
 */
package app.workout4

import app.fitness.HealthIssue
import app.fitness.UserProfile
import app.workout.ExerciseTemplate
import app.workout.ExerciseType
import app.workout.Side
import app.workout.SetPart
import app.workout.Workout
import app.workout.WorkoutFocus
import app.workout.WorkoutSet
import logging.Logger

class AlternativeTemplateFilter : TemplateMatcher() {

    /**
     * Checks if the candidate supports the time/repeats mode of the template
     */
    private fun matchesTimeRepeatsMode(
        template: ExerciseTemplate,
        candidate: ExerciseTemplate
    ) : Boolean {
        // A REPEATS template needs a candidate with recommended reps, and TIME needs a recommended
        // duration. BOTH accepts either one, and any other mode rejects every candidate.
        return when (template.trainingMode) {
            ExerciseTemplate.TrainingMode.REPEATS -> candidate.recommendedReps.hasValues
            ExerciseTemplate.TrainingMode.TIME -> candidate.recommendedDuration.hasValues
            ExerciseTemplate.TrainingMode.BOTH -> candidate.recommendedReps.hasValues || candidate.recommendedDuration.hasValues
            else -> false
        }
    }

    /**
     * Checks if the template matches the body area
     */
    private fun matchesBodyArea(
        template: ExerciseTemplate,
        candidate: ExerciseTemplate
    ): Boolean {
        // Core and cardio templates match loosely by whole body area, so a CORE template accepts
        // any CORE candidate whatever its primary muscle. Every other area requires the same
        // primary muscle, and the body area is then not compared.
        return if (template.bodyArea == WorkoutFocus.CORE || template.bodyArea == WorkoutFocus.CARDIO) {
            // Only checking the body area
            candidate.bodyArea == template.bodyArea
        } else {
            // Checking the primary muscle
            candidate.primaryMuscle == template.primaryMuscle
        }
    }

    /**
     * Checks if the template matches the primary skill
     */
    private fun matchesPrimarySkill(
        workout: Workout,
        currentSet: WorkoutSet,
        candidate: ExerciseTemplate
    ): Boolean {
        val primarySkill = candidate.primarySkill
        // In a recovery workout only flexibility or mobility candidates qualify, whatever the set
        // type.
        if (workout.isRecovery) {
            return primarySkill == "flexibility" || primarySkill == "mobility"
        }
        // Warm-up and cool-down sets rely on the candidate's availability flags alone. Any other
        // set type excludes flexibility and mobility candidates.
        return when (currentSet.type) {
            SetPart.WARMUP -> candidate.availableForWarmup
            SetPart.COOL_DOWN -> candidate.availableForCooldown
            else -> primarySkill != "flexibility" && primarySkill != "mobility"
        }
    }

    /**
     * Checks if the template matches the side
     */
    private fun matchesSide(
        template: ExerciseTemplate,
        candidate: ExerciseTemplate
    ): Boolean {
        val side = template.side
        // A left or right template accepts a candidate on the same side, or the template's
        // registered opposite-side exercise, so a left-side exercise can be swapped for its
        // right-side pair.
        if (side != null && with(Side) { side.isLeftOrRight() }) {
            return side == candidate.side || template.oppositeSideExerciseUUID == candidate.uuid
        } else {
            // When the template has no side or a side other than left or right, the candidate must
            // have a side set that is not left or right. A candidate with a null side is rejected.
            val candidateSide = candidate.side
            return candidateSide != null && !with(Side) { candidateSide.isLeftOrRight() }
        }
    }

    /**
     * Returns the candidates that pass every check, in the order of templates. An empty templates
     * list gives an empty result.
     */
    fun findAlternatives(
        replacedTemplate: ExerciseTemplate,
        workout: Workout,
        currentSet: WorkoutSet,
        profile: UserProfile,
        availableEquipment: Set<ExerciseType>,
        healthRestriction: List<HealthIssue>,
        templates: List<ExerciseTemplate>,
    ): List<ExerciseTemplate> {
        Logger.debug("Get alternatives for ${replacedTemplate.title} - primaryMuscle: ${replacedTemplate.primaryMuscle}")
        val alternatives = mutableListOf<ExerciseTemplate>()
        templates.forEach { candidate ->
            if (profile.isCalisthenicsEnabled && !candidate.isCalisthenics) {
                return@forEach
            }
            // The replaced template itself is never offered as its own alternative.
            if (replacedTemplate.uuid == candidate.uuid) {
                return@forEach
            }
            if (!matchesTimeRepeatsMode(replacedTemplate, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by time repeats mode")
                return@forEach
            }
            // matchesHealthRestrictions returns true when any of the user's issues maps to a pain
            // area listed on the candidate, so true here excludes the candidate.
            if (matchesHealthRestrictions(healthRestriction, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by health restrictions")
                return@forEach
            }
            if (!matchesBodyArea(replacedTemplate, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by body area")
                return@forEach
            }
            if (!matchesSide(replacedTemplate, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by side")
                return@forEach
            }
            if (!matchesFitnessLevel(profile, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by fitness level")
                return@forEach
            }
            // Passes only if every piece of the candidate's equipment is in availableEquipment. A
            // candidate needing no equipment always passes.
            if (!matchesEquipment(availableEquipment, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by equipment")
                return@forEach
            }
            if (!matchesPrimarySkill(workout, currentSet, candidate)) {
                Logger.debug("${candidate.title} - primaryMuscle: ${candidate.primaryMuscle} is not matched by primary skill")
                return@forEach
            }
            alternatives.add(candidate)
        }
        return alternatives
    }

}
