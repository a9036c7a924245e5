package app.settings3;

import coach.zing.fitness.R;

/**
 * Plural string resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class PeriodStrings {
    public static int MINUTE = R.plurals.minute;
    public static int DAY = R.plurals.day;
    public static int WEEK = R.plurals.week;
    public static int MONTH = R.plurals.month;
    public static int YEAR = R.plurals.year;
}
