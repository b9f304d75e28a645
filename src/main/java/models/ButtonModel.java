package models;

/**
 * A message action: the URL it opens and its button, if any.
 */
public final class ButtonModel {
    public final String actionUrl;
    public final ButtonStyle button;

    public ButtonModel(String actionUrl, ButtonStyle button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }
}
