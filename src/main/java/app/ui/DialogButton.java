package app.ui;

/**
 * A dialog button: its label and what it runs when pressed.
 */
public final class DialogButton {
    public final Runnable action;
    public final String label;

    public DialogButton(Runnable action, String label) {
        this.action = action;
        this.label = label;
    }
}
