package keepsubscription

import androidx.annotation.StringRes
import coach.zing.fitness.R

/**
 * The reasons offered on the keep-subscription page, in the order shown; index is the position
 * the page's state keeps for the selected reason.
 */
enum class KeepReasonItem(val index: Int, @param:StringRes val text: Int) {
    ITEM_1(0, R.string.keep_reason_cant_afford),
    ITEM_2(1, R.string.keep_reason_not_seeing_results),
    ITEM_3(2, R.string.keep_reason_coach_not_motivating),
    ITEM_4(3, R.string.keep_reason_dont_like_workouts),
    ITEM_5(4, R.string.keep_reason_dont_like_app),
    ITEM_6(5, R.string.keep_reason_found_better_option),
}
