package game.base;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the components made in one context and how many of them are initialized.
 */
public final class GameContext {
    public final AtomicInteger initializedCount = new AtomicInteger();
    public int componentCount;
}
