/*
 * Two view ids, held as literal ints in public, static, non-final fields.
 */
package app.resources;

public abstract class ViewIds {

	public static int viewId1 = 2131296256;
	public static int viewId2 = 2131296257;
}
