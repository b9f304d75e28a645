// Stand-in for androidx.fragment's transition implementations (obfuscated l0_2): a is the
// platform one.
package androidx.fragment.app;

public final class l0_2 {
    public static final q0_2 a = new q0_2();

    private l0_2() {
    }
}
