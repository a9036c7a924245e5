package app.ui.state

/**
 * A preset plan: its workouts in order, each a list of exercises with their count.
 */
data class WorkoutPlan(
    val exercisePlan: List<List<PersonalizedPlanExercise>>,
)
