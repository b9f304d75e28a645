// Stand-in for androidx.activity's holder of a pending report (obfuscated k_2): b runs once.
package androidx.activity;

public final class k_2 {
    public Runnable b;
}
