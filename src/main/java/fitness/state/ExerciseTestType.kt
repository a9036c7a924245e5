package fitness.state

import coach.zing.fitness.R

/** The three exercises of the fitness test: the title and the demonstration clip for each. */
enum class ExerciseTestType(val title: Int, val maleVideo: String, val femaleVideo: String) {
    SQUATS(R.string.squats, "fitness_test_squats_male.mp4", "fitness_test_squats_female.mp4"),
    PUSH_UPS(R.string.push_ups, "fitness_test_push_ups_male.mp4", "fitness_test_push_ups_female.mp4"),
    RUNNING(R.string.sprint_label, "fitness_test_running_male.mp4", "fitness_test_running_female.mp4"),
}
