package fitnessresults

/**
 * A stored fitness-test grade. fitness_test_results.grade holds the constant's name.
 */
enum class FitnessGrade {
    LOW,
    MODERATE,
    GOOD,
    GREAT,
    ELITE,
}
