/*
 * Supplies the QuadeVio promo view model's fully qualified class name as a fixed string.
 */
package app.quadevio.promo;

public abstract class QuadeVioPromoViewModelName {
    public static String viewModelClassName() {
        return "coach.zing.fitness.feature.body.scan.promo.QuadeVioPromoViewModel";
    }
}
