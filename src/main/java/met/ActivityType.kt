package met

/**
 * Activity kinds with the MET value used when a workout has none of its own.
 */
enum class ActivityType(val met: Float) {
    /** Resistance training with several exercises (Compendium of Physical Activities, 3.5 MET). */
    TRADITIONAL_STRENGTH_TRAINING(3.5f),
}
