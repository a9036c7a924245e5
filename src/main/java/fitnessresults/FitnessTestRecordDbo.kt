package fitnessresults

import coach.zing.fitness.test.data.models.FitnessTestExerciseResultDbo

/**
 * One row of fitness_test_results. The scores, age, level and grade stay null until the test is
 * scored; exercises is stored as JSON tagged by exercise_type.
 */
data class FitnessTestRecordDbo(
    val id: String,
    val isCompleted: Boolean,
    val timestamp: Long,
    val score: Int?,
    val scoreLowerLimit: Int?,
    val scoreUpperLimit: Int?,
    val fitnessAge: Int?,
    val fitnessLevel: Double?,
    val grade: FitnessGrade?,
    val exercises: List<FitnessTestExerciseResultDbo>,
)
