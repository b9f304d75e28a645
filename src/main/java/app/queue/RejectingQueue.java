/*
 * Base for QueueDisposable types that keep AtomicInteger state and reject offer outright with
 * UnsupportedOperationException.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.internal.fuseable.QueueDisposable;

public abstract class RejectingQueue extends AtomicInteger implements QueueDisposable {

	@Override
	public final boolean offer(Object value) {
		throw new UnsupportedOperationException("Should not be called");
	}
}
