package streakcard

import coach.zing.fitness.R

/**
 * The streak card's status: whether a streak is running and whether health data is connected,
 * with the texts the card shows for it.
 */
enum class Navigator(
    val subtitleRes: Int,
    val captionTitleRes: Int,
    val captionDescriptionRes: Int,
) {
    HEALTH_CONNECTED(
        R.string.streak_status_connected_subtitle,
        R.string.streak_status_on_track_title,
        R.string.streak_status_connected_description,
    ),
    HEALTH_DISCONNECTED(
        R.string.streak_status_disconnected_subtitle,
        R.string.streak_status_on_track_title,
        R.string.streak_status_disconnected_description,
    ),
    UNDERPERFORMING_CONNECTED(
        R.string.streak_status_underperforming_subtitle,
        R.string.streak_status_below_title,
        R.string.streak_status_connected_description,
    ),
    UNDERPERFORMING_DISCONNECTED(
        R.string.streak_status_underperforming_subtitle,
        R.string.streak_status_below_title,
        R.string.streak_status_disconnected_description,
    ),
}
