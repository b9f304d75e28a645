package listeners;

/**
 * Told when a shown message counts as seen.
 */
public interface ImpressionListener {
    void onImpression();
}
