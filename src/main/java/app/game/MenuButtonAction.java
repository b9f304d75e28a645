package app.game;

/**
 * A button of the board screen: runs the PageActionRunnable of the same code on the screen.
 */
public final class MenuButtonAction implements Runnable {
    public final MainScreen owner;
    public final int code;

    public MenuButtonAction(MainScreen owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        new PageActionRunnable(owner, code).run();
    }
}
