/*
 * Lists workout locations by stored key; fromKey returns GYM for null or unknown keys.
 */
package coach.zing.fitness.feature.onboarding.organic

enum class WorkoutLocation(val key: String) {
    GYM("gym"),
    HOME("home"),
    OUTDOOR("outdoor"),
    MIX("mix");

    companion object {
        fun fromKey(key: String?): WorkoutLocation = entries.find { it.key == key } ?: GYM
    }
}
