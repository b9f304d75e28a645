package imaging;

import com.bumptech.glide.g_2;

/**
 * A store over the image library's engine (SingleFactory kind 4, which nothing builds).
 */
public final class ImageStore {
    public final g_2 engine;

    public ImageStore(g_2 engine) {
        this.engine = engine;
    }
}
