package app.protobuf2;

import com.google.protobuf.p;

public abstract class ParserHolder {
    /**
     * volatile, so a replaced value is visible to every thread.
     */
    public static volatile p parser = p.a();

    public ParserHolder() {
    }
}
