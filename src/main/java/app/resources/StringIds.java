/*
 * Holds string resource ids: nine literal ints, plus named fields copied from R.string at class
 * initialization. All of them are public, static and reassignable.
 */
package app.resources;

import coach.zing.fitness.R;

public abstract class StringIds {

	/**
	 * Literal ids with no link to R; they keep these values regardless of what R.string holds.
	 */
	public static int stringId1 = 2131820747;
	public static int stringId2 = 2131821346;
	public static int stringId3 = 2131821347;
	public static int stringId4 = 2131821348;
	public static int stringId5 = 2131821435;
	public static int stringId6 = 2131821474;
	public static int stringId7 = 2131821475;
	public static int stringId8 = 2131821476;
	public static int stringId9 = 2131821477;

    /** The names its callers use, for resources that have names. */
    public static int tryAgainTitle = R.string.try_again_title;
    /**
     * The four tryAgain fields share only a prefix; each one reads its own R.string entry.
     */
    public static int tryAgainMessage = R.string.try_again_message;
    public static int tryAgainConfirm = R.string.try_again_confirm;
    public static int tryAgainCancel = R.string.try_again_cancel;
    public static int shotOverlayText = R.string.shot_overlay_text;
    public static int complete = R.string.complete;
}
