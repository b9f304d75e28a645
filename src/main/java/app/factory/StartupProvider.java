/*
 * Builds a purchase object by kind: 0 gives a new EntitlementId, any other kind a new AdHost. Each
 * call first runs factory.getClass(), which throws NullPointerException when factory is null.
 */
package app.factory;

import javax.inject.Provider;

import ads.AdHost;
import app.billing2.FlagSupplier;
import app.purchase.EntitlementId;

public final class StartupProvider implements Provider {
    public final FlagSupplier factory;
    public final int kind;
    public StartupProvider(FlagSupplier factory, int kind) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: factory.getClass(); return new EntitlementId();
            default: factory.getClass(); return new AdHost();
        }
    }
}
