/*
 * Five ascending tiers; next steps up one and stays at ELITE.
 */
package posedetector.models

enum class Tier {
    LOW,
    MODERATE,
    GOOD,
    GREAT,
    ELITE;

    val next: Tier
        get() = this.ordinal.let {
            entries.getOrNull(it + 1) ?: this
        }

    companion object {
        /**
         * For example, 0.45 gives GOOD; scores below 0 are LOW, and 0.80 and up are ELITE.
         */
        fun fromScore(score: Float): Tier = when {
            score < 0.20 -> LOW
            score < 0.40 -> MODERATE
            score < 0.60 -> GOOD
            score < 0.80 -> GREAT
            else -> ELITE
        }
    }
}
