package skin;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a skin holds once loaded (DeferredTask case 1 loads it): the bundles by path and the big,
 * medium, small and icon fonts.
 */
public abstract class GameSkin {
    public final SkinSpec spec;
    public final AssetManager assets;
    /** Bundle path to bundle, in the order of the spec's paths. */
    public final Map<String, I18NBundle> bundles = new LinkedHashMap<>();
    public BitmapFont bigFont;
    public BitmapFont mediumFont;
    public BitmapFont smallFont;
    public BitmapFont iconFont;

    protected GameSkin(SkinSpec spec, AssetManager assets) {
        this.spec = spec;
        this.assets = assets;
    }
}
