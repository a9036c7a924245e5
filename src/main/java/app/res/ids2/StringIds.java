/*
 * Gathers string resource ids into public static int fields so screens can refer to text through
 * one class. Values are copied from R.string when the class first loads, and because the fields
 * are not final a later assignment anywhere would change what every reader sees. Numbered fields
 * come first, in declaration order; named fields follow, and several of those differ in spelling
 * or case from the resource they point to.
 */
package app.res.ids2;

import coach.zing.fitness.R;

public abstract class StringIds {

        /**
         * Numbered fields stringRes1 to stringRes60 say nothing about their text; the resource
         * name on the right is the only record of what each holds, so renumbering or inserting one
         * shifts the meaning for every caller that uses a number.
         */
        public static int stringRes1 = R.string.disconnect_button;
        public static int stringRes2 = R.string.download;
        public static int stringRes3 = R.string.forgot_password_question;
        public static int stringRes4 = R.string.google_sign_in;
        public static int stringRes5 = R.string.meta_sign_in;
        public static int stringRes6 = R.string.microsoft_sign_in;
        /**
         * Fields 7 to 19 point at validation and result messages for password, email and username
         * input and for login, signup and save outcomes.
         */
        public static int stringRes7 = R.string.message_confirm_password_error;
        public static int stringRes8 = R.string.message_confirm_password_required;
        public static int stringRes9 = R.string.message_login_attempt_failed;
        public static int stringRes10 = R.string.message_password_error;
        public static int stringRes11 = R.string.message_password_required;
        public static int stringRes12 = R.string.message_save_failed;
        public static int stringRes13 = R.string.message_save_success;
        public static int stringRes14 = R.string.message_signup_attempt_failed;
        public static int stringRes15 = R.string.message_user_email_exists;
        public static int stringRes16 = R.string.message_user_email_required;
        public static int stringRes17 = R.string.message_user_password_error;
        public static int stringRes18 = R.string.message_username_required;
        public static int stringRes19 = R.string.message_welcome_text;
        public static int stringRes20 = R.string.new_user_question;
        public static int stringRes21 = R.string.new_user_sign_up_now;
        public static int stringRes22 = R.string.or_continue_with;
        public static int stringRes23 = R.string.password_must_have;
        public static int stringRes24 = R.string.password_text;
        public static int stringRes25 = R.string.phone_number;
        public static int stringRes26 = R.string.sign_in_button;
        public static int stringRes27 = R.string.sign_up_button;
        public static int stringRes28 = R.string.sign_out_button;
        public static int stringRes29 = R.string.signup_button_text;
        public static int stringRes30 = R.string.upload;
        /**
         * Fields 31 to 42 come in hint and label pairs per input field, hint first, so within this
         * range each odd number is a hint and the following even number its label.
         */
        public static int stringRes31 = R.string.confirm_password_hint;
        public static int stringRes32 = R.string.confirm_password_label;
        public static int stringRes33 = R.string.email_address_hint;
        public static int stringRes34 = R.string.email_address_label;
        public static int stringRes35 = R.string.first_name_hint;
        public static int stringRes36 = R.string.first_name_label;
        public static int stringRes37 = R.string.last_name_hint;
        public static int stringRes38 = R.string.last_name_label;
        public static int stringRes39 = R.string.phone_number_hint;
        public static int stringRes40 = R.string.phone_number_label;
        public static int stringRes41 = R.string.username_hint;
        public static int stringRes42 = R.string.username_label;
        /**
         * Fields 43 to 49 reference authentication failure texts: cancellation, missing
         * configuration, an existing email, failed login or signup, a password mismatch and a
         * token failure.
         */
        public static int stringRes43 = R.string.auth_cancelled;
        public static int stringRes44 = R.string.auth_config_missing;
        public static int stringRes45 = R.string.auth_email_exists;
        public static int stringRes46 = R.string.auth_login_failed;
        public static int stringRes47 = R.string.auth_password_mismatch;
        public static int stringRes48 = R.string.auth_signup_failed;
        public static int stringRes49 = R.string.google_auth_failed_token;
        /**
         * Fields 50 to 60 reference navigation and screen texts such as help, home, profile and
         * tracker, plus two media error texts.
         */
        public static int stringRes50 = R.string.help;
        public static int stringRes51 = R.string.home;
        public static int stringRes52 = R.string.liveChat;
        public static int stringRes53 = R.string.media_link_invalid;
        public static int stringRes54 = R.string.media_list_empty;
        public static int stringRes55 = R.string.profile;
        public static int stringRes56 = R.string.register_device_button;
        public static int stringRes57 = R.string.set_language;
        public static int stringRes58 = R.string.tracker;
        public static int stringRes59 = R.string.videoCall;
        public static int stringRes60 = R.string.watermark;

    /** The names its callers use, for resources that have names. */
    public static int fitness_test_use_description = R.string.fitness_test_use_description;
    public static int what_to_expect = R.string.what_to_expect;
    public static int around_sixty_second = R.string.around_sixty_second;
    public static int track_your_progress = R.string.track_your_progress;
    public static int exercise_preview_prompt = R.string.exercise_preview_prompt;
    /**
     * Upper-case names such as TEST_DATE and SPEED_UNIT point at lower-case resources of the same
     * words; search for the resource name, not the field name, when tracing where a text is
     * defined.
     */
    public static int TEST_DATE = R.string.test_date;
    public static int PUSH_UPS_LABEL = R.string.push_ups_label;
    public static int SPRINT_LABEL = R.string.sprint_label;
    public static int SQUATS_LABEL = R.string.squats_label;
    public static int SPRINT_SPEED_UNIT = R.string.sprint_speed_unit;
    public static int SPEED_UNIT = R.string.speed_unit;
    public static int CURRENT_SPEED = R.string.current_speed;
    public static int AVERAGE_SPEED = R.string.average_speed;
    public static int congrats = R.string.congrats;
    public static int your_correct_answers = R.string.your_correct_answers;
    public static int recommendation = R.string.recommendation;
    public static int fitness_test_results_btn_show_my_training_plans = R.string.fitness_test_results_btn_show_my_training_plans;
    public static int bottom_navigation_home = R.string.bottom_navigation_home;
    public static int take_quiz_again = R.string.take_quiz_again;
    public static int unit = R.string.unit;
    public static int fitness_test_results_result_description = R.string.fitness_test_results_result_description;
    /**
     * From here the fields use camel case while their resources use underscores, for example
     * titleText reads R.string.title_text.
     */
    public static int titleText = R.string.title_text;
    public static int adjustedSubtitleText = R.string.adjusted_subtitle_text;
    public static int defaultSubtitleText = R.string.default_subtitle_text;
    public static int angleCorrect = R.string.angle_correct;
    public static int angleAbove = R.string.angle_above;
    public static int angleBelow = R.string.angle_below;
    public static int countLabelRunning = R.string.count_label_running;
    public static int countLabelStopped = R.string.count_label_stopped;
    public static int noRepsTitle = R.string.no_reps_title;
    public static int exerciseCompletedTitle = R.string.exercise_completed_title;
    public static int angleCalibrationTitle = R.string.angle_calibration_title;
    public static int angleCalibrationHeadline = R.string.angle_calibration_headline;
    public static int fitness_test_title = R.string.fitness_test_title;
    public static int gotIt = R.string.got_it;
    public static int manualTitle = R.string.manual_title;
    public static int manualHeading = R.string.manual_heading;
    public static int manualDescription = R.string.manual_description;
    public static int exerciseMuscleGroup = R.string.exercise_muscle_group;
    /**
     * The first, second and third exercise names share their ordinals with the firstExercise,
     * secondExercise and thirdExercise drawables in DrawableIds.
     */
    public static int firstExerciseName = R.string.first_exercise_name;
    /**
     * exerciseDuration drops the fitness_test prefix its resource carries, unlike
     * fitness_test_title above it.
     */
    public static int exerciseDuration = R.string.fitness_test_exercise_duration;
    public static int secondExerciseMuscleGroup = R.string.second_exercise_muscle_group;
    public static int secondExerciseName = R.string.second_exercise_name;
    public static int thirdExerciseName = R.string.third_exercise_name;
}
