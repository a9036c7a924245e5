package quadevio.feedback

/** One reason on the body-scan feedback form: its FeedbackReason code, its text, and whether it is picked. */
data class FeedbackOption(
    val code: Int,
    val text: String,
    val isSelected: Boolean,
)
