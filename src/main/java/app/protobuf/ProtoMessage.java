/*
 * Protobuf-lite builder over a given message, adding no behaviour.
 */
package app.protobuf;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessage extends GeneratedMessageLite.Builder {
    public ProtoMessage(GeneratedMessageLite builder) {
        super(builder);
    }
}
