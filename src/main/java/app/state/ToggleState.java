package app.state;

/**
 * A flag that a locked state switches off.
 */
public final class ToggleState {
    public boolean flag;
    public boolean locked;
}
