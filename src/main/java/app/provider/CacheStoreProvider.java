/*
 * Provider that opens a FileStore on the Application obtained from delegate, with a fixed file
 * name chosen by kind. Kind 0 gets the eligible campaigns cache file, kind 1 the impressions store
 * file, and any other kind the rate limit store file. Each get call builds a new FileStore.
 */
package app.provider;

import javax.inject.Provider;

import android.app.Application;


import modules.IntFactory;

import messaging.FileStore;

public final class CacheStoreProvider implements Provider {

    public final IntFactory module;
    public final Provider delegate;
    public final int kind;

    public CacheStoreProvider(final IntFactory module, final Provider delegate, final int kind) {
        this.kind = kind;
        this.module = module;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            default:
                final Application application = (Application) this.delegate.get();
                // getClass on the module acts only as a null check, throwing NullPointerException
                // when no module was given; its result is unused.
                this.module.getClass();
                return new FileStore(application, "rate_limit_store_file");
            case 0:
                final Application application2 = (Application) this.delegate.get();
                this.module.getClass();
                return new FileStore(application2, "fiam_eligible_campaigns_cache_file");
            case 1:
                final Application application3 = (Application) this.delegate.get();
                this.module.getClass();
                return new FileStore(application3, "fiam_impressions_store_file");
        }
    }
}
