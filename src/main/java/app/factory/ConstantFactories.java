package app.factory;

import logging.LogSink;

import javax.inject.Provider;

/**
 * Factories of classes that take no arguments (PieceCharMap, LogSink): each get() makes a new one. The kind
 * picks the class.
 */
public final class ConstantFactories implements Provider {
    public static final ConstantFactories FIRST = new ConstantFactories(0);
    public static final ConstantFactories SECOND = new ConstantFactories(1);

    public final int kind;

    public ConstantFactories(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new PieceCharMap();
            default:
                return new LogSink();
        }
    }
}
