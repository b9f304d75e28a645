package app.search;

/**
 * Holds the progress dialog shown while a saved game loads (created on first use).
 */
public final class SearchStack {
    /** The ProgressDialog, null until first shown. */
    public Object dialog;
}
