package fitness.test.host

/** The music stream's volume: its step and that step as a share of the maximum (0..1). */
data class VolumeLevel(val level: Int, val fraction: Float)
