package app.prirerix

/** The exercise row of the effort prompt: its image, its name and a line of its sets. */
data class ExerciseRowState(
    val imageUrl: String,
    val name: String,
    val description: String,
)
