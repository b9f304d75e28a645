/*
 * Provider handing out one of three executors stored on a ServiceConfig, chosen by kind: 0 the
 * primary, 1 the secondary and any other value the tertiary. Each is cast to Executor, passed to
 * s0_2.c and returned, so every call gives back whatever the field holds at that moment.
 */
package app.provider;

import javax.inject.Provider;

import config.ServiceConfig;


import com.google.android.gms.internal.play_billing.s0_2;

import java.util.concurrent.Executor;

public final class ExecutorProvider implements Provider {

    public final ServiceConfig module;
    public final int kind;

    public ExecutorProvider(final ServiceConfig module, final int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Any kind other than 0 or 1 lands here, so an out-of-range kind yields the tertiary
            // executor without error.
            default:
                final Executor executor = (Executor) this.module.tertiaryExecutor;
                s0_2.c(executor);
                return executor;
            case 1:
                final Executor executor2 = (Executor) this.module.secondaryExecutor;
                s0_2.c(executor2);
                return executor2;
            case 0:
                final Executor executor3 = (Executor) this.module.primaryExecutor;
                s0_2.c(executor3);
                return executor3;
        }
    }
}
