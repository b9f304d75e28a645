package filters;

import app.events.ThemeChangedEvent;
import events.ControllerConnectedEvent;
import predicates.EventFilter;

/**
 * Event filters of the setup screens' select boxes, by kind: 26 the theme changed (restyle), 27 a
 * game controller was connected (switch the boxes to click selection).
 */
public final class ValueFilter implements EventFilter {
    public final int kind;

    public ValueFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean matches(Object value) {
        switch (kind) {
            case 26:
                return value instanceof ThemeChangedEvent;
            case 27:
                return value instanceof ControllerConnectedEvent;
            default:
                return false;
        }
    }
}
