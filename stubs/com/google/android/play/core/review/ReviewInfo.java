// Stand-in for Play in-app review's ReviewInfo (the handle of one review flow), which can't be had
// here: it carries nothing.
package com.google.android.play.core.review;

public final class ReviewInfo {

    ReviewInfo() {
    }
}
