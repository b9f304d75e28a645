/*
 * Receives the store's purchase callbacks and turns them into work on the executor. A completed
 * purchase first queues a PurchaseEventTask with code 0, then goes through restoreEntitlement, as
 * each purchased transaction of a restore does; restoreEntitlement queues a mode-0 PurchaseTask
 * only when the transaction's identifier equals the configured entitlement id. Cancellation queues
 * a PurchaseEventTask with code 1, while install, purchase and restore errors are only logged. The
 * buses, ad-free checker and controller are kept in fields so the queued tasks can reach them
 * through this listener.
 */
package app.purchase;

import app.game.MainController;

import ads.AdFreeChecker;

import events.EventBus;

import logging.Logger2;
import logging.LoggerFactory;

import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;

import java.util.concurrent.Executor;

public final class PurchaseListener implements PurchaseObserver {
    public final EntitlementId entitlement;
    public final Executor executor;
    public final AdFreeChecker settings;
    public final Logger2 logger;
    public final EventBus removeAdsConsumer;
    public final EventBus restoreConsumer;
    public final MainController adManager;

    public PurchaseListener(LoggerFactory loggerFactory, EntitlementId entitlementId,
            AdFreeChecker adFreeChecker, Executor executor,
            EventBus removeAdsConsumer, EventBus restoreConsumer, MainController mainController) {
        this.executor = executor;
        this.logger = loggerFactory.getLogger(PurchaseListener.class);
        this.entitlement = entitlementId;
        this.settings = adFreeChecker;
        this.removeAdsConsumer = removeAdsConsumer;
        this.restoreConsumer = restoreConsumer;
        this.adManager = mainController;
    }

    // Only the configured entitlement unlocks the ad-free state.
    public final void restoreEntitlement(Transaction transaction, boolean restored) {
        // Example: with the default EntitlementId, only a transaction whose identifier is
        // "premium" passes; any other identifier is dropped without a log line.
        if (transaction.getIdentifier().equals(this.entitlement.entitlementId)) {
            logger.warn("Remove ads purchased restored: %s", Boolean.valueOf(restored));
            // The restored flag travels into the task; in mode 1 it decides whether an already
            // ad-free device is skipped and whether a restore event is sent.
            executor.execute(new PurchaseTask(this, restored, 0));
        }
    }

    @Override
    public final void handleInstall() {
        logger.info("Purchase Manager installed");
    }

    @Override
    public final void handleInstallError(Throwable th) {
        logger.warn("Purchase Manager install error %s", th.getMessage());
    }

    @Override
    public final void handlePurchase(Transaction transaction) {
        logger.info("Handling purchase %s", transaction);
        if (transaction.isPurchased()) {
            // Handed to the executor before restoreEntitlement runs, so the purchase event is
            // queued ahead of the entitlement task; a transaction that is not purchased queues
            // neither.
            executor.execute(new PurchaseEventTask(this, 0));
            restoreEntitlement(transaction, false);
        }
    }

    @Override
    public final void handlePurchaseCanceled() {
        logger.warn("Purchase cancelled!");
        executor.execute(new PurchaseEventTask(this, 1));
    }

    @Override
    public final void handlePurchaseError(Throwable th) {
        logger.warn("Purchase error %s", th.getMessage());
    }

    @Override
    public final void handleRestore(Transaction[] transaction) {
        logger.warn("Handle Restore Called");
        // Each purchased transaction is handled on its own, so an array listing the entitlement
        // twice queues two tasks; an empty array only logs.
        for (Transaction transaction2 : transaction) {
            logger.warn("Found IAP transaction %s", transaction2);
            if (transaction2.isPurchased()) {
                logger.warn("Found IAP purchased transaction %s", transaction2);
                restoreEntitlement(transaction2, true);
            }
        }
    }

    @Override
    public final void handleRestoreError(Throwable th) {
        logger.warn("Purchase restore error %s", th.getMessage());
    }
}
