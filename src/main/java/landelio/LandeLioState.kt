package landelio

/** The rest screen between the test's exercises: seconds left, which exercise was just done (1-based) and how many there are. */
data class LandeLioState(
    val duration: Int,
    val index: Int,
    val last: Int,
)
