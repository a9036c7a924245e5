/*
 * Builds the trophy badge state for a four-week window that starts at the given time. It returns
 * null when there is no start time, when the system clock shows the window has ended, or when the
 * day count fails.
 */
package trophy;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;

import kotlin.time.Duration;

public final class TrophyBadgeStateFactory {
    public final TrophyBadgeState createBadgeState(LocalDateTime trophyStartDate, int completedWorkouts) {
        TrophyBadgeState badgeState = null;
        if (trophyStartDate != null) {
            Integer daysLeft = null;
            LocalDateTime endDate = trophyStartDate.plusWeeks(4L);
            LocalDateTime currentTime = LocalDateTime.now();

            try {
                if (currentTime.isBefore(endDate)) {
                    Duration.Companion companion = Duration.Companion;
                    long wholeDays = currentTime.until(endDate, ChronoUnit.DAYS);
                    // Adds one to the count of whole days left, so a last partial day still shows
                    // as one. Example: started 10 days and 1 hour ago, the end is 17 days 23 hours
                    // away, which gives 17 + 1 = 18.
                    daysLeft = (int) wholeDays + 1;
                }
            } catch (Exception e) {
                // no badge when the remaining days can't be computed
            }

            if (daysLeft == null) {
                return badgeState;
            }

            byte totalWorkouts = 4;
            // The total is fixed at four.
            badgeState = new TrophyBadgeState(completedWorkouts, totalWorkouts, daysLeft);
        }

        return badgeState;
    }
}
