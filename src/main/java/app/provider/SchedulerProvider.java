/*
 * Provider for schedulers held in static fields. Kind 0 gives SchedulerPool.primary, kind 1
 * SchedulerPool.secondary, and any other kind the HandlerScheduler in SchedulerHolder. The module
 * is only null-checked through getClass and never read, so the result depends on those statics
 * having been set before get is called.
 */
package app.provider;

import javax.inject.Provider;

import app.handler.HandlerScheduler;
import app.handler.SchedulerHolder;

import app.theme.ImageFactory;


import com.google.android.gms.internal.play_billing.s0_2;

import reactive.TaskScheduler;

import schedulers.SchedulerPool;

public final class SchedulerProvider implements Provider {

    public final ImageFactory module;
    public final int kind;

    public SchedulerProvider(final ImageFactory module, final int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                this.module.getClass();
                final HandlerScheduler scheduler = SchedulerHolder.SCHEDULER;
                // An unset scheduler fails here with a named NullPointerException rather than
                // handing null to the caller.
                if (scheduler == null) {
                    throw new NullPointerException("scheduler == null");
                }
                return scheduler;
            case 0:
                this.module.getClass();
                final TaskScheduler a = SchedulerPool.primary;
                s0_2.c(a);
                return a;
            case 1:
                this.module.getClass();
                final TaskScheduler b = SchedulerPool.secondary;
                s0_2.c(b);
                return b;
        }
    }
}
