package bytes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Byte buffer helpers.
 */
public final class BufferUtils {
    private BufferUtils() {
    }

    /** Writes the buffer's remaining bytes to the file, replacing it. */
    public static void writeToFile(ByteBuffer buffer, File file) throws IOException {
        buffer.position(0);
        try (FileOutputStream out = new FileOutputStream(file); FileChannel channel = out.getChannel()) {
            channel.write(buffer);
            channel.force(false);
        } finally {
            buffer.position(0);
        }
    }
}
