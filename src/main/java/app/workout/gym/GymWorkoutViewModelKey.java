package app.workout.gym;

import Vi.c_2;
import Wi.a_2;

public abstract class GymWorkoutViewModelKey implements a_2 {
    /**
     * The key comes from the class name string; the cast assumes c_2.d returns a String.
     */
    public static String getViewModelKey() {
        return (String) c_2.d(GymWorkoutViewModelName.getClassName());
    }
}
