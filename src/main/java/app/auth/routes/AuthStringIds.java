package app.auth.routes;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class AuthStringIds {
    public static int emailLabel = R.string.email_label;
    public static int passwordLabel = R.string.password_label;
}
