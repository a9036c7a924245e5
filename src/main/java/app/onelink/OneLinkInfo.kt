package app.onelink

/**
 * Three redirect targets read from a deep link; each defaults to false.
 */
data class OneLinkInfo(
    val redirectToLogin: Boolean = false,
    val redirectToQuadeVio: Boolean = false,
    val redirectToFitnessTest: Boolean = false,
)
