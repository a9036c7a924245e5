/*
 * Calibration screen state. The defaults describe an unfinished, incorrect zero angle with an
 * empty caption.
 */
package app.fitness.calibration

data class FitnessTestAngleCalibrationUiState(
    val angle: Float = 0f,
    val angleIsCorrect: Boolean = false,
    val isAngleAbove: Boolean = true,
    val isCompleted: Boolean = false,
    val caption: String = ""
)
