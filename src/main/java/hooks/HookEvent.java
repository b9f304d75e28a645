package hooks;

/**
 * Something a hook is told of.
 */
public final class HookEvent {
    public final Object payload;

    public HookEvent(Object payload) {
        this.payload = payload;
    }
}
