package notify;

import java.io.Closeable;

/**
 * What an event notifier closes to end its session (the score storage, or the store's review for
 * the store button); closing throws nothing.
 */
public interface Session extends Closeable {
    @Override
    void close();
}
