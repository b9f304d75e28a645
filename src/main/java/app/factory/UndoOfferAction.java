package app.factory;

/**
 * The accept button of the undo offer: runs the chosen option with the undo behind it.
 */
public final class UndoOfferAction implements Runnable {
    public final UndoOffer offer;
    public final int option;
    public final int kind;
    public final Runnable undo;

    public UndoOfferAction(UndoOffer offer, int option, int kind, Runnable undo) {
        this.offer = offer;
        this.option = option;
        this.kind = kind;
        this.undo = undo;
    }

    @Override
    public void run() {
        offer.accept(option, undo);
    }
}
