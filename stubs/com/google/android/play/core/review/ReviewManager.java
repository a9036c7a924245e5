// Stand-in for Play in-app review's manager, which can't be had here (no Play Store): see
// ReviewManagerFactory for what the stand-in answers.
package com.google.android.play.core.review;

import android.app.Activity;
import com.google.android.gms.tasks.Task;

public interface ReviewManager {

    Task<ReviewInfo> requestReviewFlow();

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo);
}
