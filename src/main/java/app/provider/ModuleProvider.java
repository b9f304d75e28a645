/*
 * Provider that returns one of two objects stored on a LookupTables holder: kind 0 gives the
 * component and any other kind the entry. The chosen value is cast to its type and passed to
 * s0_2.c before it is returned, so a stored value of the wrong type fails here with a
 * ClassCastException.
 */
package app.provider;

import javax.inject.Provider;

import messaging.LookupComponent;

import components.LookupEntry;


import com.google.android.gms.internal.play_billing.s0_2;

import lookup.LookupTables;

public final class ModuleProvider implements Provider {

    public final LookupTables holder;
    public final int kind;

    public ModuleProvider(final LookupTables holder, final int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                final LookupEntry entry = (LookupEntry) this.holder.entry;
                s0_2.c(entry);
                return entry;
            case 0:
                final LookupComponent component = (LookupComponent) this.holder.component;
                s0_2.c(component);
                return component;
        }
    }
}
