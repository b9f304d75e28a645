/*
 * Serves a ByteBuffer's bytes, from index 0 to its limit, to MediaDataSource reads at absolute
 * positions.
 */
package media;

import android.media.MediaDataSource;

import java.nio.ByteBuffer;

/**
 * Media data read from a byte buffer.
 */
public final class PieceCharMap extends MediaDataSource {
    public final ByteBuffer buffer;

    public PieceCharMap(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public int readAt(long position, byte[] target, int offset, int size) {
        if (position >= buffer.limit()) {
            return -1;
        }
        // A duplicate has its own position, so the shared buffer's position is left untouched.
        ByteBuffer view = buffer.duplicate();
        view.position((int) position);
        // Example: limit 100, position 90 and size 32 read 10 bytes.
        int count = Math.min(size, view.remaining());
        view.get(target, offset, count);
        return count;
    }

    @Override
    public long getSize() {
        return buffer.limit();
    }

    @Override
    public void close() {
    }
}
