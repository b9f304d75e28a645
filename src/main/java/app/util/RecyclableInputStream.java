package app.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * Wraps an {@link InputStream} and records an {@link IOException} from reading or
 * skipping instead of throwing it. Instances can be returned to a shared pool.
 */
public final class RecyclableInputStream extends InputStream {

	public static final ArrayDeque pool;

	public InputStream stream;
	public IOException exception;

	static {
		// Reads CharTable so that it is initialized along with this class.
		char[] chars = CharTable.CHARS;
		pool = new ArrayDeque<>(0);
	}

	@Override public int available() throws IOException {
		return stream.available();
	}

	@Override public void close() throws IOException {
		stream.close();
	}

	@Override public void mark(int readlimit) {
		stream.mark(readlimit);
	}

	@Override public boolean markSupported() {
		return stream.markSupported();
	}

	@Override public int read() {
		int b;
		try {
			b = stream.read();
		} catch (IOException e) {
			// A failed read looks like end of stream; only a non-null exception tells the two
			// apart.
			b = -1;
			exception = e;
		}
		return b;
	}

	@Override public int read(byte[] buffer) {
		int read;
		try {
			read = stream.read(buffer);
		} catch (IOException e) {
			read = -1;
			exception = e;
		}
		return read;
	}

	@Override public int read(byte[] buffer, int offset, int length) {
		int read;
		try {
			read = stream.read(buffer, offset, length);
		} catch (IOException e) {
			read = -1;
			exception = e;
		}
		return read;
	}

	@Override public synchronized void reset() throws IOException {
		stream.reset();
	}

	@Override public long skip(long byteCount) {
		long skipped;
		try {
			skipped = stream.skip(byteCount);
		} catch (IOException e) {
			// A failed skip reports zero bytes skipped and records the exception.
			skipped = 0;
			exception = e;
		}
		return skipped;
	}

	/**
	 * Both fields are cleared before pooling so a reused instance starts with no stream and no
	 * stale exception.
	 */
	public void recycle() {
		exception = null;
		stream = null;
		// ArrayDeque is not thread-safe, so every pool access must lock on it.
		synchronized (pool) {
			pool.offer(this);
		}
	}
}
