/*
 * Holds one shared extension registry, starting empty, that any thread may replace.
 */
package app.protobuf2;

import com.google.protobuf.ExtensionRegistryLite;

public abstract class ParserHolder {
    public static volatile ExtensionRegistryLite parser = ExtensionRegistryLite.getEmptyRegistry();

    public ParserHolder() {
    }
}
