package workout

/**
 * Share of the one-rep max (in percent) a lifter can move for a given number of repetitions:
 * index 0 is one repetition. TemplateMapper picks the entry for the recommended reps and takes the
 * last one for longer sets.
 */
object ExerciseRecommendation {
    val percentagesByRepeats: List<Int> = listOf(100, 95, 93, 90, 87, 85, 83, 80, 77, 75, 72, 70, 68, 66, 65)
}
