package strings;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class StringResources {
    public static int edit = R.string.edit;
    public static int save = R.string.save;
    public static int cancel = R.string.cancel;
}
