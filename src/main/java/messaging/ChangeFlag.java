package messaging;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Set when the content it watches changes.
 */
public final class ChangeFlag {
    public final AtomicBoolean flag = new AtomicBoolean();
}
