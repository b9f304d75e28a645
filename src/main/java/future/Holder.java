package future;

/**
 * A future that is only ever cancelled (a completer's cancellation signal).
 */
public final class Holder extends com.google.common.util.concurrent.AbstractFuture<Object> {
}
