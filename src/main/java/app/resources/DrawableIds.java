/*
 * Holds drawable resource ids as public static int fields that other code reads by class name. The
 * numbered fields are integer literals written in this class. The named fields are copied from
 * R.drawable when the class initializes. None of the fields is final, so an assignment anywhere
 * changes the id that every later reader gets.
 */
package app.resources;

import coach.zing.fitness.R;

/**
 * Every member is static, so callers read fields through the class name and never need an instance
 * of this abstract class.
 */
public abstract class DrawableIds {

	/**
	 * These literal ids are kept as written and are not derived from R, so they keep these values
	 * whatever R.drawable holds.
	 */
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

    /** The names its callers use, for resources that have names. */
    public static int defaultButtonImage = R.drawable.default_button_image;
    /**
     * Each named field copies its R.drawable constant during static initialization; a later
     * assignment to the field does not alter R.
     */
    public static int checkboxSelected = R.drawable.checkbox_selected;
    public static int newYearHabitImage = R.drawable.new_year_habit_image;
    public static int backArrow = R.drawable.back_arrow;
    public static int closeIcon = R.drawable.close_icon;
    public static int shareStreakChartImage = R.drawable.share_streak_chart_image;
    public static int shareStreakProgressImage = R.drawable.share_streak_progress_image;
    public static int brandLogo = R.drawable.brand_logo;
    public static int newYearHeader = R.drawable.new_year_header;
    public static int resolutionFrame = R.drawable.resolution_frame;
    /**
     * Field names mix camelCase, snake_case and upper case, so callers must use each spelling
     * exactly as declared.
     */
    public static int signup_check = R.drawable.signup_check;
    public static int fitnesscheck_preview_view = R.drawable.fitnesscheck_preview_view;
    public static int logo = R.drawable.logo;
    public static int arrowRight = R.drawable.arrow_right;
    public static int passwordChangedIcon = R.drawable.password_changed_icon;
    /**
     * back here and BACK below both read R.drawable.back, so the two fields start equal but can be
     * reassigned independently.
     */
    public static int back = R.drawable.back;
    public static int screen_background = R.drawable.screen_background;
    public static int pdf_error = R.drawable.pdf_error;
    public static int accountCreated = R.drawable.account_created;
    public static int ic_close = R.drawable.ic_close;
    public static int completed = R.drawable.completed;
    public static int close = R.drawable.close;
    /**
     * Same resource as back; reassigning one of the two fields leaves the other unchanged.
     */
    public static int BACK = R.drawable.back;
    public static int VOLUME_ON = R.drawable.volume_on;
    public static int VOLUME_OFF = R.drawable.volume_off;
    public static int emailSent = R.drawable.email_sent;
    public static int hc_not_installed = R.drawable.hc_not_installed;
    public static int ic_completed_streak = R.drawable.ic_completed_streak;
    public static int ic_completed = R.drawable.ic_completed;
    public static int ic_workout = R.drawable.ic_workout;
    public static int closeBtn = R.drawable.close_btn;
    public static int streakIcon = R.drawable.streak_icon;
    public static int infoIcon = R.drawable.info_icon;
    public static int drawableClose = R.drawable.drawable_close;
    public static int zingAi = R.drawable.zing_ai;
    public static int fitness_test_bg = R.drawable.fitness_test_bg;
    public static int collapsedSetIcon = R.drawable.collapsed_set_icon;
    public static int expandArrow = R.drawable.expand_arrow;
}
