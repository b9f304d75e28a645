package app.ui;

import java.util.ArrayList;

/**
 * A dialog to show on the Android side: its title, its message and its buttons. The second button
 * is the positive one, the first the negative one, a third the neutral one.
 */
public class ServiceConfig {
    public final String title;
    public final String message;
    public final ArrayList<DialogButton> buttons = new ArrayList<>();

    public ServiceConfig(String message) {
        this.title = null;
        this.message = message;
    }

    public void addButton(DialogButton button) {
        buttons.add(button);
    }
}
