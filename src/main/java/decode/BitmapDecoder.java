package decode;

import android.media.MediaMetadataRetriever;

/**
 * Puts a video source into a MediaMetadataRetriever.
 */
public interface BitmapDecoder {
    void setDataSource(MediaMetadataRetriever retriever, Object source);
}
