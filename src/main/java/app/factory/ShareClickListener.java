/*
 * On a dialog click, queues a DispatchRunnable on the holder's executor, then opens the system
 * chooser to share subject and body as plain text, and finally runs the optional onDone callback.
 * If starting the chooser throws a RuntimeException, the click ends there and onDone never runs; a
 * RuntimeException from onDone is caught and dropped.
 */
package app.factory;

import android.content.DialogInterface;
import android.content.Intent;

public final class ShareClickListener implements DialogInterface.OnClickListener {

    public final ActivityHolder host;
    public final String subject;
    public final String body;
    public final Runnable onDone;

    public ShareClickListener(ActivityHolder host, String subject, String body, Runnable onDone) {
        this.host = host;
        this.subject = subject;
        this.body = body;
        this.onDone = onDone;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        String subject = this.subject;
        String body = this.body;
        ActivityHolder host = this.host;
        host.getClass();
        // Queued before the share intent is built, so it is submitted even when the chooser later
        // fails.
        DispatchRunnable dispatch = new DispatchRunnable(host, 0);
        host.executor.execute(dispatch);
        Throwable failure;
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
            shareIntent.putExtra(Intent.EXTRA_TEXT, body);
            host.activity.startActivity(Intent.createChooser(shareIntent, "Share"));
        } catch (RuntimeException error) {
            failure = error;
            failure.getMessage();
            return;
        }
        Runnable onDone = this.onDone;
        // onDone is optional; a null callback just ends the click after the chooser opens.
        if (onDone == null) {
            return;
        }
        try {
            onDone.run();
        } catch (RuntimeException error) {
            failure = error;
            failure.getMessage();
        }
    }
}
