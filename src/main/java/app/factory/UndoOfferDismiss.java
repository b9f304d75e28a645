package app.factory;

/**
 * The "Maybe later" button of the undo offer: the undo does not happen.
 */
public final class UndoOfferDismiss implements Runnable {
    public final UndoOffer offer;
    public final int kind;

    public UndoOfferDismiss(UndoOffer offer, int kind) {
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
