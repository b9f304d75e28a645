package assets;

import com.badlogic.gdx.assets.AssetManager;

import app.assets.AssetLoader;
import app.bundle.ResourceBundleSet;
import app.i18n.LanguageSource;
import skin.SkinSpec;

import java.util.Locale;

/**
 * The skin spec as the view factory hands it to a skin; load fetches an asset (app.assets.AssetLoader
 * does it).
 */
public class Assets extends SkinSpec {
    public Assets(ResourceBundleSet bundleSource, LanguageSource fontConfig, Locale locale) {
        super(bundleSource, fontConfig, locale);
    }

    public static Object load(AssetManager manager, String name, Class type, boolean orNull) {
        return AssetLoader.load(manager, name, type, orNull);
    }
}
