package app.wiring;

import android.content.Context;

import app.instant.AppInfo;
import app.ui.MiscProvider;

import container.DependencyContainer;

/**
 * A component factory for a library version read from the app: the name it was built with, and
 * the value the extractor gives.
 */
public final class ProviderFactory {
    public final int kind;
    public final String name;
    public final Object extractor;

    public ProviderFactory(int kind, String name, Object extractor) {
        this.kind = kind;
        this.name = name;
        this.extractor = extractor;
    }

    public Object create(Object container) {
        Context context = (Context) ((DependencyContainer) container).get(Context.class);
        return new AppInfo(name, ((MiscProvider) extractor).getContextInfo(context));
    }
}
