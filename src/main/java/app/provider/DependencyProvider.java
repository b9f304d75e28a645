/*
 * Provider that returns a service object taken from a LocatorModule, chosen by kind. Kind 0 gives
 * the module's locator and kind 1 its handle, each passed to s0_2.c before it is returned. Any
 * other kind gives a new LocatorClient wrapped around the locator.
 */
package app.provider;

import javax.inject.Provider;

import messaging.LocatorClient;

import services.ServiceLocator;

import handles.ServiceHandle;

import modules.LocatorModule;


import com.google.android.gms.internal.play_billing.s0_2;

public final class DependencyProvider implements Provider {

    public final LocatorModule module;
    public final int kind;

    public DependencyProvider(final LocatorModule module, final int kind) {
        this.kind = kind;
        this.module = module;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                // Unlike the other kinds, this builds a fresh LocatorClient on each call instead
                // of handing back a stored module field.
                return new LocatorClient((ServiceLocator) this.module.locator);
            case 1:
                final ServiceHandle handle = (ServiceHandle) this.module.handle;
                s0_2.c(handle);
                return handle;
            case 0:
                final ServiceLocator serviceLocator = (ServiceLocator) this.module.locator;
                s0_2.c(serviceLocator);
                return serviceLocator;
        }
    }
}
