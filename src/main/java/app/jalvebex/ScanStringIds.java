/*
 * Int values for static reads by callers: a block of literals, then a block copied from R.string
 * when the class is initialized. As in ScanDrawableIds, the fields are static and not final, so
 * other code may reassign them.
 */
package app.jalvebex;

import coach.zing.fitness.R;

public abstract class ScanStringIds {

  /**
   * The 37 literals in this class form one run. stringResLowA through stringResLowZ rise by one
   * each, and stringResA continues one past stringResLowZ up to stringResK.
   */
  public static int stringResA = 2131820669;
  public static int stringResB = 2131820670;
  public static int stringResC = 2131820671;
  public static int stringResD = 2131820672;
  public static int stringResE = 2131820673;
  public static int stringResF = 2131820674;
  public static int stringResG = 2131820675;
  public static int stringResH = 2131820676;
  public static int stringResI = 2131820677;
  public static int stringResJ = 2131820678;
  public static int stringResK = 2131820679;
  /**
   * Fields are ordered by name as plain strings, which puts this block after stringResK even
   * though its values come first.
   */
  public static int stringResLowA = 2131820643;
  public static int stringResLowB = 2131820644;
  public static int stringResLowC = 2131820645;
  public static int stringResLowD = 2131820646;
  public static int stringResLowE = 2131820647;
  public static int stringResLowF = 2131820648;
  public static int stringResLowG = 2131820649;
  public static int stringResLowH = 2131820650;
  public static int stringResLowI = 2131820651;
  public static int stringResLowJ = 2131820652;
  public static int stringResLowK = 2131820653;
  public static int stringResLowL = 2131820654;
  public static int stringResLowM = 2131820655;
  public static int stringResLowN = 2131820656;
  public static int stringResLowO = 2131820657;
  public static int stringResLowP = 2131820658;
  public static int stringResLowQ = 2131820659;
  public static int stringResLowR = 2131820660;
  public static int stringResLowS = 2131820661;
  public static int stringResLowT = 2131820662;
  public static int stringResLowU = 2131820663;
  public static int stringResLowV = 2131820664;
  public static int stringResLowW = 2131820665;
  public static int stringResLowX = 2131820666;
  public static int stringResLowY = 2131820667;
  public static int stringResLowZ = 2131820668;

    /** The names its callers use, for resources that have names. */
    public static int feedbackReasonNotTheRightTime = R.string.feedback_reason_not_the_right_time;
    /**
     * Most fields here read the R.string entry named by the field's camel-case name in snake case;
     * the feedback reasons follow that rule directly.
     */
    public static int feedbackReasonNoPhotos = R.string.feedback_reason_no_photos;
    public static int feedbackReasonAccuracyConcern = R.string.feedback_reason_accuracy_concern;
    public static int feedbackReasonPrivacyConcern = R.string.feedback_reason_privacy_concern;
    public static int feedbackReasonOtherDevices = R.string.feedback_reason_other_devices;
    public static int feedbackReasonCouldntChangeInfo = R.string.feedback_reason_couldnt_change_info;
    public static int feedbackReasonWrongPhotos = R.string.feedback_reason_wrong_photos;
    public static int feedbackReasonOther = R.string.feedback_reason_other;
    /**
     * The paywall pair leaves out the scan_ prefix that its resources carry, so search R.string
     * for scan_paywall to find them.
     */
    public static int paywallTitle = R.string.scan_paywall_title;
    public static int paywallDescription = R.string.scan_paywall_description;
    public static int continueWithoutQuadeVio = R.string.continue_without_quade_vio;
    /**
     * If R.string has no entry of the referenced name, this line fails to compile.
     */
    public static int restore = R.string.restore;
}
