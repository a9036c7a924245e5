/*
 * Lists the five onboarding goals, each pairing a stored string key with a label string resource,
 * and resolves a key back to its option.
 */
package coach.zing.fitness.feature.onboarding.organic.goalselection

import coach.zing.fitness.R

/**
 * findByKey matches key exactly, case included.
 */
enum class GoalOption(val key: String, val labelResId: Int) {
    GAIN_MUSCLE("gainMuscle", R.string.goal_gain_muscle),
    DECREASE_BODY_FAT("descreaseBodyFat", R.string.goal_decrease_body_fat),
    LOSE_WEIGHT("loseWeight", R.string.goal_lose_weight),
    STAY_HEALTHY("stayHealthy", R.string.goal_stay_healthy),
    GET_ACTIVE("getActive", R.string.goal_get_active);

    companion object {
        // Unknown keys fall back to GAIN_MUSCLE
        fun findByKey(key: String): GoalOption =
            entries.firstOrNull { it.key == key } ?: GAIN_MUSCLE
    }
}
