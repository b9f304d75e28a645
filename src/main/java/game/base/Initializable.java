/*
 * Tracks a component that can be initialized at most once. Construction increments the context's
 * componentCount. initialize() sets the flag and increments initializedCount only when
 * canInitialize() allows it, so a refused call can be repeated later.
 */
package game.base;

public abstract class Initializable extends ComponentBase {
    public boolean initialized;
    public abstract boolean canInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // Marked as initialized here only if canInitialize() returns true
        if (canInitialize()) {
            ((GameContext) this.context).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public Initializable(GameContext context) {
        super(context);
        ((GameContext) this.context).componentCount++;
    }
}
