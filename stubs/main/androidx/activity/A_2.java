// Stand-in for androidx.activity's pending back-press work (obfuscated A_2): the action to run.
package androidx.activity;

public final class A_2 {
    public final Runnable action;

    public A_2(Runnable action) {
        this.action = action;
    }
}
