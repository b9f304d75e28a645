package app.assets;

import com.badlogic.gdx.assets.AssetManager;

/**
 * Fetches assets through the AssetManager, loading them on first use.
 */
public final class AssetLoader {

    private AssetLoader() {
    }

    /**
     * Returns the asset, queueing it when the manager does not hold it yet. With block set the
     * call waits until it is loaded; without, it returns null while the asset is still loading.
     */
    public static <T> T load(AssetManager assets, String fileName, Class<T> type, boolean block) {
        if (!assets.isLoaded(fileName, type)) {
            assets.load(fileName, type);
            if (!block) {
                return null;
            }
            assets.finishLoadingAsset(fileName);
        }
        return assets.get(fileName, type);
    }

    /** The same lookup, under the name the sound code uses. */
    public static <T> T getAsset(AssetManager assets, String fileName, Class<T> type, boolean block) {
        return load(assets, fileName, type, block);
    }
}
