package app.res;

/**
 * These fields are not final. Each value equals the hex in its field name, e.g. 0x7f11035c is
 * 2131821404 and 0x7f11036f is 2131821423.
 */
public abstract class StringIds {

    public static int stringRes7f11035c = 2131821404;

    public static int stringRes7f11035d = 2131821405;

    public static int stringRes7f11035e = 2131821406;

    public static int stringRes7f11035f = 2131821407;

    public static int stringRes7f110361 = 2131821409;

    public static int stringRes7f110362 = 2131821410;

    public static int stringRes7f110363 = 2131821411;

    public static int stringRes7f110364 = 2131821412;

    public static int stringRes7f110365 = 2131821413;

    public static int stringRes7f110366 = 2131821414;

    public static int stringRes7f11036f = 2131821423;

    public static int stringRes7f110370 = 2131821424;

    public static int stringRes7f110371 = 2131821425;

    public static int stringRes7f110372 = 2131821426;
}
