package app.factory;

import android.app.ProgressDialog;

import app.search.SearchStack;

/**
 * UI-thread work on a holder; kind 20 hides the saved-game progress dialog of the snapshot buffer.
 */
public final class UiTask implements Runnable {
    public final Object target;
    public final int kind;

    public UiTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 20) {
            ProgressDialog dialog = (ProgressDialog) ((SearchStack) target).dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
