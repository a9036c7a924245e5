/*
 * Enumerates feedback tags, each pairing a numeric code with a label resource; OTHER reuses code 5
 * and the label of SkipReason.OTHER.
 */
package feedback

import coach.zing.fitness.R
import androidx.annotation.StringRes

enum class FeedbackTag(val code: Int, @StringRes val labelRes: Int) {
    MOTIVATED(6, R.string.motivated),
    DO_IT_AGAIN(7, R.string.do_it_again),
    GOOD_COACHING(8, R.string.good_coaching),
    WOULD_RECOMMEND(9, R.string.would_recommend),
    CHALLENGING(10, R.string.it_was_challenging),
    OTHER(5, R.string.fit_reason_other);

    companion object
}
