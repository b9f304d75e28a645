/*
 * Exposes one protobuf message as an InputStream whose bytes are produced only when first read.
 * Until then, available reports the serialized size without encoding anything. The first read
 * either encodes straight into a large enough caller array or encodes into a byte buffer that this
 * read and later reads drain. On either path the message reference is then cleared, so a message
 * is encoded at most once.
 */
package app.protobuf2;

import io.grpc.KnownLength;

import com.google.protobuf.MessageLite;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Parser;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class ProtoInputStream extends InputStream implements KnownLength {
    /**
     * Null after the first read that encodes the message.
     */
    public MessageLite pending;
    public final Parser messageType;
    public ByteArrayInputStream buffer;

    public ProtoInputStream(MessageLite message, Parser messageType) {

        this.pending = message;
        this.messageType = messageType;
    }

    @Override
    public int available() {
        MessageLite message = pending;
        if (message != null) {
            return message.getSerializedSize();
        } else {
            ByteArrayInputStream stream = buffer;
            return stream != null ? stream.available() : 0;
        }
    }

    @Override
    public int read() {
        // Single-byte reads always switch to the buffer, so later reads continue after this byte.
        if (pending != null) {
            byte[] bytes = pending.toByteArray();
            buffer = new ByteArrayInputStream(bytes);
            pending = null;
        }

        ByteArrayInputStream stream = buffer;
        return stream != null ? stream.read() : -1;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {

        MessageLite message = pending;
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message gives end of stream at once, so there is nothing to buffer.
            if (size == 0) {
                pending = null;
                buffer = null;
                return -1;
            }

            // The whole message fits: serialize it straight into the caller's buffer
            if (length >= size) {
                Logger logger = Logger.getLogger(CodedOutputStream.class.getName());
                CodedOutputStream output = CodedOutputStream.newInstance(target, offset, size);
                pending.writeTo(output);
                // The bytes written must equal the size reported earlier, or the returned count
                // would overstate the data.
                if (output.spaceLeft() != 0) {
                    throw new IllegalStateException("Did not write as much data as expected.");
                }

                pending = null;
                buffer = null;
                return size;
            }

            // The caller's space is too small, e.g. a 100-byte message read into length 40: buffer
            // all 100 bytes and return the first 40 below.
            byte[] bytes = pending.toByteArray();
            buffer = new ByteArrayInputStream(bytes);
            pending = null;
        }

        ByteArrayInputStream stream = buffer;
        return stream != null ? stream.read(target, offset, length) : -1;
    }
}
