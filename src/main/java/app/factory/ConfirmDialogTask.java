package app.factory;

import android.app.AlertDialog;

import com.badlogic.gdx.Gdx;

/**
 * Asks a yes/no question on the activity's UI thread; "Yes" hands the action to the game's
 * render thread, "No" only closes the dialog.
 */
public final class ConfirmDialogTask implements Runnable {
    public final ActivityContext context;
    public final String title;
    public final Runnable action;

    public ConfirmDialogTask(ActivityContext context, String title, Runnable action) {
        this.context = context;
        this.title = title;
        this.action = action;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(context.activity)
                .setTitle(title)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> Gdx.app.postRunnable(action))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }
}
