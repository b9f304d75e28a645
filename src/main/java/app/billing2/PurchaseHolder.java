package app.billing2;

import com.badlogic.gdx.pay.PurchaseManager;

import logging.LoggerFactory;

/**
 * Pairs a LoggerFactory with a gdx-pay PurchaseManager; both references are final.
 */
public final class PurchaseHolder {

    public final LoggerFactory helper;

    public final PurchaseManager purchaseManager;

    /** Where the billing components are registered (the shared module registers FlagSupplier). */
    public final app.loader.LoaderB registry = new app.loader.LoaderB();

    public PurchaseHolder(LoggerFactory helper, PurchaseManager purchaseManager) {
        this.helper = helper;
        this.purchaseManager = purchaseManager;
    }
}
