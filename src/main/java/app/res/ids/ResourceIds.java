/*
 * Two raw resource ids kept as reassignable public statics, with no names attached.
 */
package app.res.ids;

public abstract class ResourceIds {
    public static int primaryResId = 2131362080;

    public static int secondaryResId = 2131362106;
}
