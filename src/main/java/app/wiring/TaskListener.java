package app.wiring;

import app.promo.GooglePlayRater;

import review.ReviewToken;

import tasks.CompleteListener;
import tasks.PendingTask;

/**
 * Completion listener of a Play Core task. Kind 21 (GooglePlayRater): once the review request
 * succeeds the review flow is launched with its token; when it fails the fallback runs.
 */
public final class TaskListener implements CompleteListener {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public TaskListener(int kind, Object owner, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onComplete(PendingTask task) {
        GooglePlayRater rater = (GooglePlayRater) owner;
        if (!task.isSuccessful()) {
            rater.logger.log("In-app review not available: %s", task.getException());
            ((Runnable) callback).run();
            return;
        }
        rater.reviewManager.launchDialog(rater.activity, (ReviewToken) task.getResult());
    }
}
