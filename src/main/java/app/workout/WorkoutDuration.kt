package app.workout

/** A workout's estimated length in seconds, by part. */
data class WorkoutDuration(
    val warmup: Int,
    val mainPart: Int,
    val cooldown: Int,
) {
    val total: Int get() = warmup + mainPart + cooldown
}

/** What the finish screen shows after the workout: its text, coach audio and video. */
data class CompletionScreen(
    val text: String,
    val audio: String,
    val video: String,
)
