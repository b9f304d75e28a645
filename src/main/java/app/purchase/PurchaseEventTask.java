/*
 * Runs on the listener's executor and turns a purchase outcome code into an event on the restore
 * bus: code 0, queued for a completed purchase, dispatches TypeCodeEvent(15), and any other code,
 * such as the 1 queued on cancel, dispatches TypeCodeEvent(14).
 */
package app.purchase;

import events.TypeCodeEvent;

public final class PurchaseEventTask implements Runnable {
    public final int eventCode;

    public final PurchaseListener listener;

    public PurchaseEventTask(PurchaseListener purchaseEventListener, int eventCode) {
        this.eventCode = eventCode;
        this.listener = purchaseEventListener;
    }

    @Override
    public final void run() {
        switch (this.eventCode) {
            case 0:
                listener.restoreConsumer.dispatch(new TypeCodeEvent(15));
                return;
            default:
                listener.restoreConsumer.dispatch(new TypeCodeEvent(14));
                return;
        }
    }
}
