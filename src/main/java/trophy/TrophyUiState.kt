package trophy

import androidx.annotation.DrawableRes
import confetti.ConfettiParticle

/**
 * The trophy screen as drawn. A trophyImage of 0 shows no image; confetti shows only while there
 * are particles.
 */
data class TrophyUiState(
    val badgeState: TrophyBadgeUiState? = null,
    val scrollPosition: Int = 0,
    @DrawableRes val trophyImage: Int = 0,
    val caption: String = "",
    val goal: String = "",
    val weeklyBadges: List<TrophyWeekBadgeUiState> = emptyList(),
    val confettiParticles: List<ConfettiParticle> = emptyList(),
)
