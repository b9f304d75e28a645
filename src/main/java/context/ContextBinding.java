package context;

import javax.inject.Provider;

import app.clock.ClockSyncer;
import app.theme.ImageFactory;
import logging.LoggerFactory;
import util.BitMask;

/**
 * The context module's bindings: each kind reads one value from the delegate, checks it and returns
 * it (0: the logger factory, 1: the scheduler the game session ticks on).
 */
public final class ContextBinding implements Provider {
    public final ImageFactory module;
    public final Provider delegate;
    public final int kind;

    public ContextBinding(ImageFactory module, Provider delegate, int kind) {
        this.module = module;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                LoggerFactory loggerFactory = (LoggerFactory) delegate.get();
                module.getClass();
                BitMask.checkNotNull(loggerFactory);
                return loggerFactory;
            default:
                ClockSyncer scheduler = (ClockSyncer) delegate.get();
                module.getClass();
                BitMask.checkNotNull(scheduler);
                return scheduler;
        }
    }
}
