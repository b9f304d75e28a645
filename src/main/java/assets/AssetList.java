package assets;

import java.util.List;

/**
 * The bundled asset files that the launcher copies to the app's internal storage on start (the
 * game module lists them: SittuyinProvider case 3).
 */
public final class AssetList {
    public final List files;

    public AssetList(List files) {
        this.files = files;
    }
}
