package encoders;

import java.io.IOException;

/**
 * Writes an object's fields into an encoder context.
 */
public interface ObjectEncoder {
    void encode(Object value, ProtoEncoderContext context) throws IOException;
}
