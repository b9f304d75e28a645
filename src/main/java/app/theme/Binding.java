package app.theme;

import events.EventBus;

/**
 * Pairs an event bus with a theme key. The key may be reassigned but the target may not.
 */
public final class Binding extends ThemeHolder {
    public final EventBus target;
    public ThemeKey key;
    /** The theme the widgets are coloured from (the key given at construction). */
    public final ThemeKey theme;

    public Binding(EventBus eventBus, ThemeKey themeKey) {
        super(themeKey, eventBus);
        this.target = eventBus;
        this.key = themeKey;
        this.theme = themeKey;
    }
}
