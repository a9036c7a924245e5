// Stand-in for Play in-app review's factory, which can't be had here (no Play Store): the manager it
// makes completes both steps of the review flow at once and successfully, showing nothing, as Play
// does when it decides not to show the review dialog. The Tasks are real, already completed.
// launchedFlows counts the review flows launched in this process (what a device would show).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManagerFactory {

    public static final java.util.concurrent.atomic.AtomicInteger launchedFlows = new java.util.concurrent.atomic.AtomicInteger();

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return Tasks.forResult(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                launchedFlows.incrementAndGet();
                return Tasks.forResult(null);
            }
        };
    }
}
