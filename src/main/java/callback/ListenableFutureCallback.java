package callback;

/**
 * Names the tag a completer starts with.
 */
public final class ListenableFutureCallback {
    private ListenableFutureCallback() {
    }
}
