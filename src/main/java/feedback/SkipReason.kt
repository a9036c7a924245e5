/*
 * Lists selectable reasons, each pairing a numeric code from 1 to 5 with a string resource for its
 * label.
 */
package feedback

import coach.zing.fitness.R
import androidx.annotation.StringRes

enum class SkipReason(val code: Int, @StringRes val labelRes: Int) {
    NO_MUSIC(1, R.string.not_fit_my_music),
    VIDEO_ISSUES(2, R.string.video_issues),
    TOO_LONG(3, R.string.too_long),
    MOVES(4, R.string.like_other_moves),
    OTHER(5, R.string.fit_reason_other);

    companion object
}
