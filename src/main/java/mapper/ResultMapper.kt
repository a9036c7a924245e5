package mapper

import posedetector.models.FitnessLevelGrade
import posedetector.models.Tier

/** Labels of the fitness test's grades for the results screen, from the grade names (Low .. Elite). */
class ResultMapper {
    fun tierLabel(tier: Tier): String = tier.name.lowercase().replaceFirstChar { it.titlecase() }

    fun gradeLabel(grade: FitnessLevelGrade): String = tierLabel(grade)

    /** The overall grade with the score it came from, e.g. "Great 72". */
    fun placementText(tier: Tier, score: Int): String = "${tierLabel(tier)} $score"
}
