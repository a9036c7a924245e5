package coach.zing.fitness.feature.onboarding.organic

import coach.zing.fitness.R

/**
 * A body area the user can pick to focus on. id is the item id on screen; the title may read
 * differently for women (femaleTitleRes).
 */
enum class BodyArea(
    val id: String,
    val titleRes: Int,
    val femaleTitleRes: Int,
) {
    FULL_BODY("full_body", R.string.full_body_label, R.string.full_body_label),
    BICEPS("biceps", R.string.biceps_muscles, R.string.arms_muscles),
    BACK("back", R.string.back_muscles, R.string.back_muscles),
    GLUTES("glutes", R.string.glutes_muscles, R.string.glutes_muscles),
    SHOULDERS("shoulders", R.string.shoulders_muscles, R.string.shoulders_muscles),
    CHEST("chest", R.string.chest_muscles, R.string.chest_muscles),
    ABS("abs", R.string.abs_muscles, R.string.abs_muscles),
    LEGS("legs", R.string.legs_muscles, R.string.legs_muscles);

    companion object {
        /** An unknown id gives FULL_BODY. */
        fun fromId(id: String): BodyArea = entries.firstOrNull { it.id == id } ?: FULL_BODY
    }
}
