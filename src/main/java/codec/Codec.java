package codec;

import java.io.File;

/**
 * Writes a resource's data to a file.
 */
public interface Codec {
    int getQuality(GameId options);

    boolean writeGifData(Object data, File file, GameId options);
}
