package app.protobuf3;

import java.io.OutputStream;

/**
 * Counts the bytes written to it and keeps none: sizes a nested message before it is written.
 */
public final class CountingOutputStream extends OutputStream {
    public long count;

    @Override
    public void write(int b) {
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) {
        count += len;
    }
}
