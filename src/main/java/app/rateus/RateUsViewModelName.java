/*
 * Supplies the rate-us view model's fully qualified class name as a fixed string.
 */
package app.rateus;

public abstract class RateUsViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.feature.rateus.viewmodel.RateUsViewModel";
    }
}
