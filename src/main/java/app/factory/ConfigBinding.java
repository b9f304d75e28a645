/*
 * Passes through the value that source supplies, checked, under a type chosen by kind: 0 a blob
 * holder, 1 a resolver, 2 an event bus, 3 a primitive holder, and any other kind a clock source.
 * No object is built here; each get() returns whatever source supplies at that moment.
 */
package app.factory;

import javax.inject.Provider;

import app.ai.Resolver;
import app.storage.BlobHolder;
import app.storage.ClockSource;
import app.storage.PrimitiveHolder;
import app.threads.ThreadPool;
import util.BitMask;
import events.EventBus;

/**
 * Returns the value of {@code source} after passing it to {@link BitMask#checkNotNull},
 * cast to the type selected by {@code kind}.
 */
public final class ConfigBinding implements Provider {
    /**
     * Read on every get(); if it supplies a value of a type other than the one kind names, the
     * cast throws ClassCastException.
     */
    public final Provider source;
    public final int kind;

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                BlobHolder result = (BlobHolder) source.get();
                // getClass() throws NullPointerException when module is null, after source has
                // already been resolved.
                module.getClass();
                BitMask.checkNotNull(result);
                return result;
            }
            case 1: {
                Resolver result = (Resolver) source.get();
                module.getClass();
                BitMask.checkNotNull(result);
                return result;
            }
            case 2: {
                EventBus result = (EventBus) source.get();
                module.getClass();
                BitMask.checkNotNull(result);
                return result;
            }
            case 3: {
                PrimitiveHolder result = (PrimitiveHolder) source.get();
                module.getClass();
                BitMask.checkNotNull(result);
                return result;
            }
            default: {
                ClockSource result = (ClockSource) source.get();
                module.getClass();
                BitMask.checkNotNull(result);
                return result;
            }
        }
    }

    public final ThreadPool module;
    public ConfigBinding(ThreadPool module, Provider source, int kind) { this.kind = kind; this.module = module; this.source = source; }
}
