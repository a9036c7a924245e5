/*
 * Configures the list adapter for FitnessTestExerciseResultDbo with Moshi polymorphism. The JSON
 * field exercise_type picks the subtype: SQUATS gives Squats, PUSH_UPS gives PushUp and RUNNING
 * gives Sprint. No fallback is set, so any other label fails to decode.
 */
package json.adapter;

import coach.zing.fitness.test.data.models.FitnessTestExerciseResultDbo;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;

public final class FitnessTestExerciseTypeConverter extends MoshiListAdapter<FitnessTestExerciseResultDbo> {
    public FitnessTestExerciseTypeConverter() {
        super(
                FitnessTestExerciseResultDbo.class,
                PolymorphicJsonAdapterFactory.of(FitnessTestExerciseResultDbo.class, "exercise_type")
                        .withSubtype(FitnessTestExerciseResultDbo.Squats.class, "SQUATS")
                        .withSubtype(FitnessTestExerciseResultDbo.PushUp.class, "PUSH_UPS")
                        .withSubtype(FitnessTestExerciseResultDbo.Sprint.class, "RUNNING"));
    }
}
