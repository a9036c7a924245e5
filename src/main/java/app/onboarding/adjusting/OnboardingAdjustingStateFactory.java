/*
 * Builds the UI state for the workout-adjusting screen from a pro flag and a progress value. The
 * flag picks both the list of progress steps and the list of reviews. Each list is copied into an
 * immutable list. Both copies are then passed, with the progress value unchanged, into one new
 * state object.
 */
package app.onboarding.adjusting;

import app.collections.ImmutableLists;
import kotlinx.collections.immutable.ImmutableList;

import app.onboarding.DrawableRes;

import fitness.ui.state.AdjustmentProgressUiState;
import fitness.ui.state.UserReviewUiState;
import fitness.ui.state.WorkoutAdjustingUiState;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class OnboardingAdjustingStateFactory {
  public final WorkoutAdjustingUiState createState(boolean isPro, float progress) {
    List<AdjustmentProgressUiState> items;
    // Pro users get three steps with 5000 as the second argument, and others get two with 1200; in
    // both lists only the first step is created with true.
    if (isPro) {
      items = CollectionsKt.listOf(new AdjustmentProgressUiState("Workout preferences...", 5000, true), new AdjustmentProgressUiState("Activity level...", 5000, false), new AdjustmentProgressUiState("Body analysis...", 5000, false));
    } else {
      items = CollectionsKt.listOf(new AdjustmentProgressUiState("Analyzing your profile...", 1200, true), new AdjustmentProgressUiState("Integration", 1200, false));
    }
    ImmutableList<AdjustmentProgressUiState> copyOf = ImmutableLists.INSTANCE.copyOf(items);
    List<UserReviewUiState> reviews;
    if (isPro) {
      reviews = CollectionsKt.listOf(new UserReviewUiState("Jordan Reyes", DrawableRes.firstReviewerImage, "4 weeks training with Fitora", "Fitora is an ideal resource for going to the gym! It matches your skill level and as someone just coming back to the gym I would highly recommend it.", "— Facebook Community Group"), new UserReviewUiState("Casey Morgan", DrawableRes.secondReviewerImage, "3 months training with Fitora", "I'm so glad I discovered Fitora. The app is easy to use and the workouts are great! Plus, the daily surprise factor keeps me motivated and engaged.", "— Facebook Community Group"), new UserReviewUiState("Taylor Quinn", DrawableRes.thirdReviewerImage, "2 months training with Fitora", "Fitora is a game-changer. I used to dread going to the gym, but with Fitora, I actually look forward to my workouts. It's like having a personal trainer in my pocket!", "— Facebook Community Group"));
    } else {
      // Non-pro users get no reviews, but the empty list still goes through the same immutable
      // copy below, so the state never holds a null review list.
      reviews = CollectionsKt.emptyList();
    }
    ImmutableList<UserReviewUiState> copyOf2 = ImmutableLists.INSTANCE.copyOf(reviews);
    return new WorkoutAdjustingUiState(progress, copyOf, copyOf2);
  }
}
