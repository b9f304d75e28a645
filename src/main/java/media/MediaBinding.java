package media;

import javax.inject.Provider;

import java.util.Locale;

import app.i18n.LanguageSource;
import app.theme.ImageFactory;
import effects.EffectSet;
import util.BitMask;

/**
 * The media module's bindings: kind 0 passes the skin's font settings on; kind 1 gives the locale
 * the texts are shown in (the device's), once the media set it goes with is there.
 */
public final class MediaBinding implements Provider {
    public final ImageFactory module;
    public final Provider delegate;
    public final int kind;

    public MediaBinding(ImageFactory module, Provider delegate, int kind) {
        this.module = module;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                LanguageSource source = (LanguageSource) delegate.get();
                module.getClass();
                BitMask.checkNotNull(source);
                return source;
            default:
                EffectSet effects = (EffectSet) delegate.get();
                module.getClass();
                BitMask.checkNotNull(effects);
                return Locale.getDefault();
        }
    }
}
