package app.data.model

/**
 * The completion_screen_ columns of workout: the text, audio and video shown when a workout ends.
 */
data class CompletionScreen(
    val text: String,
    val audio: String,
    val video: String,
)
