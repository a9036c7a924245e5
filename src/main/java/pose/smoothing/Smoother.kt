package pose.smoothing

/**
 * Exponential smoothing of a rate (each update moves the value [factor] of the way to the new
 * sample; the first sample is taken as it is), and linear blending between two values.
 */
class Smoother(private val factor: Float = 0.5f) {
    private var value: Float? = null

    fun update(sample: Float): Float {
        val next = value?.let { it + (sample - it) * factor } ?: sample
        value = next
        return next
    }

    /** [from] at t = 0, [to] at t = 1. */
    fun interpolate(to: Float, from: Float, t: Float): Float = from + (to - from) * t
}
