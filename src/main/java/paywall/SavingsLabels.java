package paywall;

import coach.zing.fitness.R;

/**
 * Plural string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class SavingsLabels {
    public static int MONTHS_LABEL_PLURAL_ID = R.plurals.months_label_plural_id;
}
