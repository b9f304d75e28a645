package transport;

import java.util.ArrayList;
import java.util.List;

/**
 * The transport runtime and its uploader; uploads are recorded, as no backend is reached.
 */
public final class TransportRuntimeHolder {
    private static final TransportRuntimeHolder INSTANCE = new TransportRuntimeHolder();
    public final Uploader uploader = new Uploader();

    public static TransportRuntimeHolder getInstance() {
        return INSTANCE;
    }

    /** Uploads a target's stored events. */
    public static final class Uploader {
        public final List<TransportTarget> uploads = new ArrayList<>();

        public void upload(TransportTarget target, int attempt) {
            uploads.add(target);
        }
    }
}
