/*
 * Runnable that defers one of two calls on a Google Play billing purchase manager, chosen by the
 * kind it was built with.
 */
package app.billing;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

public final class BillingSetupRunnable implements Runnable {

    public final PurchaseManagerGoogleBilling manager;
    public final int kind;

    public BillingSetupRunnable(final PurchaseManagerGoogleBilling manager, final int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Kind 0 calls the manager's static a method. Every other kind, including any unexpected
        // value, runs handleBillingSetupFinished.
        switch (this.kind) {
            default:
                manager.handleBillingSetupFinished();
                break;
            case 0:
                PurchaseManagerGoogleBilling.a(manager);
                break;
        }
    }
}
