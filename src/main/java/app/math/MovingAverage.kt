package app.math

import smoothing.movingAverage

object MovingAverage {
    /** Centred moving average over [window] values (see movingAverage). */
    fun smooth(values: List<Double>, window: Int): List<Double> = values.movingAverage(window)
}
