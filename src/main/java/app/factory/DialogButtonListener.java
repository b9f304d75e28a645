/*
 * Runs one dialog button's action on the host's executor instead of directly in the click
 * callback. The which field, fixed at construction, picks the source: 0, 1 and 2 read entries 1, 0
 * and 2 of a ServiceConfig's buttons list, and any other value treats the payload itself as the
 * Runnable.
 */
package app.factory;

import android.content.DialogInterface;

import app.ui.ServiceConfig;
import app.ui.DialogButton;

import java.util.ArrayList;

/**
 * Dialog button listener. For [which] 0, 1 and 2 it runs the action of the
 * matching button of a [ServiceConfig]; for any other value the payload itself
 * is the runnable to execute.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {

    /**
     * Chosen by whoever builds the listener; the buttonIndex Android passes to onClick is not
     * consulted.
     */
    public final int which;
    public final ActivityContext host;
    public final Object payload;

    public DialogButtonListener(ActivityContext host, Object payload, int which) {
        this.which = which;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final void onClick(DialogInterface dialog, int buttonIndex) {
        // Entry 1 is the positive button and entry 0 the negative one, which is how ViewRunnable
        // case 1 labels them, so which 0 must read entry 1.
        switch (which) {
            case 0: {
                ActivityContext host = this.host;
                // Throws NullPointerException here if host is null, before any cast or list access
                // happens.
                host.getClass();
                Runnable runnable = ((DialogButton) ((ArrayList) ((ServiceConfig) this.payload).buttons).get(1)).action;
                host.executor.execute(runnable);
                return;
            }
            case 1: {
                ActivityContext host = this.host;
                host.getClass();
                Runnable runnable = ((DialogButton) ((ArrayList) ((ServiceConfig) this.payload).buttons).get(0)).action;
                host.executor.execute(runnable);
                return;
            }
            case 2: {
                ActivityContext host = this.host;
                host.getClass();
                Runnable runnable = ((DialogButton) ((ArrayList) ((ServiceConfig) this.payload).buttons).get(2)).action;
                host.executor.execute(runnable);
                return;
            }
            default: { // case 3
                host.executor.execute((Runnable) this.payload);
                return;
            }
        }
    }
}
