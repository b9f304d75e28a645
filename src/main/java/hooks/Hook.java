package hooks;

/**
 * Told of hook events.
 */
public interface Hook {
    void onEvent(HookEvent event);
}
