// Stand-in for an obfuscated class of androidx DataStore's bundled protobuf (R8 name x0_2): a
// value the analytics bridge keeps as it is.
package androidx.datastore.preferences.protobuf;

public final class x0_2 {
}
