package app.i18n;

import app.bundle.ResourceBundleSet;

import java.util.Locale;

/**
 * What the skin loads: the i18n bundles, the font settings and the locale of the texts.
 */
public final class Localizer {
    public final ResourceBundleSet bundleSource;
    public final LanguageSource fontConfig;
    public final Locale locale;

    public Localizer(ResourceBundleSet bundleSource, LanguageSource fontConfig, Locale locale) {
        this.bundleSource = bundleSource;
        this.fontConfig = fontConfig;
        this.locale = locale;
    }
}
