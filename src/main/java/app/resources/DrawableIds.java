package app.resources;

/**
 * The fields are public and not final, so one write changes the id every later reader sees. The
 * values are not ordered by field number: drawableId6 is smaller than drawableId1.
 */
public abstract class DrawableIds {

	public static int drawableId1 = 2131231309;
	public static int drawableId2 = 2131231310;
	public static int drawableId3 = 2131231338;
	public static int drawableId4 = 2131231340;
	public static int drawableId5 = 2131231377;
	public static int drawableId6 = 2131230817;
	public static int drawableId7 = 2131230836;
	public static int drawableId8 = 2131230837;
	public static int drawableId9 = 2131230846;
	public static int drawableId10 = 2131231075;
	public static int drawableId11 = 2131231076;
	public static int drawableId12 = 2131231077;
	public static int drawableId13 = 2131231078;
	public static int drawableId14 = 2131231080;
	public static int drawableId15 = 2131231083;
	public static int drawableId16 = 2131231111;
	public static int drawableId17 = 2131231114;
	public static int drawableId18 = 2131231115;
	public static int drawableId19 = 2131231116;
	public static int drawableId20 = 2131231117;
	public static int drawableId21 = 2131231118;
	public static int drawableId22 = 2131231119;
	public static int drawableId23 = 2131231129;
	public static int drawableId24 = 2131231227;
	public static int drawableId25 = 2131231230;
	public static int drawableId26 = 2131231263;
	public static int drawableId27 = 2131231272;
	public static int drawableId28 = 2131231290;
	public static int drawableId29 = 2131231291;
	public static int drawableId30 = 2131231301;
	public static int drawableId31 = 2131231302;
}
