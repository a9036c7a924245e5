/*
 * Lists each bundled voice clip as a file path relative to the sounds assets folder that
 * SoundAssets resolves, some of them in subfolders such as countdown or congrats. Two fixed pools
 * in the companion supply clips picked at random.
 */
package app.audio2

/**
 * path is passed unchanged to SoundAssets.uriFor, so renaming or moving a file means updating the
 * matching entry here.
 */
enum class VoiceCue(val path: String) {
    CALIBRATION_ANGLE_CORRECT("calibration_angle_correct.m4a"),
    CALIBRATION_PULL_VOICE("calibration_pull_voice.m4a"),
    CALIBRATION_PUSH_VOICE("calibration_push_voice.m4a"),
    CALIBRATION_DONE_VOICE("calibration_done_voice.m4a"),
    CALIBRATION_DONE("calibration_done.m4a"),

    POSE_DETECTION_INTRO("posedetection/pose_detection_intro.m4a"),
    POSE_DETECTION_READY("posedetection/pose_detection_ready.m4a"),
    CORRECT("correct.m4a"),
    HALFWAY("halfway.m4a"),
    CORRECT_REP("correct_rep.m4a"),
    INCORRECT_REP("incorrect_rep.m4a"),
    NO_REPS("no_reps.m4a"),
    REST("rest.m4a"),

    COUNTDOWN_1("countdown/countdown_1.m4a"),
    COUNTDOWN_2("countdown/countdown_2.m4a"),
    COUNTDOWN_3("countdown/countdown_3.m4a"),
    COUNTDOWN_10("countdown/countdown_10.m4a"),
    COUNTDOWN_COMPLETED("countdown/countdown_completed.m4a"),

    MOTIVATIONAL_1("motivational/motivational_1.m4a"),
    MOTIVATIONAL_2("motivational/motivational_2.m4a"),
    MOTIVATIONAL_3("motivational/motivational_3.m4a"),
    MOTIVATIONAL_4("motivational/motivational_4.m4a"),
    MOTIVATIONAL_5("motivational/motivational_5.m4a"),
    MOTIVATIONAL_6("motivational/motivational_6.m4a"),
    MOTIVATIONAL_7("motivational/motivational_7.m4a"),
    MOTIVATIONAL_8("motivational/motivational_8.m4a"),

    CONGRATS_1("congrats/congrats_1.m4a"),
    CONGRATS_2("congrats/congrats_2.m4a"),
    CONGRATS_3("congrats/congrats_3.m4a"),
    CONGRATS_4("congrats/congrats_4.m4a"),
    CONGRATS_5("congrats/congrats_5.m4a");

    companion object {
        /**
         * Pool for randomCongrats; playCountdownFinish plays a pick from it before the completed
         * cue.
         */
        private val congratsCues = listOf(
            CONGRATS_1,
            CONGRATS_2,
            CONGRATS_3,
            CONGRATS_4,
            CONGRATS_5
        )

        /**
         * Pool for randomMotivational, which playRepProgress plays after the HALFWAY cue finishes.
         */
        private val motivationalCues = listOf(
            MOTIVATIONAL_1,
            MOTIVATIONAL_2,
            MOTIVATIONAL_3,
            MOTIVATIONAL_4,
            MOTIVATIONAL_5,
            MOTIVATIONAL_6,
            MOTIVATIONAL_7,
            MOTIVATIONAL_8
        )

        /**
         * random() uses Kotlin's default Random, so two calls in a row may return the same cue;
         * the list is non-empty, so it never throws.
         */
        fun randomCongrats(): VoiceCue {
            return congratsCues.random()
        }

        fun randomMotivational(): VoiceCue {
            return motivationalCues.random()
        }
    }
}
