/*
 * String resource ids kept as public static ints: the first group as raw numbers, the rest read
 * from R by name. None of these fields is final, so a caller may reassign any of them, and every
 * later reader sees that value.
 */
package app.di;

import coach.zing.fitness.R;

public abstract class StringIds {
    /**
     * Raw ids belong to one resource table; if resources are renumbered, these numbers no longer
     * match and must be updated by hand.
     */
    public static int firstString = 2131820605;

    public static int secondString = 2131820612;

    public static int thirdString = 2131820615;

    public static int fourthString = 2131820616;

    public static int fifthString = 2131820685;

    public static int sixthString = 2131820686;

    public static int seventhString = 2131820836;

    public static int eighthString = 2131820922;

    public static int ninthString = 2131821091;

    public static int tenthString = 2131821092;

    public static int eleventhString = 2131821342;

    public static int twelfthString = 2131821388;

    public static int thirteenthString = 2131821560;

    /** The names its callers use, for resources that have names. */
    public static int appsFlyerDevKey = R.string.apps_flyer_dev_key;
    /**
     * Each of these fields holds only a resource id; the string itself still has to be looked up
     * through Android resources.
     */
    public static int serviceBaseUrl = R.string.service_base_url;
    public static int serviceApiKey = R.string.service_api_key;
    public static int revenueCatApiKey = R.string.revenue_cat_api_key;
    public static int paymentsApiKey = R.string.payments_api_key;
    public static int amplitudeApiKey = R.string.amplitude_api_key;
    public static int telemetryApiKey = R.string.telemetry_api_key;
    public static int appName = R.string.app_name;
}
