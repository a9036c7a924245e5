package app.di

import app.reps.RepCounter
import app.telrovan.TelroVanConfiguration

/**
 * The squats test's rep counter with the squat configuration's defaults. Its constructor takes a
 * Duration (an inline class), which Java cannot call, so the component gets it here.
 */
object SquatsRepCounter {
    @JvmStatic
    fun create(): RepCounter = RepCounter(TelroVanConfiguration())
}
