package app.dialog;

import app.ui.ServiceConfig;

/**
 * A dialog to show: its message and its buttons (the same as app.ui.ServiceConfig).
 */
public final class DialogSpec extends ServiceConfig {
    public DialogSpec(String message) {
        super(message);
    }
}
