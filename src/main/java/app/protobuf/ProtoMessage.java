package app.protobuf;

import com.google.protobuf.w_2;
import com.google.protobuf.y_2;

public final class ProtoMessage extends w_2 {
    public ProtoMessage(y_2 builder) {
        super(builder);
    }
}
