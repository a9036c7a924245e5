/*
 * Turns a TrophyState into the TrophyUiState the screen draws, in one call to map. The weeks
 * become badge rows, and an optional running badge is passed through the TrophyBadgeUiStateMapper.
 * A single completed flag then picks the image, the caption and whether confetti is shown. Nothing
 * is kept between calls except the date formatter.
 */
package trophy

import androidx.compose.ui.graphics.Color
import app.fitness.FitnessGoal
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.random.Random

/**
 * Builds the trophy screen from its state. The trophy image follows the goal and turns into the
 * won trophy once the challenge is completed; completing it also brings the confetti. The badge
 * row scrolls to the first week not done yet.
 */
class TrophyUiStateMapper(
    private val badgeMapper: TrophyBadgeUiStateMapper,
) {
    /**
     * The locale is fixed to English, so the short month names do not follow the device language;
     * "MMM d" prints the day without a leading zero.
     */
    private val periodFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.ENGLISH)

    fun map(state: TrophyState): TrophyUiState {
        // The flag or the count alone is enough: a state with five workouts and the flag still
        // false counts as completed.
        val completed = state.isChallengeCompleted || state.completedWorkouts >= TOTAL_WORKOUTS
        // The shown period ends one day before endWeek, so endWeek is treated as exclusive. Icons
        // cycle by index, so a fifth week (index 4, and 4 % 4 = 0) gets the first icon again.
        val weeklyBadges = state.weeks.mapIndexed { index, week ->
            TrophyWeekBadgeUiState(
                title = "Week ${index + 1}",
                period = "${periodFormatter.format(week.startWeek)} - ${periodFormatter.format(week.endWeek.minusDays(1))}",
                caption = when {
                    // Completed is checked first, so a week with both flags set shows as done.
                    week.isCompleted -> "Workout done"
                    week.isFailed -> "Missed"
                    else -> "1 workout to go"
                },
                icon = if (week.isCompleted) WEEK_DONE_ICONS[index % WEEK_DONE_ICONS.size] else WEEK_OPEN_ICONS[index % WEEK_OPEN_ICONS.size],
                isCompleted = week.isCompleted,
            )
        }
        // indexOfFirst gives -1 when the week list is empty or every week is done, and
        // coerceAtLeast turns that into 0.
        return TrophyUiState(
            badgeState = state.badgeState?.let(badgeMapper::map),
            scrollPosition = state.weeks.indexOfFirst { !it.isCompleted }.coerceAtLeast(0),
            trophyImage = if (completed) DrawableIds.drawableRes1 else goalTrophy(state.fitnessGoal),
            caption = if (completed) "Challenge completed!" else "${state.completedWorkouts.coerceAtMost(TOTAL_WORKOUTS)} of $TOTAL_WORKOUTS workouts",
            goal = goalText(state.fitnessGoal),
            weeklyBadges = weeklyBadges,
            confettiParticles = if (completed) confetti() else emptyList(),
        )
    }

    /**
     * The when has no else, so it compiles only while it covers every FitnessGoal value.
     */
    private fun goalTrophy(goal: FitnessGoal): Int = when (goal) {
        FitnessGoal.GAIN_MUSCLE -> DrawableIds.drawableRes2
        FitnessGoal.GET_IN_SHAPE -> DrawableIds.drawableRes3
        FitnessGoal.LOSE_WEIGHT -> DrawableIds.drawableRes4
        FitnessGoal.BE_HEALTHY -> DrawableIds.drawableRes5
    }

    private fun goalText(goal: FitnessGoal): String = when (goal) {
        FitnessGoal.GAIN_MUSCLE -> "Gain muscle"
        FitnessGoal.GET_IN_SHAPE -> "Get in shape"
        FitnessGoal.LOSE_WEIGHT -> "Lose weight"
        FitnessGoal.BE_HEALTHY -> "Be healthy"
    }

    /**
     * A new Random with the same seed is made on each call, so every map of a completed state
     * yields the same particles. x and y fall in [0, 1), fall in [0.5, 1.5), size in [12, 24) and
     * spin in [180, 720).
     */
    private fun confetti(): List<confetti.ConfettiParticle> {
        val random = Random(CONFETTI_SEED)
        return List(CONFETTI_COUNT) {
            confetti.ConfettiParticle(
                x = random.nextFloat(),
                y = random.nextFloat(),
                fall = 0.5f + random.nextFloat(),
                color = CONFETTI_COLORS[random.nextInt(CONFETTI_COLORS.size)],
                size = 12f + random.nextFloat() * 12f,
                spin = 180f + random.nextFloat() * 540f,
            )
        }
    }

    private companion object {
        const val TOTAL_WORKOUTS = 4
        const val CONFETTI_COUNT = 60
        const val CONFETTI_SEED = 2024
        /**
         * These two lists are getters, so each read builds a new list; CONFETTI_COLORS is built
         * once.
         */
        val WEEK_DONE_ICONS get() = listOf(DrawableIds.drawableRes7, DrawableIds.drawableRes8, DrawableIds.drawableRes9, DrawableIds.drawableRes10)
        val WEEK_OPEN_ICONS get() = listOf(DrawableIds.drawableRes11, DrawableIds.drawableRes12, DrawableIds.drawableRes13, DrawableIds.drawableRes14)
        val CONFETTI_COLORS = listOf(Color(0xFF1A4CE5), Color(0xFFFAC938), Color(0xFF00B24A), Color(0xFFE24536))
    }
}
