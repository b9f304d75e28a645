/*
 * Pairs a generated protobuf default instance with its parser for message marshalling, and rejects
 * a null instance at construction.
 */
package app.protobuf2;

import app.rpc.MessageMarshaller;

import app.util2.AppUtils;

import com.google.protobuf.GeneratedMessageLite;

public final class ProtoMessageWrapper implements MessageMarshaller {

    /**
     * One slot shared by every wrapper, in which each thread sees its own value.
     */
    public static final ThreadLocal current = new ThreadLocal();
    public final int memoizedSize;
    public final com.google.protobuf.MessageLite defaultInstance;
    public final com.google.protobuf.Parser parser;

    public ProtoMessageWrapper(GeneratedMessageLite instance) {

        AppUtils.requireNonNullWithMessage(instance, "defaultInstance cannot be null");
        this.defaultInstance = instance;
        this.parser = instance.getParserForType();
        // -1 marks the size as not computed.
        this.memoizedSize = -1;
    }
}
