package gif;

import java.nio.ByteBuffer;

/**
 * An animated image's state: its decoder and the data it decodes.
 */
public final class GifState {
    public final Decoder decoder;

    public GifState(ByteBuffer data) {
        this.decoder = new Decoder(data);
    }

    /** The decoder's source data. */
    public static final class Decoder {
        public final ByteBuffer data;

        public Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
