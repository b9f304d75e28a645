package storage;

/**
 * The game a platform storage is for (app.build.EventSource).
 */
public interface StorageBackend {
}
