package retriever;

/**
 * Makes a new instance.
 */
public interface Fetcher {
    Object create();
}
