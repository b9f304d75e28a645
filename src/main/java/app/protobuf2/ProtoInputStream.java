package app.protobuf2;

import app.rpc.KnownSizeStream;

import app.util2.MessagePayload;

import com.google.protobuf.a0_2;
import com.google.protobuf.k_2;
import com.google.protobuf.m_2;
import com.google.protobuf.y_2;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

/**
 * The message is kept in pending until the first read. After that the bytes are served from
 * buffer, and pending is never restored.
 */
public final class ProtoInputStream extends InputStream implements KnownSizeStream {
    public com.google.protobuf.a_2 pending;
    public final a0_2 messageType;
    public ByteArrayInputStream buffer;

    public ProtoInputStream(MessagePayload message, a0_2 messageType) {

        this.pending = message;
        this.messageType = messageType;
    }

    @Override
    public int available() {
        com.google.protobuf.a_2 message = pending;
        if (message != null) {
            return ((y_2) message).b(null);
        } else {
            ByteArrayInputStream stream = buffer;
            return stream != null ? stream.available() : 0;
        }
    }

    @Override
    public int read() {
        // The first single-byte read turns the whole message into a byte array.
        if (pending != null) {
            byte[] bytes = pending.c();
            buffer = new ByteArrayInputStream(bytes);
            pending = null;
        }

        ByteArrayInputStream stream = buffer;
        return stream != null ? stream.read() : -1;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {

        com.google.protobuf.a_2 message = pending;
        if (message != null) {
            int size = ((y_2) message).b(null);
            // A zero value from b(null) ends the stream at once and drops the message.
            if (size == 0) {
                pending = null;
                buffer = null;
                return -1;
            }

            // The whole message fits: serialize it straight into the caller's buffer
            if (length >= size) {
                Logger logger = m_2.d;
                k_2 output = new k_2(target, offset, size);
                pending.d(output);
                // A nonzero Y() after writing is treated as a short write.
                if (output.Y() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                pending = null;
                buffer = null;
                return size;
            }

            // A smaller request falls back to the byte array so the rest can be read in later
            // calls.
            byte[] bytes = pending.c();
            buffer = new ByteArrayInputStream(bytes);
            pending = null;
        }

        ByteArrayInputStream stream = buffer;
        return stream != null ? stream.read(target, offset, length) : -1;
    }
}
