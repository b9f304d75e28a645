package app.launcher;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * Purchase manager that does nothing. Install, purchase, restore and dispose are empty, it reports
 * itself as not installed, and it returns null information for any identifier. Callers therefore
 * never receive purchases or product data through it.
 */
public final class NoOpPurchaseManager implements PurchaseManager {

    @Override
    public void install(PurchaseObserver observer,
                        PurchaseManagerConfig config,
                        boolean autofetch) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean installed() {
        return false;
    }

    @Override
    public Information getInformation(String identifier) {
        return null;
    }

    @Override
    public String storeName() {
        return "";
    }

    @Override
    public void purchase(String identifier) {

    }

    @Override
    public void purchaseRestore() {

    }
}
