package hashing;

import java.io.File;
import codec.Region;
import scopes.SafeParcelUtils;

/**
 * A file cache by key.
 */
public interface Hasher {
    File getCacheFile(Region key);

    void encodeTo(Region key, SafeParcelUtils writer);

    void reset();
}
