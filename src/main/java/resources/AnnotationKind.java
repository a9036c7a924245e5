package resources;

import coach.zing.fitness.R;

/**
 * String resource ids under the names its callers use. The fields are not final, like the
 * other id holders of the app.
 */
public abstract class AnnotationKind {
    public static int linkBaseUrl = R.string.link_base_url;
    public static int linkId = R.string.link_id;
    public static int linkUrl = R.string.link_url;
}
