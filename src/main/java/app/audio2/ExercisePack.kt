package app.audio2

/** The voice pack of each fitness test exercise: its introduction and its milestone cue. */
enum class ExercisePack(private val folder: String) {
    SQUATS("squats"),
    PUSH_UPS("push_ups"),
    RUNNING("running");

    fun packCueAsset(): String = "$folder/${folder}_intro.m4a"

    fun packMilestoneAsset(): String = "$folder/${folder}_milestone.m4a"
}
