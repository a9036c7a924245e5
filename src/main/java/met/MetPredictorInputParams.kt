/*
 * Holds the MET model inputs and flattens them into the fixed feature order the model reads.
 * toFeatureArray replaces each missing value with a companion default. The companion also holds
 * the feature count and output bounds that MetPredictor uses for the tensor shape and clamping.
 */
package met

data class METPredictorInputParams(
    val profileParams: MetPredictorProfileParams,
    val durationMin: Long?,
    val energyBurned: Double?,
    val source: DeviceSource?,
    val isZingWorkout: Boolean?,
    val activityType: Float,
) {
    fun toFeatureArray(): FloatArray {
        val age = profileParams.age?.toFloat() ?: DEFAULT_AGE
        val gender = profileParams.gender?.toFloat() ?: DEFAULT_GENDER
        val height = profileParams.height?.toFloat() ?: DEFAULT_HEIGHT
        val weight = profileParams.weight?.toFloat() ?: DEFAULT_WEIGHT
        val duration = durationMin?.toFloat() ?: DEFAULT_DURATION
        val energy = energyBurned?.toFloat() ?: DEFAULT_ENERGY
        val source = source?.value?.toFloat() ?: DEFAULT_SOURCE
        // The order is age, gender, height, weight, duration, energy, source, zing flag, activity
        // type. A null or false isZingWorkout both give 0.
        return floatArrayOf(
            age,
            gender,
            height,
            weight,
            duration,
            energy,
            source,
            if (isZingWorkout == true) IS_ZING_WORKOUT_TRUE else IS_ZING_WORKOUT_FALSE,
            activityType
        )
    }

    /**
     * The model receives value as the source feature. A null source gets DEFAULT_SOURCE, which
     * equals MOBILE's 1.
     */
    enum class DeviceSource(val value: Int) {
        WATCH(0),
        MOBILE(1)
    }

    companion object {
        const val DEFAULT_AGE: Float = 2f
        const val DEFAULT_GENDER: Float = 1f
        const val DEFAULT_HEIGHT: Float = 2.54f
        const val DEFAULT_WEIGHT: Float = 0f
        const val DEFAULT_DURATION: Float = 0.0004f
        const val DEFAULT_ENERGY: Float = 0f
        const val DEFAULT_SOURCE: Float = 1f
        const val IS_ZING_WORKOUT_TRUE: Float = 1f
        const val IS_ZING_WORKOUT_FALSE: Float = 0f
        /**
         * Must equal the length of the toFeatureArray result, because runModel builds its tensor
         * shape from it.
         */
        const val FEATURE_COUNT = 9
        const val MET_MIN_VALUE = 1f
        const val MET_MAX_VALUE = 20f
    }
}
