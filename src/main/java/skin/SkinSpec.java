package skin;

import app.bundle.ResourceBundleSet;
import app.i18n.LanguageSource;

import java.util.Locale;

/**
 * What a skin loads: the i18n bundles (bundleSource's paths), the font configuration and the
 * locale the bundles are read in.
 */
public class SkinSpec {
    public final ResourceBundleSet bundleSource;
    public final LanguageSource fontConfig;
    public final Locale locale;

    public SkinSpec(ResourceBundleSet bundleSource, LanguageSource fontConfig, Locale locale) {
        this.bundleSource = bundleSource;
        this.fontConfig = fontConfig;
        this.locale = locale;
    }
}
