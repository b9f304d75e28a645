package transport;

import java.util.zip.CRC32;

/**
 * A gzip reader's state: its input buffer, its window, the checksum so far and the bytes read.
 */
public final class GzipState {
    public final byte[] buffer = new byte[512];
    public final CRC32 crc = new CRC32();
    public final Source source;
    public int position;
    public int limit;
    public int bytesConsumed;

    public GzipState(Source source) {
        this.source = source;
    }

    /** The compressed bytes not yet in the buffer. */
    public static final class Source {
        public final byte[] data;
        public int readableBytes;
        private int offset;

        public Source(byte[] data) {
            this.data = data;
            this.readableBytes = data.length;
        }

        public int readUnsignedByte() {
            readableBytes--;
            return data[offset++] & 0xFF;
        }

        public void readBytes(byte[] target, int start, int length) {
            System.arraycopy(data, offset, target, start, length);
            offset += length;
            readableBytes -= length;
        }
    }
}
