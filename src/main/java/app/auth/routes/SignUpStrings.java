package app.auth.routes;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class SignUpStrings {
    public static int TITLE = R.string.sign_up_title;
    public static int SIGN_UP_HINT = R.string.sign_up_hint;
}
