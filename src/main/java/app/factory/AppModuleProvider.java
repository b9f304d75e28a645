/*
 * Returns one of three values by kind: 0 the holder's primary object as an Activity, 1 a fixed
 * string, and any other kind a new VmState on each call.
 */
package app.factory;

import javax.inject.Provider;

import android.app.Activity;

import vm.VmState;

public final class AppModuleProvider implements Provider {
    public final int kind;
    public final DispatchHolder holder;

    public AppModuleProvider(DispatchHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                Activity activity = (Activity) holder.primary;
                util.BitMask.checkNotNull(activity);
                return activity;
            case 1:
                // getClass() throws NullPointerException when holder is null, although these kinds
                // never read it.
                holder.getClass();
                return "Example VM";
            default:
                holder.getClass();
                return new VmState();
        }
    }
}
