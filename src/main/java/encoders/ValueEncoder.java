package encoders;

import java.io.IOException;

import app.protobuf3.EncodingContext;

/**
 * Writes an object as a single value of the field the context holds.
 */
public interface ValueEncoder {
    void encode(Object value, EncodingContext context) throws IOException;
}
