package app.measurement

/** How much a counted rep adds toward the voice milestone: a correct rep 1, an incorrect one 0. */
object RepCounter {
    fun score(incorrect: Boolean): Int = if (incorrect) 0 else 1
}
