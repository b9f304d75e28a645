package app.i18n;

import app.bundle.ResourceBundleSet;

import java.util.Locale;

import skin.SkinSpec;

/**
 * The skin spec the game module provides.
 */
public final class Localizer extends assets.Assets implements skin.Store {
    public Localizer(ResourceBundleSet bundleSource, LanguageSource fontConfig, Locale locale) {
        super(bundleSource, fontConfig, locale);
    }
}
