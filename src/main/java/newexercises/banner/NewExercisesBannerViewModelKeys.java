package newexercises.banner;

import Vi.c_2;

import Wi.a_2;

public abstract class NewExercisesBannerViewModelKeys implements a_2 {
    public static String viewModelKey() {
        // The key is c_2.d applied to the class name. The cast fails if that result is not a
        // String.
        return (String)c_2.d(NewExercisesBannerViewModelNames.viewModelClassName());
    }
}
