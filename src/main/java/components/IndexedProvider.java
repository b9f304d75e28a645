package components;

import javax.inject.Provider;

/**
 * Provides what a module holds for the given kind; for the in-app messaging kinds the module is the
 * product.
 */
public final class IndexedProvider implements Provider {
    public final Object module;
    public final int kind;

    public IndexedProvider(Object module, int kind) {
        this.module = module;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The app's object graph (app.factory.AppComponent): 6 the game's initialization listener,
        // 7 the licence this build is sold under (the free one, with ads), 8 the platform (Google
        // Play).
        if (kind == 6) {
            return new init.InitializationListener();
        }
        if (kind == 7) {
            return app.build.LicenseType.FREE;
        }
        if (kind == 8) {
            return platform.Platform.GOOGLE;
        }
        if (kind == 2 && module instanceof platform.PlatformModule) {
            return ((platform.PlatformModule) module).application;
        }
        return module;
    }
}
