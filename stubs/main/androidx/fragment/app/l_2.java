// Stand-in for androidx.fragment's transition record (obfuscated l_2): o is whether it pops.
package androidx.fragment.app;

public final class l_2 {
    public boolean o;
}
