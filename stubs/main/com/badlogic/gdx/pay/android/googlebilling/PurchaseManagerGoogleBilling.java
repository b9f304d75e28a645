// Billing stand-in for gdx-pay's Google Play backend (Play Billing is a store service, not served here).
// It installs as a store with no connection behind it and answers unpaid: a purchase does not complete
// and a restore finds nothing, so the app's purchase checks stay in force.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.GdxPayException;
import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.HashMap;
import java.util.Map;

public class PurchaseManagerGoogleBilling implements PurchaseManager {
    public PurchaseObserver observer;
    public boolean installationComplete;
    public final Map<String, Information> informationMap = new HashMap<>();
    public final Map<String, Object> productDetailsMap = new HashMap<>();
    /** What a restore finds: nothing, since nothing is paid here (only a test hands it a purchase). */
    public Transaction[] owned = new Transaction[0];

    public PurchaseManagerGoogleBilling(Activity activity) {
    }

    // Connects to the billing service; the stand-in's connection is set up at once.
    public static void a(PurchaseManagerGoogleBilling manager) {
        manager.handleBillingSetupFinished();
    }

    public void handleBillingSetupFinished() {
        if (observer != null) {
            setInstalledAndNotifyObserver();
        }
    }

    public void setInstalledAndNotifyObserver() {
        if (!installationComplete) {
            installationComplete = true;
            observer.handleInstall();
        }
    }

    // The store lists no products, so details carry no more than their name.
    public Information convertProductDetailsToInformation(Object productDetails) {
        return Information.newBuilder().localName(String.valueOf(productDetails)).build();
    }

    @Override
    public String storeName() {
        return PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE;
    }

    @Override
    public void install(PurchaseObserver observer, PurchaseManagerConfig config, boolean autoFetchInformation) {
        this.observer = observer;
        a(this);
    }

    @Override
    public boolean installed() {
        return installationComplete;
    }

    @Override
    public void dispose() {
        observer = null;
        installationComplete = false;
    }

    @Override
    public void purchase(String identifier) {
        if (observer == null) {
            throw new GdxPayException("purchase() called before install()");
        }
        observer.handlePurchaseCanceled();
    }

    @Override
    public void purchaseRestore() {
        if (observer != null) {
            observer.handleRestore(owned);
        }
    }

    @Override
    public Information getInformation(String identifier) {
        Information information = informationMap.get(identifier);
        return information == null ? Information.UNAVAILABLE : information;
    }
}
