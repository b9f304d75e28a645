/*
 * Receives each field of an object being encoded, through one method per value type. Every method
 * returns a context, so calls can be chained.
 */
package encoders;

import java.io.IOException;

/**
 * Receives the fields of an object being encoded.
 */
public interface ProtoEncoderContext {
    ProtoEncoderContext encodeLong(FieldDescriptor field, long value) throws IOException;

    ProtoEncoderContext encodeInt(FieldDescriptor field, int value) throws IOException;

    ProtoEncoderContext encodeBoolean(FieldDescriptor field, boolean value) throws IOException;

    ProtoEncoderContext encodeDouble(FieldDescriptor field, double value) throws IOException;

    /**
     * Other values, such as nested messages or a map entry's key and value, go through this
     * method.
     */
    ProtoEncoderContext encodeObject(FieldDescriptor field, Object value) throws IOException;
}
