package app.quadevio

/**
 * Which roadmap a body-scan report draws, by the server's roadmap_type value.
 */
enum class RoadmapType(val value: String) {
    WEIGHT_LOSS("weight_loss"),
    GAIN_MUSCLE("gain_muscle"),
    MAINTENANCE("maintenance");

    companion object {
        /**
         * Unknown values fall back to MAINTENANCE rather than throwing.
         */
        fun fromValue(value: String): RoadmapType =
            entries.find { it.value == value } ?: MAINTENANCE
    }
}
