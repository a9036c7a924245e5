package plans

import coach.zing.fitness.R

/**
 * The kind of plan a preview is titled for; titles is the string array holding one title per
 * week.
 */
enum class PlanCategory(val titles: Int) {
    GET_IN_SHAPE(R.array.plan_week_titles_get_in_shape),
    BE_HEALTHY(R.array.plan_week_titles_be_healthy),
    GAIN_MUSCLE(R.array.plan_week_titles_gain_muscle),
    LOSE_WEIGHT(R.array.plan_week_titles_lose_weight),
    CALISTHENICS(R.array.plan_week_titles_calisthenics),
}
