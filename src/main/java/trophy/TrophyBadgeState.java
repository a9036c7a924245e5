/*
 * Immutable value snapshot of trophy progress: completed and total workouts plus days left, with
 * value-based equals, hashCode and toString over the three ints.
 */
package trophy;

public final class TrophyBadgeState {
  private final int completedWorkouts;

  private final int daysLeft;

  private final int totalWorkouts;

  /**
   * The constructor takes total before daysLeft, while the fields are declared in a different
   * order, so callers must follow this parameter order.
   */
  public TrophyBadgeState(int completedWorkouts, int totalWorkouts, int daysLeft) {
    this.completedWorkouts = completedWorkouts;
    this.totalWorkouts = totalWorkouts;
    this.daysLeft = daysLeft;
  }

  public final int getCompletedWorkouts() {
    return this.completedWorkouts;
  }

  public final int getDaysLeft() {
    return this.daysLeft;
  }

  public final int getTotalWorkouts() {
    return this.totalWorkouts;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TrophyBadgeState)) {
      return false;
    }
    TrophyBadgeState otherState = (TrophyBadgeState)other;
    // Compares fields in the same order the hash folds them and returns at the first difference.
    if (this.completedWorkouts != otherState.completedWorkouts) {
      return false;
    }
    if (this.totalWorkouts != otherState.totalWorkouts) {
      return false;
    }
    return this.daysLeft == otherState.daysLeft;
  }

  @Override
  public int hashCode() {
    // Example: completed 2, total 4, days left 18 give (2*31+4)*31+18 = 2064.
    int result = Integer.hashCode(this.completedWorkouts);
    result = result * 31 + Integer.hashCode(this.totalWorkouts);
    return result * 31 + Integer.hashCode(this.daysLeft);
  }

  @Override
  public String toString() {
    // Produces text like TrophyBadgeState(completedWorkouts=2, totalWorkouts=4, daysLeft=18).
    StringBuilder builder = new StringBuilder();
    builder.append("TrophyBadgeState(completedWorkouts=");
    builder.append(this.completedWorkouts);
    builder.append(", totalWorkouts=");
    builder.append(this.totalWorkouts);
    builder.append(", daysLeft=");
    builder.append(this.daysLeft);
    builder.append(')');
    return builder.toString();
  }
}
