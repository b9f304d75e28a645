package app.factory;

import javax.inject.Provider;

import app.game.EmptyHolder;

/**
 * Shared constant providers, told apart by kind. Kind 6 (ButtonFactory.primaryStyle) gives a new
 * EmptyHolder each time, the view pool the game services hold. The other kinds are constants
 * whose products no caller asks for.
 */
public final class ExecutorFactory implements Provider {
    public final int kind;

    public ExecutorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 6:
                return new EmptyHolder();
            default:
                throw new UnsupportedOperationException("ExecutorFactory kind " + kind + " has no product");
        }
    }
}
