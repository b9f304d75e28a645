package app.protobuf2;

import app.rpc.MessageMarshaller;

import app.util2.AppUtils;

import com.google.protobuf.y_2;

public final class ProtoMessageWrapper implements MessageMarshaller {

    public static final ThreadLocal current = new ThreadLocal();
    public final int memoizedSize;
    public final com.google.protobuf.a_2 defaultInstance;
    public final com.google.protobuf.a0_2 parser;

    /**
     * Rejects a null instance. The parser is taken from h(7), and memoizedSize is fixed at -1.
     */
    public ProtoMessageWrapper(y_2 instance) {

        AppUtils.requireNonNullWithMessage(instance, "defaultInstance cannot be null");
        this.defaultInstance = instance;
        this.parser = (com.google.protobuf.a0_2) instance.h(7);
        this.memoizedSize = -1;
    }
}
