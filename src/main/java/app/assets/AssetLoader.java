package app.assets;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.utils.GdxRuntimeException;

/**
 * Fetches assets through the AssetManager, loading them on first use.
 */
public final class AssetLoader {

    private AssetLoader() {
    }

    /**
     * Returns the asset, loading it first when the manager does not hold it yet. With orNull set, a
     * file that cannot be loaded answers null and the caller goes on without it; without, the failure
     * is thrown.
     */
    public static <T> T load(AssetManager assets, String fileName, Class<T> type, boolean orNull) {
        if (!assets.isLoaded(fileName, type)) {
            assets.load(fileName, type);
            try {
                assets.finishLoadingAsset(fileName);
            } catch (GdxRuntimeException e) {
                if (!orNull) {
                    throw e;
                }
                return null;
            }
        }
        return assets.get(fileName, type);
    }

    /** The same lookup, under the name the sound code uses. */
    public static <T> T getAsset(AssetManager assets, String fileName, Class<T> type, boolean orNull) {
        return load(assets, fileName, type, orNull);
    }
}
