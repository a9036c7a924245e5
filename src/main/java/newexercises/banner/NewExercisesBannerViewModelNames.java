/*
 * Returns the class name string that NewExercisesBannerViewModelKeys turns into a key.
 */
package newexercises.banner;

public abstract class NewExercisesBannerViewModelNames {
    public static String viewModelClassName() {
        return "coach.zing.fitness.newexercises.banner.NewExercisesBannerViewModel";
    }
}
