package fitnessresults

/**
 * The score columns of one fitness_test_results row, written without touching its timestamp or
 * exercises.
 */
data class FitnessTestScoreUpdate(
    val id: String,
    val score: Int,
    val scoreLowerLimit: Int,
    val scoreUpperLimit: Int,
    val grade: FitnessGrade,
    val fitnessAge: Int?,
    val fitnessLevel: Double?,
    val isCompleted: Boolean,
)
