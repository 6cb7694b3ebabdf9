// Stand-in for Play Core's ReviewManager (obfuscated b_2): b() requests a ReviewInfo, a(...)
// launches the review screen (an ACTION_REVIEW activity, as Play's own screen is started).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Intent;

import playtasks.PlayTask;

public class b_2 {
    public static final String ACTION_REVIEW = "com.google.android.play.core.review.REVIEW";
    public final f service;

    public b_2(f service) {
        this.service = service;
    }

    /** requestReviewFlow */
    public PlayTask<ReviewInfo> b() {
        // Always succeeds here; Play's requestReviewFlow can fail with a ReviewException.
        PlayTask<ReviewInfo> task = new PlayTask<>();
        task.setResult(new ReviewInfo());
        return task;
    }

    /** launchReviewFlow */
    public PlayTask<Void> a(Activity activity, ReviewInfo info) {
        PlayTask<Void> task = new PlayTask<>();
        try {
            activity.startActivity(new Intent(ACTION_REVIEW).setPackage("com.android.vending"));
            task.setResult(null);
        } catch (RuntimeException e) {
            task.setException(e);
        }
        return task;
    }
}
