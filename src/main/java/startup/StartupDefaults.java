package startup;

import app.billing2.Component;
import billing.BillingManager;

import javax.inject.Provider;

/**
 * Factories of classes that take no arguments (BillingManager, Component): each get() makes a new one. The kind
 * picks the class.
 */
public final class StartupDefaults implements Provider {
    public static final StartupDefaults FIRST = new StartupDefaults(0);
    public static final StartupDefaults SECOND = new StartupDefaults(1);

    public final int kind;

    public StartupDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new BillingManager();
            default:
                return new Component();
        }
    }
}
