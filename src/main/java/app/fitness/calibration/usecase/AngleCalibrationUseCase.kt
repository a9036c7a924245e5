package app.fitness.calibration.usecase

import kotlin.math.abs

/**
 * Reads the phone's pitch (degrees, from the rotation sensor) against the upright position the
 * fitness test needs: the phone standing on its edge, screen to the user (pitch -90).
 */
class AngleCalibrationUseCase {

    /** How far the phone leans from upright: positive when its top leans back, negative when forward. */
    data class AngleCalibration(val angle: Float, val isCorrect: Boolean, val isAbove: Boolean)

    fun calculate(pitch: Float): AngleCalibration {
        val angle = pitch - UPRIGHT_PITCH
        return AngleCalibration(
            angle = angle,
            isCorrect = abs(angle) <= TOLERANCE_DEGREES,
            isAbove = angle > 0f,
        )
    }

    private companion object {
        const val UPRIGHT_PITCH = -90f
        const val TOLERANCE_DEGREES = 5f
    }
}
