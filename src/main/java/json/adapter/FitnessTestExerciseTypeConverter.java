package json.adapter;

import coach.zing.fitness.test.data.models.FitnessTestExerciseResultDbo;

/**
 * Each subtype is paired with a label under key exercise_type. Labels differ from class names,
 * such as Sprint with RUNNING.
 */
public final class FitnessTestExerciseTypeConverter extends MoshiListAdapter {
    public FitnessTestExerciseTypeConverter() {
        super(
                FitnessTestExerciseResultDbo.class,
                xi.a_2.b(FitnessTestExerciseResultDbo.class, "exercise_type")
                        .c(FitnessTestExerciseResultDbo.Squats.class, "SQUATS")
                        .c(FitnessTestExerciseResultDbo.PushUp.class, "PUSH_UPS")
                        .c(FitnessTestExerciseResultDbo.Sprint.class, "RUNNING"));
    }
}
