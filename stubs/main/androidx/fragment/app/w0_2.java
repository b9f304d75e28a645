// Stand-in for androidx.fragment's transition info (obfuscated w0_2): c is its fragment.
package androidx.fragment.app;

public final class w0_2 {
    public final Fragment c;

    public w0_2(Fragment fragment) {
        this.c = fragment;
    }
}
