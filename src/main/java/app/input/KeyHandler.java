package app.input;

/**
 * Told of every key the screen host receives while input is enabled.
 */
public interface KeyHandler {
    void onKeyDown(int keycode);

    void onKeyUp(int keycode);
}
