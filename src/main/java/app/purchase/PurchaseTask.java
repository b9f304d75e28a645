/*
 * Runs one of three jobs chosen by mode. Mode 0 registers, on the remove-ads bus, a
 * ConditionalListener that will run a mode-1 copy of this task. Mode 1 credits the purchase by
 * setting the "ads_removed" preference flag, dispatching RemoveAdsPurchasedEvent on the
 * main-thread bus and queuing a GameTask on the controller's executor. Mode 2, set by the
 * InstallationHandler constructor, fetches installation state under a shared lock and routes the
 * result to the handler's publish, record, store, complete or fail methods. The owner field holds
 * the PurchaseListener or InstallationHandler that the mode casts it to.
 */
package app.purchase;

import app.game.GameTask;
import app.game.MainController;

import events.ActionCodeEvent;
import events.ConditionalListener;
import events.RemoveAdsPurchasedEvent;

import app.play.PlayServicesGuard;

import services.ServiceLocator;

import config.ConfigFactory;

import installations.InstallationException;
import installations.InstallationHandler;
import records.InstallationResult;

import java.io.IOException;

import ads.AdFreeChecker;

public final class PurchaseTask implements Runnable {
    public final int mode;
    public final Object owner;
    /**
     * For the purchase modes this tells a restore from a fresh purchase; in the installation mode
     * it is a force flag, and the one-argument constructor always leaves it false, so the retry
     * policy is consulted.
     */
    public final boolean restored;

    public PurchaseTask(InstallationHandler installationHandler) {
        this.mode = 2;
        this.owner = installationHandler;
        this.restored = false;
    }

    public PurchaseTask(PurchaseListener purchaseEventListener, boolean restored, int m) {
        this.mode = m;
        this.owner = purchaseEventListener;
        this.restored = restored;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PurchaseListener purchaseEventListener = (PurchaseListener) this.owner;
                boolean wasRestored = this.restored;
                purchaseEventListener.getClass();
                ConfigFactory configFactory = new ConfigFactory(13);
                // The copy keeps the restored flag, so the later mode-1 run can still tell a
                // restore from a fresh purchase.
                PurchaseTask purchaseTask = new PurchaseTask(purchaseEventListener, wasRestored, 1);
                ConditionalListener conditionalListener =
                    new ConditionalListener(0, configFactory, purchaseTask);
                purchaseEventListener.removeAdsConsumer.addListener(conditionalListener);
                return;
            case 1:
                boolean restoredPurchase = this.restored;
                PurchaseListener purchaseEventListener2 = (PurchaseListener) this.owner;
                // Every restore adds a listener, and the start-up event replays to it: a purchase
                // already credited on this device is not credited again.
                if (restoredPurchase && purchaseEventListener2.settings.isAdsRemoved()) {
                    return;
                }
                // Only a restore that actually credits the device is announced on the restore bus;
                // a fresh purchase skips this event and sets the flag again even if it is already
                // set.
                if (restoredPurchase) {
                    purchaseEventListener2.restoreConsumer.dispatch(new ActionCodeEvent(1));
                }
                AdFreeChecker adFreeChecker = purchaseEventListener2.settings;
                adFreeChecker.preferences.setFlag("ads_removed");
                adFreeChecker.mainThread.dispatch(new RemoveAdsPurchasedEvent());
                MainController mainController = purchaseEventListener2.adManager;
                mainController.getClass();
                mainController.executor.execute(
                    new GameTask(mainController, 4999, 0));
                return;
            default:
                InstallationHandler installationHandler = (InstallationHandler) this.owner;
                boolean forced = this.restored;
                installationHandler.getClass();
                InstallationResult fetch;
                // The static lock lets one fetch run at a time across handlers; the guard is
                // released in finally even when fetch throws, and such a throw leaves run before
                // any result handling.
                synchronized (InstallationHandler.lock) {
                    ServiceLocator serviceLocator2 = installationHandler.locator;
                    serviceLocator2.prepare();
                    PlayServicesGuard checkerVersion = PlayServicesGuard.acquire(serviceLocator2.context);
                    try {
                        fetch = installationHandler.client.fetch();
                    } finally {
                        if (checkerVersion != null) {
                            checkerVersion.release();
                        }
                    }
                }
                InstallationResult result;
                try {
                    int status = fetch.status;
                    // Statuses 5 and 3 go to resolve; any other status needs the retry policy's
                    // consent unless forced, and a refusal ends the task without publishing or
                    // recording.
                    if (status == 5 || status == 3) {
                        result = installationHandler.resolve(fetch);
                    } else {
                        // without forcing, the retry policy decides whether to refresh at all
                        if (!forced && !installationHandler.retryPolicy.allow(fetch)) {
                            return;
                        }
                        result = installationHandler.convert(fetch);
                    }
                } catch (InstallationException e) {
                    installationHandler.fail(e);
                    return;
                }
                // Publish and record run for every converted result, including ones that end in
                // fail below.
                installationHandler.publish(result);
                installationHandler.record(fetch, result);
                // Only a result with status 4 has its token stored.
                if (result.status == 4) {
                    installationHandler.store(result.token);
                }
                int finalStatus = result.status;
                // Result status 5 fails with InstallationException, 1 or 2 fail with an
                // IOException that asks for a retry, and every other status, 4 included,
                // completes.
                if (finalStatus == 5) {
                    installationHandler.fail(new InstallationException());
                    return;
                } else if (finalStatus == 2 || finalStatus == 1) {
                    installationHandler.fail(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                } else {
                    installationHandler.complete(result);
                    return;
                }
        }
    }
}
