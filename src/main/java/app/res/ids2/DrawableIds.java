/*
 * Collects drawable resource ids in public static int fields so other code can refer to them
 * through one class. The first group is numbered in declaration order; the second is named for its
 * use and includes paired female and male variants of several exercise images. Every field is
 * mutable and set once from the R constants when the class loads.
 */
package app.res.ids2;

import coach.zing.fitness.R;

public abstract class DrawableIds {

        /**
         * Numbered ids carry no meaning in their names; check the referenced R.drawable entry
         * before reusing or reordering one, since callers refer to the number.
         */
        public static int drawableRes1 = R.drawable.background1;
        public static int drawableRes2 = R.drawable.blossom_ic_launcher_round;
        public static int drawableRes3 = R.drawable.ic_alert;
        public static int drawableRes4 = R.drawable.ic_arrow_back;
        public static int drawableRes5 = R.drawable.ic_arrow_darkerup;
        public static int drawableRes6 = R.drawable.ic_arrow_lighterup;
        public static int drawableRes7 = R.drawable.ic_arrow_right;
        public static int drawableRes8 = R.drawable.ic_arrow_up;
        public static int drawableRes9 = R.drawable.ic_blossom;
        public static int drawableRes10 = R.drawable.ic_check;
        public static int drawableRes11 = R.drawable.ic_email;
        public static int drawableRes12 = R.drawable.ic_email2;
        public static int drawableRes13 = R.drawable.ic_facebook_logo;
        public static int drawableRes14 = R.drawable.ic_gallery;
        public static int drawableRes15 = R.drawable.ic_microsoft_logo;
        public static int drawableRes16 = R.drawable.ic_phone_number;
        public static int drawableRes17 = R.drawable.ic_video_camera;

    /** The names its callers use, for resources that have names. */
    public static int PUSH_UP_FEMALE = R.drawable.push_up_female;
    public static int PUSH_UP_MALE = R.drawable.push_up_male;
    public static int SPRINT_FEMALE = R.drawable.sprint_female;
    public static int SPRINT_MALE = R.drawable.sprint_male;
    public static int SQUAT_FEMALE = R.drawable.squat_female;
    public static int SQUAT_MALE = R.drawable.squat_male;
    public static int ic_hint = R.drawable.ic_hint;
    public static int rectangle_robot_icon = R.drawable.rectangle_robot_icon;
    public static int exerciseCompletedImage = R.drawable.exercise_completed_image;
    public static int angleSetupArrows = R.drawable.angle_setup_arrows;
    public static int tiltBackground = R.drawable.tilt_background;
    public static int firstExerciseFemale = R.drawable.first_exercise_female;
    public static int firstExerciseMale = R.drawable.first_exercise_male;
    public static int secondExerciseFemale = R.drawable.second_exercise_female;
    public static int secondExerciseMale = R.drawable.second_exercise_male;
    public static int thirdExerciseFemale = R.drawable.third_exercise_female;
    public static int thirdExerciseMale = R.drawable.third_exercise_male;
}
