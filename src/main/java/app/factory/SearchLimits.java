package app.factory;

/**
 * A default configuration constant, told apart by kind (13: the game screen's defaults).
 */
public final class SearchLimits {
    public final int kind;

    public SearchLimits(int kind) {
        this.kind = kind;
    }
}
