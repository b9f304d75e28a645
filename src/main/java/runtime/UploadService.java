package runtime;

/**
 * Uploads stored events.
 */
public interface UploadService {
}
