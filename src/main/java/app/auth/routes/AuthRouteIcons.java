package app.auth.routes;

import coach.zing.fitness.R;

/**
 * Drawable resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class AuthRouteIcons {
    public static int welcomeImage = R.drawable.welcome_image;
}
