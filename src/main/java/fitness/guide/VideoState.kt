package fitness.guide

/** The phone placement guide's clip; empty until the profile's gender has chosen one. */
data class VideoState(val url: String)
