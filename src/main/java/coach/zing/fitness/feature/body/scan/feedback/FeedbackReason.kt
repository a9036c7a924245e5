package coach.zing.fitness.feature.body.scan.feedback

import app.jalvebex.ScanStringIds

/**
 * Enum class representing the reasons a user can give as body scan feedback.
 * Each entry is associated with a unique identifier and a corresponding message resource.
 *
 * @property id The unique identifier for a specific feedback reason.
 * @property message The resource ID for a string defining the feedback reason's description.
 */
enum class FeedbackReason(
    val id: Int,
    val message: Int,
) {
    /**
     * The ids must stay unique, because fromCode matches blocks to reasons by id alone.
     */
    NOT_THE_RIGHT_TIME(1, ScanStringIds.feedbackReasonNotTheRightTime),
    NO_PHOTOS(2, ScanStringIds.feedbackReasonNoPhotos),
    ACCURACY_CONCERN(3, ScanStringIds.feedbackReasonAccuracyConcern),

    // Privacy and device related reasons
    PRIVACY_CONCERN(4, ScanStringIds.feedbackReasonPrivacyConcern),
    OTHER_DEVICES(5, ScanStringIds.feedbackReasonOtherDevices),

    COULDNT_CHANGE_INFO(6, ScanStringIds.feedbackReasonCouldntChangeInfo),
    WRONG_PHOTOS(7, ScanStringIds.feedbackReasonWrongPhotos),

    // Miscellaneous
    OTHER_REASON(8, ScanStringIds.feedbackReasonOther),
    ;

    companion object {
        /**
         * Returns null for an unknown id. If ids were duplicated, the entry declared first would
         * win.
         */
        fun fromCode(id: Int): FeedbackReason? = entries.find { it.id == id }
    }
}
