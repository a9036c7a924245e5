/*
 * Banner identifiers, each mapped to a Long code from 0 to 17 that rises by one in declaration
 * order.
 */
package app.analytics.model

// Banners
enum class BannerType(val code: Long) {
    /**
     * Codes run with no gaps, so an appended banner would take 18.
     */
    UNDEFINED(0),
    BODY_COMPOSITION_PROMPT(1),
    BODY_COMPOSITION_RESULTS(2),
    ERROR_LOADING_WOD(3),
    WORKOUT_PLAN_MORE(4),
    STREAK_NO_HEALTH_CONNECT(5),
    FITNESS_TEST_BANNER(6),
    CLOSE_DIALOG(7),
    PHONE_ANGLE_ADJUSTMENT_GUIDE(8),
    VOLUME_GUIDE(9),
    PRIVACY_GUIDE(10),
    CAMERA_PERMISSION_GUIDE(11),
    FITNESS_TEST_PUSH_UPS_RESULTS(12),
    FITNESS_TEST_SQUATS_RESULTS(13),
    FITNESS_TEST_SPRINT_RESULTS(14),
    FITNESS_TEST_RESULTS_BANNER(15),
    TRIAL_TOGGLE(16),
    MORE_OPTIONS(17);

    /**
     * The empty companion lets extension functions be declared on BannerType.Companion.
     */
    companion object
}
