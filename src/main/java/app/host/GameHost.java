package app.host;

import app.ui.ServiceConfig;

/**
 * What screens and actions hold of the screen host (the GameScreen): it shows dialogs on the
 * Android side.
 */
public interface GameHost extends focus.FocusChangeEvent {
    void showDialog(ServiceConfig dialog);
}
