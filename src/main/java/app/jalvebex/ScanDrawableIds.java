/*
 * Holds int values for callers to read statically: a block of literal constants, then a block
 * copied from the Android-generated R.drawable when the class is initialized. The class is
 * abstract and has only static members, so callers never need an instance. The fields are not
 * final, so other code may assign them, and later readers get the assigned value.
 */
package app.jalvebex;

import coach.zing.fitness.R;

public abstract class ScanDrawableIds {

  /**
   * These values are written as literals rather than read from R, so they stay as written whatever
   * R holds.
   */
  public static int scanIconA = 2131230869;
  public static int scanIconB = 2131230957;
  public static int scanIconC = 2131231052;
  public static int scanIconD = 2131231053;
  public static int scanIconE = 2131231054;
  public static int scanIconF = 2131231055;
  public static int scanIconG = 2131231056;
  public static int scanIconH = 2131231057;
  public static int scanIconI = 2131231058;
  public static int scanIconJ = 2131231059;
  public static int scanIconK = 2131231081;
  public static int scanIconL = 2131231082;
  /**
   * Fields here are ordered by name as plain strings. That is why the scanIconLow block falls
   * between scanIconL and scanIconM, and why each scanIconLowX is followed by its scanIconLowX0
   * companion.
   */
  public static int scanIconLowA = 2131230818;
  public static int scanIconLowA0 = 2131231098;
  public static int scanIconLowB = 2131230819;
  public static int scanIconLowB0 = 2131231099;
  public static int scanIconLowC = 2131230820;
  public static int scanIconLowC0 = 2131231100;
  public static int scanIconLowD = 2131230821;
  public static int scanIconLowD0 = 2131231184;
  public static int scanIconLowE = 2131230822;
  public static int scanIconLowE0 = 2131231185;
  public static int scanIconLowF = 2131230827;
  public static int scanIconLowF0 = 2131231257;
  public static int scanIconLowG = 2131230828;
  public static int scanIconLowG0 = 2131231258;
  public static int scanIconLowH = 2131230829;
  public static int scanIconLowH0 = 2131231276;
  public static int scanIconLowI = 2131230830;
  public static int scanIconLowI0 = 2131231293;
  public static int scanIconLowJ = 2131230839;
  public static int scanIconLowJ0 = 2131231307;
  public static int scanIconLowK = 2131230840;
  public static int scanIconLowK0 = 2131231459;
  public static int scanIconLowL = 2131230849;
  public static int scanIconLowL0 = 2131231460;
  public static int scanIconLowM = 2131230854;
  public static int scanIconLowM0 = 2131231461;
  public static int scanIconLowN = 2131230855;
  public static int scanIconLowN0 = 2131231462;
  public static int scanIconLowO = 2131230856;
  public static int scanIconLowO0 = 2131231463;
  public static int scanIconLowP = 2131230857;
  public static int scanIconLowP0 = 2131231464;
  public static int scanIconLowQ = 2131230859;
  public static int scanIconLowQ0 = 2131231465;
  public static int scanIconLowR = 2131230860;
  public static int scanIconLowR0 = 2131231466;
  /**
   * The 0 companions stop at scanIconLowR; scanIconLowS through scanIconLowZ each stand alone,
   * eight fields in all.
   */
  public static int scanIconLowS = 2131230861;
  public static int scanIconLowT = 2131230862;
  public static int scanIconLowU = 2131230863;
  public static int scanIconLowV = 2131230864;
  public static int scanIconLowW = 2131230865;
  public static int scanIconLowX = 2131230866;
  public static int scanIconLowY = 2131230867;
  public static int scanIconLowZ = 2131230868;
  /**
   * The uppercase sequence resumes here at scanIconM and runs to scanIconZ, after the whole
   * scanIconLow block.
   */
  public static int scanIconM = 2131231084;
  public static int scanIconN = 2131231085;
  public static int scanIconO = 2131231086;
  public static int scanIconP = 2131231087;
  public static int scanIconQ = 2131231088;
  public static int scanIconR = 2131231089;
  public static int scanIconS = 2131231090;
  public static int scanIconT = 2131231091;
  public static int scanIconU = 2131231092;
  public static int scanIconV = 2131231093;
  public static int scanIconW = 2131231094;
  public static int scanIconX = 2131231095;
  public static int scanIconY = 2131231096;
  public static int scanIconZ = 2131231097;

    /** The names its callers use, for resources that have names. */
    public static int frontGetReadyContour = R.drawable.front_get_ready_contour;
    /**
     * Each field in this block copies the R.drawable entry named by its camel-case name written in
     * snake case, for example frontSelectedContour from front_selected_contour.
     */
    public static int frontSelectedContour = R.drawable.front_selected_contour;
    public static int sideGetReadyContour = R.drawable.side_get_ready_contour;
    public static int sideSelectedContour = R.drawable.side_selected_contour;
    /**
     * Female and male variants sit in adjacent pairs here and below, so choosing between them
     * means picking one of two fields.
     */
    public static int goalMuscleFemale = R.drawable.goal_muscle_female;
    public static int goalMuscleMale = R.drawable.goal_muscle_male;
    public static int goalWeightLossFemale = R.drawable.goal_weight_loss_female;
    public static int goalWeightLossMale = R.drawable.goal_weight_loss_male;
    public static int iconPushups = R.drawable.icon_pushups;
    public static int iconRunning = R.drawable.icon_running;
    public static int iconYoga = R.drawable.icon_yoga;
    public static int iconStrengthWorkouts = R.drawable.icon_strength_workouts;
    public static int iconEggs = R.drawable.icon_eggs;
    public static int nutritionCutting = R.drawable.nutrition_cutting;
    public static int nutritionBulking = R.drawable.nutrition_bulking;
    public static int nutritionMaintenance = R.drawable.nutrition_maintenance;
    public static int promoImageFemale = R.drawable.promo_image_female;
    public static int promoImageMale = R.drawable.promo_image_male;
    public static int turnLeftIcon = R.drawable.turn_left_icon;
    public static int shotOverlayIcon = R.drawable.shot_overlay_icon;
    /**
     * ic_reload keeps the resource's own snake-case name instead of camel case, and callers refer
     * to it by that spelling.
     */
    public static int ic_reload = R.drawable.ic_reload;
    public static int lightingFemale = R.drawable.lighting_female;
    public static int lightingMale = R.drawable.lighting_male;
    public static int clothingFemale = R.drawable.clothing_female;
    public static int clothingMale = R.drawable.clothing_male;
    public static int backgroundFemale = R.drawable.background_female;
    public static int backgroundMale = R.drawable.background_male;
    public static int distanceFemale = R.drawable.distance_female;
    public static int distanceMale = R.drawable.distance_male;
    public static int volume = R.drawable.volume;
    public static int headerImage = R.drawable.header_image;
    public static int sexIcon = R.drawable.sex_icon;
    public static int ageIcon = R.drawable.age_icon;
    public static int heightIcon = R.drawable.height_icon;
    public static int weightIcon = R.drawable.weight_icon;
    public static int activityLevelIcon = R.drawable.activity_level_icon;
    public static int goalIcon = R.drawable.goal_icon;
    public static int durationIcon = R.drawable.duration_icon;
    public static int frequencyIcon = R.drawable.frequency_icon;
    public static int paywallImage = R.drawable.paywall_image;
    public static int goodPhotoHeaderIcon = R.drawable.good_photo_header_icon;
    public static int goodPhotoBadge = R.drawable.good_photo_badge;
    public static int badPhotoHeaderIcon = R.drawable.bad_photo_header_icon;
    public static int badPhotoBadge = R.drawable.bad_photo_badge;
    /**
     * Adding an entry here needs a drawable of the referenced name in R, or the reference fails to
     * compile.
     */
    public static int privacyNoteIcon = R.drawable.privacy_note_icon;
}
